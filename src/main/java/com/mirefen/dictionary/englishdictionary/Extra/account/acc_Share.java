/*
 * Shared state and helpers for key-value settings in the private "pref" preferences file, plus a
 * connectivity check. Static fields hold the installed-app baseline and a timer that
 * acc_HomeActivity cancels on pause, destroy and resume.
 */
package com.mirefen.dictionary.englishdictionary.Extra.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;

public class acc_Share {

    public static int number_install_app=0;
    /**
     * Static default of 3; the daily reset in acc_HomeActivity writes 0 to the preference of the
     * same name, not to this field.
     */
    public static int click_count=3;


    public static CountDownTimer timer=null;
    public static void setPreferenceString(Context c, final String pref, final String val) {
        SharedPreferences prefs = c.getSharedPreferences("pref",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(pref, val);
        System.out.println("val=======" + pref + "=" + val);
        // commit writes synchronously, so a get made right after it returns the new value.
        editor.commit();

    }

    public static String getPreferenceString(Context c, final String pref,
                                             final String val) {
        SharedPreferences prefs = c.getSharedPreferences("pref",
                Context.MODE_PRIVATE);
        return prefs.getString(pref, val);
    }

    public static void setPreferenceInterger(Context c, final String pref, int val) {
        SharedPreferences prefs = c.getSharedPreferences("pref",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(pref, val);
        System.out.println("val=======" + pref + "=" + val);
        editor.commit();

    }

    /**
     * Returns the stored int boxed as Integer, or val when the key is absent.
     */
    public static Integer getPreferenceInterger(Context c, final String pref, final int val) {
        SharedPreferences prefs = c.getSharedPreferences("pref",
                Context.MODE_PRIVATE);
        return prefs.getInt(pref, val);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network means no connection, which gives false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
