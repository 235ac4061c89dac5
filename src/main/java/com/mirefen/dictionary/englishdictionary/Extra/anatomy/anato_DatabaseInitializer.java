/*
 * Installs the dictionary database by copying a bundled asset file over the app's database file.
 * The SQLiteOpenHelper callbacks only raise flags. initializeDataBase first calls
 * getWritableDatabase so those callbacks can run, then copies the asset when the database was just
 * created or its stored version is older than DB_VERSION. The flags are never cleared, so a second
 * initializeDataBase on the same instance copies again.
 */
package com.mirefen.dictionary.englishdictionary.Extra.anatomy;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 
 * Database initializer class
 * 
 */

public class anato_DatabaseInitializer extends SQLiteOpenHelper {

    private static String DB_DIR = "/data/org.example.lexicon/databases/";
    private static String DB_NAME = "dictionary_anato";
    private static String DB_PATH = DB_DIR + DB_NAME;

    private static String OLD_DB_PATH = DB_DIR + "old_" + DB_NAME;

    /**
     * Raising this number makes the next open call onUpgrade, and initializeDataBase then
     * overwrites the file with the asset, replacing any status values saved in the old file.
     */
    private static final int DB_VERSION = 115;
    private static final String TAG = anato_DatabaseInitializer.class.getName();
    private final Context myContext;
    private boolean createDatabase = false;
    private boolean upgradeDatabase = false;

    public anato_DatabaseInitializer(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.myContext = context;
        // Repoints the static copy target to the path the helper itself opens for DB_NAME.
        DB_PATH = context.getDatabasePath(DB_NAME).getAbsolutePath();
    }

    public void initializeDataBase() {
        // Opening here is what runs onCreate or onUpgrade and sets the flags tested below.
        getWritableDatabase();
        if (createDatabase || upgradeDatabase) {
            try {
                copyDataBase();
            } catch (IOException e) {
                throw new Error("Error copying database");
            }
        } else if (upgradeDatabase) {
            try {
                anato_FileHelper.copyFile(DB_PATH, OLD_DB_PATH);
                copyDataBase();
                SQLiteDatabase oldDb = SQLiteDatabase.openDatabase(OLD_DB_PATH,
                        null, SQLiteDatabase.OPEN_READWRITE);
                SQLiteDatabase newDb = SQLiteDatabase.openDatabase(DB_PATH,
                        null, SQLiteDatabase.OPEN_READWRITE);

            } catch (IOException e) {
                throw new Error("Error copying database");
            }
        }
    }

    private void copyDataBase() throws IOException {
        // The helper's connection is closed before the file is overwritten; after the copy the
        // helper opens and closes the new file once.
        close();
        InputStream myInput = myContext.getAssets().open(DB_NAME);
        FileOutputStream myOutput = new FileOutputStream(DB_PATH);
        anato_FileHelper.copyFile(myInput, myOutput);
        getWritableDatabase().close();
        Log.d(TAG, "Copying done");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createDatabase = true;
        Log.d(TAG, "Creating new database..");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        upgradeDatabase = true;
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
    }
}
