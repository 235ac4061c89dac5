package com.mirefen.dictionary.englishdictionary.Extra.cameragallery;

import androidx.appcompat.app.AppCompatActivity;

// SKELETON: to be written for real by the camera/gallery work.
public class adb_MyCrop extends AppCompatActivity {
}
