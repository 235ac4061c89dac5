package com.mirefen.dictionary.englishdictionary.Extra.Finance;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;

/**
 * Static helpers over a single SharedPreferences file named "pref", which every key shares.
 */
public class Fic_Share {
    public static CountDownTimer timer;
    public static int click_count=3;
    public static int number_install_app=0;

    public static void setPreferenceString(Context context, String key, String value) {
        SharedPreferences pref = context.getSharedPreferences("pref",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        editor = pref.edit();
        editor.putString(key, value);
        System.out.println("val=======" + key + "=" + value);
        // commit writes synchronously and blocks the calling thread until the write is done.
        editor.commit();
    }

    /**
     * appname is only the fallback, returned when key is absent.
     */
    public static String getPreferenceString(Context context, String key, String appname) {
        SharedPreferences pref = context.getSharedPreferences("pref",
                Context.MODE_PRIVATE);
        return pref.getString(key, appname);
    }


    public static void setPreferenceInterger(Context context, String key, int value) {
        SharedPreferences pref = context.getSharedPreferences("pref",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        editor = pref.edit();
        editor.putInt(key, value);
        System.out.println("val=======" + key + "=" + value);
        editor.commit();
    }

    /**
     * Returns value when key is absent. A key stored as a non-int makes getInt throw
     * ClassCastException.
     */
    public static Integer getPreferenceInterger(Context context, String key, int value) {
        SharedPreferences pref = context.getSharedPreferences("pref",
                Context.MODE_PRIVATE);
        return pref.getInt(key, value);
    }

    /**
     * True only when there is an active network and it reports connected. With no active network,
     * ni is null and the result is false.
     */
    public static boolean isNetworkAvailable(Context c) {
        ConnectivityManager cm=(ConnectivityManager)c.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni=cm.getActiveNetworkInfo();
        if (ni!=null && ni.isConnected()) {
            return true;
        }
        else {
            return false;
        }
    }
}
