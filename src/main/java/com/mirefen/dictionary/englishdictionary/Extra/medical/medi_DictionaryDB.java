/*
 * Reads and updates the words table through the helper from medi_DatabaseInitializer, opening and
 * closing a database for every call.
 */
package com.mirefen.dictionary.englishdictionary.Extra.medical;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class medi_DictionaryDB {

  medi_DatabaseInitializer initializer;

  public medi_DictionaryDB(medi_DatabaseInitializer initializer) {
      this.initializer = initializer;
  }

  public List<medi_Bean> getWord(String word) {
      SQLiteDatabase db = initializer.getReadableDatabase();
      // Prefix search: 'hea' becomes 'hea%' and matches 'heart'. An empty word matches every row,
      // and '%' or '_' typed by the user act as wildcards.
      Cursor cursor = db.rawQuery("SELECT * FROM words WHERE en_word LIKE ?", new String[]{word + "%"});

      List<medi_Bean> words = new ArrayList<medi_Bean>();
      while(cursor.moveToNext()) {
          // Columns are read by position, so the table's first four columns must be id, english,
          // bangla and status in that order.
          words.add(new medi_Bean(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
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
      db.execSQL("UPDATE words SET status = ''  WHERE _id = " + _id);
      db.close();
  }
}
