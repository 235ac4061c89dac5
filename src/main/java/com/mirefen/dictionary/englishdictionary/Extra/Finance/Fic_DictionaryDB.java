/*
 * Runs word lookups and bookmark updates on the words table through the Fic_DatabaseInitializer
 * helper, opening and closing a connection on every call.
 */
package com.mirefen.dictionary.englishdictionary.Extra.Finance;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class Fic_DictionaryDB
{
    Fic_DatabaseInitializer initializer;
    
    public Fic_DictionaryDB(Fic_DatabaseInitializer initializer)
    {
        this.initializer = initializer;
    }
    
    public List<Fic_Bean> getWord(String word)
    {
        SQLiteDatabase db = initializer.getReadableDatabase();
        // Prefix match: "bank" becomes the pattern "bank%", which matches "bank" and "banking". A
        // % or _ in the input also acts as a wildcard.
        Cursor cs = db.rawQuery("SELECT * FROM words WHERE en_word LIKE ?", new String[]{word + "%"});
        List<Fic_Bean> words = new ArrayList<Fic_Bean>();
        
        while(cs.moveToNext())
        {
            // Columns are read by position, so this relies on the table's column order: id,
            // English word, Bangla text, status.
            Fic_Bean word1 = new Fic_Bean(cs.getInt(0), cs.getString(1), cs.getString(2), cs.getString(3));
            words.add(word1);
        }
        
        cs.close();
        db.close();
        
        return words;
    }
    
    public void bookmark(int _id)
    {
        SQLiteDatabase db = initializer.getWritableDatabase();
        // Marks the row with status "b"; an id with no matching row updates nothing.
        db.execSQL("UPDATE words SET status = 'b' WHERE _id = " + _id);
        db.close();
    }
    
    public void deleteBookmark(int _id)
    {
        SQLiteDatabase db = initializer.getWritableDatabase();
        db.execSQL("UPDATE words SET status = ''  WHERE _id = " + _id);
        db.close();
    }
    
    
}
