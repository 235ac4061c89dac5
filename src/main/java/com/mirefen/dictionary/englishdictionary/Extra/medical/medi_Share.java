/*
 * Reads and writes string and integer values by key, and reports whether a connected network is
 * active. Each setter prints the key and value to standard output and saves with commit, which
 * writes before returning. Each getter returns the given default when the key is missing. A key
 * must keep one type: SharedPreferences makes getInt throw ClassCastException for a key stored as
 * a string, and getString does the same for one stored as an int.
 */
package com.mirefen.dictionary.englishdictionary.Extra.medical;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;

/**
 * Static helpers over the private "pref" preferences file. The timer and counters are process-wide
 * state shared by all callers.
 */
public class medi_Share {

    public static CountDownTimer timer;
    public static int click_count = 3;
    public static int number_install_app = 0;

    public static void setPreferenceString(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor edt = sp.edit();
        edt.putString(key, value);
        System.out.println("val=======" + key + "=" + value);
        edt.commit();
    }

    public static String getPreferenceString(Context context, String key, String defaultval) {
        SharedPreferences sp = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
        return sp.getString(key, defaultval);
    }


    public static void setPreferenceInterger(Context context, String key, int value) {
        SharedPreferences sp = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor edt = sp.edit();
        edt.putInt(key, value);
        System.out.println("val=======" + key + "=" + value);
        edt.commit();
    }

    public static Integer getPreferenceInterger(Context context, String key, int defaultval) {
        SharedPreferences sp = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
        return sp.getInt(key, defaultval);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and the null check turns
        // that into false.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
