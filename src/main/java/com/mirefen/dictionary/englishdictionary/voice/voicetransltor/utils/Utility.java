package com.mirefen.dictionary.englishdictionary.voice.voicetransltor.utils;

import android.content.Context;

/**
 * Helper bound to the screen that creates it.
 */
public class Utility {
    private final Context context;

    public Utility(Context context) {
        this.context = context;
    }
}
