/*
 * Installs a prebuilt SQLite database shipped in the app's assets. SQLiteOpenHelper's onCreate and
 * onUpgrade only set flags. initializeDataBase opens the database to trigger them and, when either
 * flag is set, overwrites the database file with the asset.
 */
package com.mirefen.dictionary.englishdictionary.Extra.Busi;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class busi_DatabaseInitializer extends SQLiteOpenHelper {

	private static String DB_DIR = "/data/start.Biology.Dictionary.SampleLexiconCo/databases/"; 
	private static String DB_NAME = "dictionary_busi";
	private static String DB_PATH = DB_DIR+DB_NAME;
	private static String OLD_DB_PATH = DB_DIR+"old_"+DB_NAME;
	private static final String TAG = busi_DatabaseInitializer.class.getName();
	private final Context myContext;
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade for an existing database, which
	 * sets upgradeDatabase.
	 */
	private static final int DB_VERSION = 115;

	private boolean createDatabase = false; 
	private boolean upgradeDatabase = false;


	public busi_DatabaseInitializer(Context context){
		super(context, DB_NAME, null, DB_VERSION);
		this.myContext = context;
        // DB_PATH is static, so this replaces it for the whole class; copyDataBase writes the
        // asset to this path.
        DB_PATH = myContext.getDatabasePath(DB_NAME).getAbsolutePath();

	}


	public void initializeDataBase(){
		this.getWritableDatabase();

		// When the open triggered neither onCreate nor onUpgrade, the existing file is kept and
		// the method returns.
		if(createDatabase == false && upgradeDatabase == false){
			if(upgradeDatabase == true){
				try {
					//copy to old version of database
					busi_FileHelper.copyFile(DB_PATH, OLD_DB_PATH);
					
					//create new
					copyDataBase();

					//open old
					SQLiteDatabase.openDatabase(OLD_DB_PATH, null, SQLiteDatabase.OPEN_READWRITE);

					//open new 
					SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.OPEN_READWRITE);
				} catch (IOException e) {
					throw new Error("Error copying database");
				}
			}
			return;
		}

		try {
			copyDataBase();
		} catch (IOException e) {
			throw new Error("Error copying database");
		}
	}


	private void copyDataBase() throws IOException {
		// Closes the helper's open database before its file is overwritten.
		this.close();

		InputStream mInput = myContext.getAssets().open(busi_DatabaseInitializer.DB_NAME);
		FileOutputStream mOutput = new FileOutputStream(busi_DatabaseInitializer.DB_PATH);


		busi_FileHelper.copyFile(mInput, mOutput);

		// Opens the freshly copied file once through the helper, then closes it.
		SQLiteDatabase db = getWritableDatabase();
		db.close();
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
