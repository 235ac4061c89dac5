/*
 * Wraps the private preferences file NOTIFICATION: an on/off flag for the weekly notification, a
 * language flag, and a string step counter used by WeeklyNotificationReciever. One editor is
 * created per instance and reused by every setter.
 */
package com.mirefen.dictionary.englishdictionary.voice.voicetransltor.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class WeeklyNotificationPrefs {



    public static final String PREF_NAME = "NOTIFICATION";
    public static final String NOTIFICATION_STATE = "weekly_notification_state";
    public static final String Check_Active_Lock = "CheckActiveLock";
    public static final String LANGUAGE_SELECTION = "language";

    public static final String NOTIFICATION_STATE_CHECK = "weekly_Notification_state_check";

    SharedPreferences.Editor hEditor;
    Context hContext;
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    SharedPreferences hNotificationPrefs;

    public WeeklyNotificationPrefs(Context context) {
        this.hContext = context;
        hNotificationPrefs = this.hContext.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        hEditor = hNotificationPrefs.edit();
        // Applying the fresh editor with nothing staged writes nothing.
        hEditor.apply();
    }


    public boolean hGetNotificationState() {
        // Defaults to true, so the notification stays on until hSetNotificationState(false) is
        // called.
        return hNotificationPrefs.getBoolean(NOTIFICATION_STATE, true);
    }

    public void hSetNotificationState(boolean value) {
        // The same value also goes to a second key that nothing in this class reads.
        hEditor.putBoolean(NOTIFICATION_STATE_CHECK, value);

        hEditor.putBoolean(NOTIFICATION_STATE, value);
        hEditor.apply();

    }



    public boolean getLanguage() {
        return hNotificationPrefs.getBoolean(LANGUAGE_SELECTION, false);
    }

    public void setLanguage(boolean value) {
        hEditor.putBoolean(LANGUAGE_SELECTION, value);
        hEditor.apply();

    }

    public String Check_ActiveLock() {
        return hNotificationPrefs.getString(Check_Active_Lock, "1");
    }

    public void set_ActiveLock(String value) {
        hEditor.putString(Check_Active_Lock, value);
        // commit writes synchronously, so an instance created right after this call already reads
        // the new step.
        hEditor.commit();

    }

    /**
     * True only after NOTIFICATION_STATE has been written, which in this class happens only in
     * hSetNotificationState.
     */
    public boolean chkFirstRun(){
        return hNotificationPrefs.contains(NOTIFICATION_STATE);
    }

}
