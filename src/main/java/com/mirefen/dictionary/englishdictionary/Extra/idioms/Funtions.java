/*
 * Stores and reads string values by key in the private shared-preferences file named by Record.
 */
package com.mirefen.dictionary.englishdictionary.Extra.idioms;

import android.content.Context;
import android.content.SharedPreferences;

public class Funtions {
    static String Record = "Data_Note";

    public static String getDataNote(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(Record,
                Context.MODE_PRIVATE);
        // A missing key yields the default passed here.
        return preferences.getString(key, "");
    }

    public static void setDataNote(Context context, String key,
                                   String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Record,
                Context.MODE_PRIVATE).edit();
        editor.remove(key);
        editor.putString(key, value);
        // commit writes the edit synchronously, so the calling thread waits until it is stored.
        editor.commit();
    }

}
