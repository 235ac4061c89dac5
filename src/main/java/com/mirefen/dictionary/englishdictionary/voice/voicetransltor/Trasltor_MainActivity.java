package com.mirefen.dictionary.englishdictionary.voice.voicetransltor;

import androidx.appcompat.app.AppCompatActivity;

// SKELETON: to be written for real by the voice-translator work.
public class Trasltor_MainActivity extends AppCompatActivity {
}
