/*
 * Runs the dictionary's queries against the database that anato_DatabaseInitializer provides: a
 * prefix search over words, and setting or clearing a row's bookmark status. Each method opens the
 * helper's database and closes it before returning.
 */
package com.mirefen.dictionary.englishdictionary.Extra.anatomy;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * This will query database and return result as List<anato_Bean>
 */

public class anato_DictionaryDB {

    anato_DatabaseInitializer initializer;

    public anato_DictionaryDB(anato_DatabaseInitializer initializer) {
        this.initializer = initializer;
    }

    public List<anato_Bean> getWord(String keyword) {
        SQLiteDatabase db = initializer.getReadableDatabase();
        // The keyword plus % matches words that start with it, so "an" finds words beginning with
        // "an". An empty keyword matches every row with a non-null en_word.
        Cursor cursor = db.rawQuery("SELECT * FROM words WHERE en_word LIKE ?",
                new String[]{keyword + "%"});
        List<anato_Bean> words = new ArrayList<anato_Bean>();
        while (cursor.moveToNext()) {
            // Columns 0 to 3 of each row become id, english, bangla and status, in that order.
            words.add(new anato_Bean(cursor.getInt(0), cursor.getString(1), cursor
                    .getString(2), cursor.getString(3)));
        }
        cursor.close();
        db.close();
        return words;
    }

    public void bookmark(int _id) {
        SQLiteDatabase db = initializer.getWritableDatabase();
        db.execSQL("UPDATE words SET status = 'b' WHERE _id = " + _id);
        db.close();
    }

    public void deleteBookmark(int _id) {
        SQLiteDatabase db = initializer.getWritableDatabase();
        db.execSQL("UPDATE words SET status = '' "
                + " WHERE _id = " + _id);
        db.close();
    }
}
