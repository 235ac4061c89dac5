package com.mirefen.dictionary.englishdictionary.Extra.account;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Makes the app's working database a copy of the bundled asset named DB_NAME, and replaces it
 * whenever SQLiteOpenHelper reports a create or a version change.
 */
public class acc_DatabaseInitializer extends SQLiteOpenHelper {

    private static String DB_NAME = "dictionary_acc";
    /**
     * Raising this value fires onUpgrade on existing installs, which overwrites the whole database
     * with the asset copy.
     */
    private static final int DB_VERSION = 115;

    private static String DB_PATH;

    private final Context myContext;

    private boolean createDatabase = false;
    private boolean upgradeDatabase = false;

    private static final String TAG = acc_DatabaseInitializer.class.getName();

    public acc_DatabaseInitializer(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.myContext = context;
        DB_PATH = context.getDatabasePath(DB_NAME).getAbsolutePath();
    }

    /**
     * getWritableDatabase must come first, because the two flags are set only from onCreate or
     * onUpgrade during that call.
     */
    public void initializeDataBase() {
        getWritableDatabase();

        if (createDatabase || upgradeDatabase) {
            try {
                copyDataBase();
            } catch (IOException e) {
                throw new Error("Error copying database");
            }
        }
    }

    private void copyDataBase() throws IOException {
        // Closes the helper's open handle before the file under it is overwritten.
        this.close();
        acc_FileHelper.copyFile(myContext.getAssets().open(DB_NAME), new FileOutputStream(DB_PATH));
        // Reopening lets SQLiteOpenHelper record DB_VERSION in the copied file, so the next start
        // does not copy again until the version changes.
        getWritableDatabase().close();
        Log.d(TAG, "Copying done");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The tables come from the asset copy made afterwards in initializeDataBase.
        createDatabase = true;
        Log.d(TAG, "Creating new database..");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        upgradeDatabase = true;
    }
}
