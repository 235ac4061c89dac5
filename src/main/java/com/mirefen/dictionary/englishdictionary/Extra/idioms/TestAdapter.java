package com.mirefen.dictionary.englishdictionary.Extra.idioms;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

/**
 * Reads the idioms database, which is copied from assets/databases/idioms.db on first use.
 * Category "0" stands for the favorites: an idiom is one when a note is stored under its id in
 * Funtions' "Data_Note" preferences.
 */
public class TestAdapter {
    static final String DB_NAME = "idioms.db";
    static final String FAVORITE_ID = "0";
    static final String IDIOM_COLUMNS = "SELECT _id, idiom_name, categoryid, description, example FROM idioms";

    private final Context mContext;
    private final DataBaseHelper mDbHelper;
    private SQLiteDatabase mDb;

    public TestAdapter(Context context) {
        this.mContext = context;
        mDbHelper = new DataBaseHelper(context);
    }

    /**
     * Copies the database from the assets when the app holds no copy yet.
     */
    public TestAdapter createDatabase() {
        mDbHelper.getReadableDatabase();
        mDbHelper.close();
        return this;
    }

    public TestAdapter open() {
        mDb = mDbHelper.getReadableDatabase();
        return this;
    }

    public void close() {
        mDbHelper.close();
    }

    /**
     * Every category with the number of its idioms; the favorites row counts the stored notes.
     */
    public ArrayList<categories> getListCategories() {
        ArrayList<categories> list = new ArrayList<>();
        Cursor cursor = mDb.rawQuery("SELECT c._id, c.name, COUNT(i._id) FROM categories c"
                + " LEFT JOIN idioms i ON i.categoryid = c._id GROUP BY c._id ORDER BY c._id", null);
        while (cursor.moveToNext()) {
            String id = cursor.getString(0);
            String count = id.equals(FAVORITE_ID)
                    ? String.valueOf(getListidiomFavorite(mContext).size()) : cursor.getString(2);
            list.add(new categories(id, cursor.getString(1), count));
        }
        cursor.close();
        return list;
    }

    public ArrayList<idiom> getListidiom(String categoryId) {
        return readIdioms(IDIOM_COLUMNS + " WHERE categoryid = ? ORDER BY _id", new String[]{categoryId});
    }

    public ArrayList<idiom> getListidiomFavorite(Context context) {
        ArrayList<idiom> list = new ArrayList<>();
        for (idiom item : readIdioms(IDIOM_COLUMNS + " ORDER BY _id", null)) {
            if (!Funtions.getDataNote(context, item.get_id()).isEmpty()) {
                list.add(item);
            }
        }
        return list;
    }

    private ArrayList<idiom> readIdioms(String sql, String[] args) {
        ArrayList<idiom> list = new ArrayList<>();
        Cursor cursor = mDb.rawQuery(sql, args);
        while (cursor.moveToNext()) {
            list.add(new idiom(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getString(4)));
        }
        cursor.close();
        return list;
    }

    static class DataBaseHelper extends SQLiteAssetHelper {
        DataBaseHelper(Context context) {
            super(context, DB_NAME, null, 1);
        }
    }
}
