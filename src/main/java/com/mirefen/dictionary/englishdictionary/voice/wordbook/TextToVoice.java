/*
 * Wraps Android's TextToSpeech for speaking English text. init creates the engine, whose listener
 * sets US English and marks it loaded; the speak and stop methods do nothing until that flag is
 * set.
 */
package com.mirefen.dictionary.englishdictionary.voice.wordbook;

import android.content.Context;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.Locale;

public class TextToVoice {
    public TextToSpeech mTts = null;
    public boolean isLoaded = false;

    private TextToSpeech.OnInitListener onInitListener = new TextToSpeech.OnInitListener() {
        @Override
        public void onInit(int status) {
            if (status == TextToSpeech.SUCCESS) {
                int result = mTts.setLanguage(Locale.US);
                // Marked loaded even when US English data is missing or unsupported; that case
                // only logs an error.
                isLoaded = true;
                if (result == TextToSpeech.LANG_MISSING_DATA
                        || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Log.e("error", "This Language is not supported");
                }

            } else {
                Log.e("error", "Initialization Failed!");
            }

        }
    };

    public void init(Context context){
        try {
            // The engine initializes asynchronously, so isLoaded stays false until onInit runs
            // later.
            mTts = new TextToSpeech(context,this.onInitListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires init to have run, since mTts is dereferenced directly.
     */
    public void shutDown(){
        mTts.shutdown();
    }

    public void addQueue (String text) {
        if (!isLoaded) {
            Log.e("error", "TTS Not Initialized");
            return;
        }
        // API 21 and above use the four-argument speak; QUEUE_ADD plays the text after anything
        // already queued rather than interrupting it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            mTts.speak(text, TextToSpeech.QUEUE_ADD, null, null);
        else mTts.speak(text, TextToSpeech.QUEUE_ADD, null);
    }

    public void stop(Context context) {
        if (!isLoaded) return;
        mTts.stop();
    }

    /**
     * Behaves exactly like addQueue, also appending with QUEUE_ADD rather than flushing the queue.
     */
    public void initQueue(String text) {
        if (!isLoaded) {
            Log.e("error", "TTS Not Initialized");
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            mTts.speak(text, TextToSpeech.QUEUE_ADD, null, null);
        else mTts.speak(text, TextToSpeech.QUEUE_ADD, null);
    }
}
