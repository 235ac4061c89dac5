package com.mirefen.dictionary.englishdictionary.voice.activity;

import androidx.appcompat.app.AppCompatActivity;

// SKELETON: to be written for real by the dictionary work.
public class FavActiity extends AppCompatActivity {
}
