/*
 * Plays the word-found, won and time-over sounds from one shared SoundPool. initSounds builds the
 * pool once and loads each raw resource, and playSound uses a SOUND_ constant as an index into
 * soundIds to find the loaded id.
 */
package com.mirefen.dictionary.englishdictionary.Extra.puzzle.puzzl;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.mirefen.dictionary.englishdictionary.R;

/**
 * The game's short sounds, loaded once into a SoundPool by initSounds.
 */
public class SoundPlayer {

    public static final int SOUND_WORD_FOUND = 0;
    public static final int SOUND_GAME_WON = 1;
    public static final int SOUND_TIME_OVER = 2;

    /**
     * The order must match the SOUND_ constants, which index both this array and soundIds.
     */
    private static final int[] RESOURCES = {R.raw.ws_found, R.raw.ws_win, R.raw.ws_time_over};

    private static SoundPool soundPool;
    private static int[] soundIds;

    public static void initSounds(Context context) {
        // Later calls return at once, so the sounds are loaded only once per process.
        if (soundPool != null) {
            return;
        }
        // At most two sounds play at the same time.
        soundPool = new SoundPool.Builder()
                .setMaxStreams(2)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
        soundIds = new int[RESOURCES.length];
        for (int i = 0; i < RESOURCES.length; i++) {
            soundIds[i] = soundPool.load(context.getApplicationContext(), RESOURCES[i], 1);
        }
    }

    /**
     * Plays one of the SOUND_ constants; nothing plays before initSounds has run.
     */
    public static void playSound(int sound) {
        if (soundPool != null) {
            // Plays at full volume on both channels, with no loop and at normal rate.
            soundPool.play(soundIds[sound], 1f, 1f, 1, 0, 1f);
        }
    }
}
