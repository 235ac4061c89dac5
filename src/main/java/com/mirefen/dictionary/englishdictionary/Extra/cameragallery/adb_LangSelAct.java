package com.mirefen.dictionary.englishdictionary.Extra.cameragallery;

import androidx.appcompat.app.AppCompatActivity;

// SKELETON: to be written for real by the translator-page work.
public class adb_LangSelAct extends AppCompatActivity {
}
