/*
 * Opens the database through a MyDatabase helper in the constructor and hands that SQLiteDatabase
 * to subclasses until closeDbConnection closes it. Each new instance replaces the static helper.
 */
package com.mirefen.dictionary.englishdictionary.voice.wordbook.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DbObject {

	private static MyDatabase dbHelper;
	private SQLiteDatabase db;
	
	public DbObject(Context context) {
		dbHelper = new MyDatabase(context);
		db = dbHelper.getWritableDatabase();
		
		db = dbHelper.getReadableDatabase();
	}

	public SQLiteDatabase getDbConnection() {
		return db;
	}
	
	public void closeDbConnection() {
		if (db != null) {
			db.close();
		}
	}
}
