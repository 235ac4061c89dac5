/*
 * Static helpers over one private preferences file named "pref", plus process-wide state: the
 * install count and a shared timer that activities cancel. Writes use commit, which returns only
 * after the value is saved.
 */
package com.mirefen.dictionary.englishdictionary.Extra.Busi;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;

public class busi_Share {

    public static int click_count = 3;

    public static CountDownTimer timer;
    public static int number_install_app;




    public static void  setPreferenceString(Context contex, String key, String value){

        SharedPreferences app = contex.getSharedPreferences("pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app.edit();
        editor.putString(key, value);
        System.out.println("val======="+key+"="+value);
        // commit blocks until the write finishes, so a read right after sees the new value.
        editor.commit();
    }

    public static String getPreferenceString(Context c, String key, String ret){

        SharedPreferences app = c.getSharedPreferences("pref", Context.MODE_PRIVATE);


        return app.getString(key, ret);
    }

    public static void setPreferenceInterger(Context contex, String key, int value) {

        SharedPreferences app = contex.getSharedPreferences("pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = app.edit();
        editor.putInt(key, value);
        System.out.println("val======="+key+"="+value);
        editor.commit();
    }

    /**
     * When the key is absent it returns the default, boxed as Integer; assigning the result to an
     * int unboxes it.
     */
    public static Integer getPreferenceInterger(Context c,String key,int ret) {

        SharedPreferences app = c.getSharedPreferences("pref", Context.MODE_PRIVATE);


        return app.getInt(key, ret);
    }

    /**
     * Returns true only when an active network exists and reports connected; with no active
     * network the null check gives false.
     */
    public static boolean isNetworkAvailable(Context c) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) c
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }



}
