package com.mirefen.dictionary.englishdictionary.Tokandata.Activity;

import androidx.appcompat.app.AppCompatActivity;

// SKELETON: to be written for real by the start/Home work.
public class StartActivity extends AppCompatActivity {
}
