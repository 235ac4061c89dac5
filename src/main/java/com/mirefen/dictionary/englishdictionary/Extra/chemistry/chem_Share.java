/*
 * Static helpers for a private SharedPreferences file named "pref", plus a connectivity check.
 * Process-wide counters and a timer are held in static fields, so every caller sees the same
 * values.
 */
package com.mirefen.dictionary.englishdictionary.Extra.chemistry;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;

public class chem_Share {

	/**
	 * click_count starts at 3 and number_install_app at 0; being static, they last for the life of
	 * the process and reset when it restarts.
	 */
	public static int click_count = 3, number_install_app = 0;
	public static CountDownTimer timer = null;
	
	public static void setPreferenceString(Context c, String whichPref,
			String str) {
		SharedPreferences prefs = c.getSharedPreferences("pref",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(whichPref, str);
		System.out.println("val=======" + whichPref + "=" + str);
		// commit writes synchronously on the calling thread, and its success flag is ignored.
		editor.commit();
	}

	public static String getPreferenceString(Context c, String whichPref,
			String defaultVal) {
		SharedPreferences prefs = c.getSharedPreferences("pref",
				Context.MODE_PRIVATE);
		return prefs.getString(whichPref, defaultVal);
	}

	public static void setPreferenceInterger(Context c, String whichPref,
			int val) {
		SharedPreferences prefs = c.getSharedPreferences("pref",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(whichPref, val);
		System.out.println("val=======" + whichPref + "=" + val);
		editor.commit();
	}

	/**
	 * Returns the stored int, or val when the key is absent, boxed into an Integer.
	 */
	public static Integer getPreferenceInterger(Context c, String whichPref,
			int val) {
		SharedPreferences prefs = c.getSharedPreferences("pref",
				Context.MODE_PRIVATE);

		return prefs.getInt(whichPref, val);
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		// Returns false when there is no active network, since getActiveNetworkInfo then returns
		// null, and also when the active one is not connected.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
}
