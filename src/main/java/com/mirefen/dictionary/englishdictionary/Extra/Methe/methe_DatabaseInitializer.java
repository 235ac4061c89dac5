/*
 * Installs the bundled dictionary database from the app's assets. initializeDataBase forces the
 * helper to open the database, which makes SQLiteOpenHelper call onCreate or onUpgrade, and those
 * callbacks only set flags. When either flag is set, copyDataBase closes the helper, overwrites
 * the file with the asset stream and reopens it. onCreate creates no tables, so queries only work
 * after initializeDataBase has run on a new install.
 */
package com.mirefen.dictionary.englishdictionary.Extra.Methe;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;

public class methe_DatabaseInitializer extends SQLiteOpenHelper  {
	private static String DB_DIR = "/data/start.Biology.Dictionary.SampleApps/databases/";
	private static String DB_NAME = "dictionary_methe";
	private static String DB_PATH = DB_DIR + DB_NAME;
	private static String OLD_DB_PATH = DB_DIR + "old_" + DB_NAME;
	private static final int DB_VERSION = 115;
	private static final String TAG = methe_DatabaseInitializer.class.getName();

	private final Context myContext;
	private boolean createDatabase = false;
	private boolean upgradeDatabase = false;

	public methe_DatabaseInitializer(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
		this.myContext = context;

		// Replaces the fixed directory with the per-app database path that SQLiteOpenHelper
		// actually opens, so the asset copy lands on that file.
		DB_PATH = context.getDatabasePath(DB_NAME).getAbsolutePath();
	}

	public void initializeDataBase() {
		// force initialization of the database
		getWritableDatabase();

		if (createDatabase || upgradeDatabase) {
			try {
				copyDataBase();
			} catch (IOException e) {
				throw new Error("Error copying database");
			}
		} else if (upgradeDatabase) {
			try {
				methe_FileHelper.copyFile(DB_PATH, OLD_DB_PATH);
				copyDataBase();
				SQLiteDatabase.openDatabase(OLD_DB_PATH, null, SQLiteDatabase.OPEN_READWRITE);
				SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.OPEN_READWRITE);
			} catch (IOException e) {
				throw new Error("Error copying database");
			}
		}
	}

	private void copyDataBase() throws IOException {
		// The helper's connection is closed first, so the file can be overwritten while nothing
		// holds it open.
		close();
		methe_FileHelper.copyFile(myContext.getAssets().open(DB_NAME), new FileOutputStream(DB_PATH));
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
