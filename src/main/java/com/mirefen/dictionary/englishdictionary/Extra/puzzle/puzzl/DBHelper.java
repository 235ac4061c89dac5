/*
 * Creates and maintains a SQLite file with one word table per language code, and bulk-loads word
 * lists into a chosen table. The tables are made on first open. On a version change all eight are
 * dropped and rebuilt, so stored words are lost then. insertWords normalizes the text before
 * storing it: the category is uppercased, which matches the uppercased category that WSDatabase
 * queries for. The file name is the same one WSDatabase opens.
 */
package com.mirefen.dictionary.englishdictionary.Extra.puzzle.puzzl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

public class DBHelper extends SQLiteOpenHelper {

   public static final String DATABASE_NAME = "wordsearch1.db";
   public static final String TABLE_NAME_EN = "en";
   public static final String TABLE_NAME_DE = "de";
   public static final String TABLE_NAME_ES = "es";
   public static final String TABLE_NAME_FR = "fr";
   public static final String TABLE_NAME_JA = "ja";
   public static final String TABLE_NAME_KO = "ko";
   public static final String TABLE_NAME_RO = "ro";
   public static final String TABLE_NAME_RU = "ru";

   public DBHelper(Context context)
   {
      // Version 1 is fixed here. Raising it makes the helper call onUpgrade on the next open of an
      // existing file.
      super(context, DATABASE_NAME , null, 1);
   }

   @Override
   public void onCreate(SQLiteDatabase db) {
      // All eight tables share one schema. id is an integer primary key, so SQLite assigns it when
      // an insert leaves it out, as insertWords does.
      db.execSQL(
              "create table "+ TABLE_NAME_EN+" " +
                      "(id integer primary key, category text,word text)"
      );
      db.execSQL(
              "create table "+ TABLE_NAME_DE+" " +
                      "(id integer primary key, category text,word text)"
      );
      db.execSQL(
              "create table "+ TABLE_NAME_ES+" " +
                      "(id integer primary key, category text,word text)"
      );
      db.execSQL(
              "create table "+ TABLE_NAME_FR+" " +
                      "(id integer primary key, category text,word text)"
      );
      db.execSQL(
              "create table "+ TABLE_NAME_JA+" " +
                      "(id integer primary key, category text,word text)"
      );
      db.execSQL(
              "create table "+ TABLE_NAME_KO+" " +
                      "(id integer primary key, category text,word text)"
      );
      db.execSQL(
              "create table "+ TABLE_NAME_RO+" " +
                      "(id integer primary key, category text,word text)"
      );
      db.execSQL(
              "create table "+ TABLE_NAME_RU+" " +
                      "(id integer primary key, category text,word text)"
      );
   }

   @Override
   public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_EN);
      db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_DE);
      db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_ES);
      db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_FR);
      db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_JA);
      db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_KO);
      db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_RO);
      db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_RU);
      // Recreating right after the drops leaves empty tables with the current schema.
      onCreate(db);
   }

   public boolean insertWords  (String table_name, String category, List<String> words){
      SQLiteDatabase db = this.getWritableDatabase();
      // Wrapping the whole list in one transaction means a single commit instead of one per row,
      // which matters for long lists.
      db.beginTransaction();
      for (String s :
              words) {

         ContentValues contentValues = new ContentValues();
         // category and every element of words must be non-null, or toUpperCase throws.
         contentValues.put("category", category.toUpperCase().trim());
         // Spaces are removed anywhere in the word, then trim strips any other leading or trailing
         // whitespace. For example, " new york " becomes "NEWYORK".
         contentValues.put("word", s.toUpperCase().replace(" ","").trim());
         db.insert(table_name, null, contentValues);
      }
      // Marking success before endTransaction commits every insert from the loop.
      db.setTransactionSuccessful();
      db.endTransaction();
      return true;
   }

   public Cursor getData(int id){
      SQLiteDatabase db = this.getReadableDatabase();
      return db.rawQuery( "select * from contacts where id="+id+"", null );
   }

   public int numberOfRows(String table_name){
      SQLiteDatabase db = this.getReadableDatabase();
      // queryNumEntries returns a long count of all rows in the table, which is narrowed to int
      // here.
      return (int) DatabaseUtils.queryNumEntries(db, table_name);
   }

   public boolean updateContact (Integer id, String name, String phone, String email, String street,String place){
      SQLiteDatabase db = this.getWritableDatabase();
      ContentValues contentValues = new ContentValues();
      contentValues.put("name", name);
      contentValues.put("phone", phone);
      contentValues.put("email", email);
      contentValues.put("street", street);
      contentValues.put("place", place);
      db.update("contacts", contentValues, "id = ? ", new String[] { Integer.toString(id) } );
      return true;
   }

   public Integer deleteContact (Integer id){
      SQLiteDatabase db = this.getWritableDatabase();
      return db.delete("contacts",
              "id = ? ",
              new String[] { Integer.toString(id) });
   }



}
