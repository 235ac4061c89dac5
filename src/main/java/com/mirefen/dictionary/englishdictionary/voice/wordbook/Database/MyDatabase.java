/*
 * Installs a prebuilt SQLite file named nn.db from the app's assets into the app's database
 * directory and opens it through SQLiteAssetHelper. The constructor compares the version kept by
 * SharPrefManager with DATABASE_VERSION. When they differ, initialize deletes an existing file
 * whose recorded version differs, then copies the asset in if no file is present. onUpgrade is
 * empty, so the schema changes only when the file is replaced.
 */
package com.mirefen.dictionary.englishdictionary.voice.wordbook.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.util.Log;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MyDatabase extends SQLiteAssetHelper {
	private static final String TAG = "";
	private static final String DATABASE_NAME = "nn.db"; // Database name
	private static final int DATABASE_VERSION = 1; // DatabaseVersion
	
	private static final String SP_KEY_DB_VER = "db_ver";

	private Context mContext = null;

	SharPrefManager sharPrefManager ;
    
	/**
	 * The copy check runs only while the stored version is not DATABASE_VERSION (1). After a copy
	 * records that version, later constructions skip it.
	 */
	public MyDatabase(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		mContext = context;
		sharPrefManager = new SharPrefManager(context);
		if(sharPrefManager.getVersion() != DATABASE_VERSION){
			initialize();
		}
	}

	private void initialize() {

		if (databaseExists()) {
			// The db_ver key in the default preferences is read first, falling back to the
			// SharPrefManager version when that key is absent.
			int dbVersion = PreferenceManager.getDefaultSharedPreferences(
					mContext).getInt(SP_KEY_DB_VER, sharPrefManager.getVersion());
			if (DATABASE_VERSION != dbVersion)
			{
				File dbFile =  mContext.getDatabasePath(DATABASE_NAME);
				// The version is recorded before the delete, so when the delete fails it is only
				// logged and the old file stays in place.
				sharPrefManager.setVersion(DATABASE_VERSION);
				if (!dbFile.delete())
					Log.w(TAG, "Unable to update database");
			}
		}
		if (!databaseExists()) {
			createDatabase();
		}
	}

	//Check if the database exist or not 
	private boolean databaseExists () {
		File dbFile = mContext.getDatabasePath(DATABASE_NAME);
		return dbFile.exists();
	} 

	//Create Database using predefined database inside assets
	private void createDatabase()     
	{
		String parentPath = mContext.getDatabasePath(DATABASE_NAME).getParent();
		String path = mContext.getDatabasePath(DATABASE_NAME).getPath();

		File file = new File(parentPath);
		if (!file.exists()) {
			// mkdir creates only the last directory level. If it fails, the copy is skipped and no
			// version is recorded, so the next construction tries again.
			if (!file.mkdir()) {
				Log.w(TAG, "Unable to create database directory");
				return;
			}
		}



		InputStream input = null;
		OutputStream output = null;
		try {
			input = mContext.getAssets().open(DATABASE_NAME);
			output = new FileOutputStream(path);
			byte[] buffer = new byte[1024];
			int length;
			// read returns -1 at the end of the stream, which ends the loop. Each pass writes only
			// the bytes actually read.
			while ((length = input.read(buffer)) > 0)
			{
				output.write(buffer, 0, length);
			}

			sharPrefManager.setVersion(DATABASE_VERSION);
		}
		catch (IOException e)
		{
			e.printStackTrace();
			// The version is recorded even after a failed copy, so later constructions skip the
			// copy check.
			sharPrefManager.setVersion(DATABASE_VERSION);
		}
		finally 
		{
			try {
				if (input != null)  {

					input.close();
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			finally {
				// Output is closed in its own finally block, so it is still closed when closing
				// the input throws.
				try {
					if (output != null) {
						output.close();
					}
				}
				catch (IOException e) 
				{
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
