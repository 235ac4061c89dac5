/*
 * Reads words from a prebuilt word database shipped in the app's assets, choosing the language
 * table from a saved setting. open must run before either query, because it sets both the database
 * handle and the table name that they use.
 */
package com.mirefen.dictionary.englishdictionary.Extra.puzzle.puzzl;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class WSDatabase extends SQLiteAssetHelper{

    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "wordsearch1.db";
    private static final String category = "category";
    private static final String word = "word";
    private SQLiteDatabase database;
    private Context context;
    private String selectedLangTable;

    public WSDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // With forced upgrade, a higher DATABASE_VERSION makes the helper replace the device copy
        // with the asset file instead of running upgrade scripts.
        setForcedUpgrade();
        this.context = context;
    }

    public void open() {
        database = getReadableDatabase();
        selectedLangTable = Settings.getStringValue(context, "en", "en");
    }


    public String[] getRandomWords(String category) {

        // The category is uppercased to match how categories are stored. random() gives a new
        // shuffled order on each call, and no match yields an empty array.
        Cursor cursor = database.rawQuery("SELECT * FROM "+ selectedLangTable +" WHERE category = ? ORDER BY random()", new String[]{category.toUpperCase()});
        cursor.moveToFirst();
        String[] res = new String[cursor.getCount()];
        int i=0;
        while (!cursor.isAfterLast()) {
            res[i] = cursor.getString(cursor.getColumnIndex(word));
            cursor.moveToNext();
            ++i;
        }
        cursor.close();
        return res;
    }

    /**
     * Each entry of the result is the row count for the category at the same index, as a decimal
     * string.
     */
    public String[] getCount(String[] categories) {
        String[] wordCount = new String[categories.length];
        for (int i = 0; i < categories.length; i++) {
            Cursor cursor = database.rawQuery("SELECT * FROM "+ selectedLangTable +" WHERE category = ? ORDER BY random()", new String[]{categories[i].toUpperCase()});
            if (cursor != null) {
                wordCount[i] = String.valueOf(cursor.getCount());
            }
            cursor.close();
        }
        return wordCount;
    }
}
