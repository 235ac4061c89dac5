/*
 * Static accessors that keep int language positions and a favorites counter in the app's default
 * SharedPreferences, under the keys from Constants. Each call fetches the preferences anew, so no
 * state is held here. The position setters write with commit, which blocks until the value is
 * stored, while the counter uses apply, which writes in the background.
 */
package com.mirefen.dictionary.englishdictionary.voice.voicetransltor.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceClass {



    public static void setDefaultInputLangPosition(Context context, int position) {
        SharedPreferences customPref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = customPref.edit();
        editor.putInt(Constants.PREF_DEFAULT_INPUT_POSITION, position);
        editor.commit();
    }

   public static int getDefaultInputLangPosition(Context context) {
        SharedPreferences customPref = PreferenceManager.getDefaultSharedPreferences(context);

        // 0 is returned until a default input position has been stored; the output getter below
        // does the same.
        return customPref.getInt(Constants.PREF_DEFAULT_INPUT_POSITION, 0);
    }
    public static void setDefaultOutputLangPosition(Context context, int position) {
        SharedPreferences customPref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = customPref.edit();
        editor.putInt(Constants.PREF_DEFAULT_OUTPUT_POSITION, position);
        editor.commit();
    }

    public static int getDefaultOutputLangPosition(Context context) {
        SharedPreferences customPref = PreferenceManager.getDefaultSharedPreferences(context);

        return customPref.getInt(Constants.PREF_DEFAULT_OUTPUT_POSITION, 0);
    }
    public  static void setInputLangPosition(Context context, int position) {
        SharedPreferences customPref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = customPref.edit();
        editor.putInt(Constants.PREF_INPUT_LANG_POSITON, position);
        editor.commit();
    }

    public static int getInputLangPosition(Context context) {
        SharedPreferences customPref = PreferenceManager.getDefaultSharedPreferences(context);

        // Both current positions fall back to 8 when nothing has been stored, unlike the default
        // positions, which fall back to 0.
        return customPref.getInt(Constants.PREF_INPUT_LANG_POSITON, 8);
    }
    public  static void setOutputLangPosition(Context context, int position) {
        SharedPreferences customPref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = customPref.edit();
        editor.putInt(Constants.PREF_OUTPUT_LANG_POSITON, position);
        editor.commit();
    }

    public static int getOutputLangPosition(Context context) {
        SharedPreferences customPref = PreferenceManager.getDefaultSharedPreferences(context);

        return customPref.getInt(Constants.PREF_OUTPUT_LANG_POSITON, 8);
    }


    public static int getFavoritesCounter(Context context) {
        SharedPreferences customPref = PreferenceManager.getDefaultSharedPreferences(context);

        // An unset counter reads as 1.
        return customPref.getInt(Constants.PREF_FAVORITES_COUNT, 1);
    }


    /**
     * Keeps the counter alternating between 1 and 2: an unset or stored 1 becomes 2, and 2 wraps
     * to 0 and is then incremented to 1. Any value of 2 or more becomes 1, while a negative value
     * just grows by one, for example -3 to -2.
     */
    public static void incrementFavoritesCounter(Context context) {

        int c = getFavoritesCounter(context);

        if (c >= 2) {
            c = 0;
        }

        SharedPreferences customPref = PreferenceManager.getDefaultSharedPreferences(context);
        customPref.edit().putInt(Constants.PREF_FAVORITES_COUNT, ++c).apply();
    }

}
