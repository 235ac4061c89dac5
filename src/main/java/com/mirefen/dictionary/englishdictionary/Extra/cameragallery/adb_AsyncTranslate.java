package com.mirefen.dictionary.englishdictionary.Extra.cameragallery;

import android.app.ProgressDialog;

// SKELETON: to be written for real by the translator-page work.
public class adb_AsyncTranslate {
    public interface OnResponse {
        void GetAns(adb_ModelAns modelAns, Boolean status);
    }

    public adb_AsyncTranslate(ProgressDialog dialog, String from, String to, String query, OnResponse onResponse) {
    }

    public void execute() {
    }
}
