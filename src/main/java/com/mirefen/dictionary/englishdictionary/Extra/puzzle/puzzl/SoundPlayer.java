package com.mirefen.dictionary.englishdictionary.Extra.puzzle.puzzl;

import android.content.Context;

// SKELETON: to be written for real by the word-search work.
public class SoundPlayer {
    public static void initSounds(Context context) {
    }
}
