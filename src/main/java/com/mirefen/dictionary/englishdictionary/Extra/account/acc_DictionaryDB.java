package com.mirefen.dictionary.englishdictionary.Extra.account;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mirefen.dictionary.englishdictionary.Extra.chemistry.chem_Bean;

import java.util.ArrayList;
import java.util.List;

public class acc_DictionaryDB {

	acc_DatabaseInitializer initializer;

	public acc_DictionaryDB(acc_DatabaseInitializer initializer) {
		this.initializer = initializer;
	}

	/**
	 * Prefix search: "ab" matches every en_word starting with "ab", and an empty word matches all
	 * rows. A % or _ in the input acts as a wildcard. Columns are read by position as id, english,
	 * bangla, status, so the table must keep that order.
	 */
	public List<chem_Bean> getWord(String word) {

		final SQLiteDatabase db = initializer.getReadableDatabase();

		Cursor cur = db.rawQuery("SELECT * FROM words WHERE en_word LIKE ?",
				new String[]{word + "%"});

		List<chem_Bean> list = new ArrayList<chem_Bean>();

		while (cur.moveToNext()) {
			list.add(new chem_Bean(cur.getInt(0), cur.getString(1), cur
					.getString(2), cur.getString(3)));
		}

		cur.close();

		// Each call closes the helper's connection, so the next query reopens it.
		db.close();

		return list;
	}

}
