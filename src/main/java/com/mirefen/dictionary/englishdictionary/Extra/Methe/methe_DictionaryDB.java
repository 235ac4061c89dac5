/*
 * Runs the dictionary's SQL against the words table through the shared methe_DatabaseInitializer.
 * Each method opens a database and closes it before returning. getWord returns prefix matches, and
 * bookmark and deleteBookmark set or clear a row's status.
 */
package com.mirefen.dictionary.englishdictionary.Extra.Methe;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class methe_DictionaryDB {

	methe_DatabaseInitializer initializer;

	public methe_DictionaryDB(methe_DatabaseInitializer initializer) {
		this.initializer = initializer;
	}

	public List<methe_Bean> getWord(String query) {
		SQLiteDatabase d = initializer.getReadableDatabase();
		String sql = "SELECT * FROM words WHERE en_word LIKE ?";

		// The text is bound as a parameter with % appended, so "ab" matches words starting with
		// "ab" and an empty query matches every row.
		Cursor c = d.rawQuery(sql, new String[]{query + "%"});

		List<methe_Bean> list = new ArrayList<methe_Bean>();
		while (c.moveToNext()) {
			// Columns are read by position (id, English, meaning, status), so the table's column
			// order must match.
			list.add(new methe_Bean(c.getInt(0), c.getString(1), c.getString(2), c.getString(3)));
		}

		c.close();
		d.close();

		return list;
	}

	public void bookmark(int _id) {
		SQLiteDatabase d = initializer.getWritableDatabase();
		String sql = "UPDATE words SET status = 'b' WHERE _id = " + _id;
		d.execSQL(sql);
		d.close();
	}

	public void deleteBookmark(int _id) {
		SQLiteDatabase d = initializer.getWritableDatabase();
		String sql = "UPDATE words SET status = ''  WHERE _id = " + _id;
		d.execSQL(sql);
		d.close();
	}
}
