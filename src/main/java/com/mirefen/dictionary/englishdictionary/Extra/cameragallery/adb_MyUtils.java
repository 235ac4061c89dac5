package com.mirefen.dictionary.englishdictionary.Extra.cameragallery;

import android.content.Context;

// SKELETON: to be written for real by the translator-page work.
public class adb_MyUtils {
    public static void Toast(Context context, String text) {
    }

    public static void copyClipboard(Context context, String text) {
    }

    public static void sharetextonWhatsApp(Context context, String text) {
    }
}
