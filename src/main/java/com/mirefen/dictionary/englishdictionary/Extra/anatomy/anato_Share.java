/*
 * Static helpers that store strings and ints in one private SharedPreferences file named "pref",
 * and check whether a network connection is up. Setters write synchronously and print the key and
 * value to standard output. Getters return the supplied default when the key is absent. Three
 * mutable static fields hold values shared by any code that uses this class.
 */
package com.mirefen.dictionary.englishdictionary.Extra.anatomy;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;

public class anato_Share {
    /**
     * Shared countdown timer slot; it stays null until some caller assigns it.
     */
    public static CountDownTimer timer = null;
    public static int number_install_app = 0;
    /**
     * Starts at 3 and, being static and non-final, can be changed by any caller for the rest of
     * the process.
     */
    public static int click_count = 3;

    public static void setPreferenceString(Context con, String field, String value) {
        SharedPreferences settings = con.getSharedPreferences("pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(field, value);
        System.out.println("val=======" + field + "=" + value);
        // commit() blocks until the value is written and returns a success flag, which is ignored
        // here.
        editor.commit();
    }

    public static String getPreferenceString(Context context, String fieldName,
                                             String value) {
        SharedPreferences settings = context.getSharedPreferences(
                "pref", Context.MODE_PRIVATE);

        // SharedPreferences.getString throws ClassCastException if the key was stored with a
        // different type, for example through setPreferenceInterger.
        return settings.getString(fieldName, value);
    }

    public static void setPreferenceInterger(Context con, String field, int value) {
        SharedPreferences settings = con.getSharedPreferences("pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(field, value);
        System.out.println("val=======" + field + "=" + value);
        editor.commit();
    }

    public static Integer getPreferenceInterger(Context context, String fieldName,
                                                int value) {
        SharedPreferences settings = context.getSharedPreferences("pref", Context.MODE_PRIVATE);

        // The int result is autoboxed, so this never returns null; a missing key yields the
        // supplied default.
        return settings.getInt(fieldName, value);
    }

    //internet connection check
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which the null check
        // treats as offline.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

}
