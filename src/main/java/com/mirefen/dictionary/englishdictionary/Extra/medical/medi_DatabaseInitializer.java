/*
 * Ships the dictionary as a prebuilt SQLite file in the app's assets and installs it through
 * SQLiteOpenHelper. initializeDataBase opens the database, which makes the helper call onCreate or
 * onUpgrade. Those callbacks only set flags, and when either flag is set the asset file is copied
 * over the database path. Callers must run initializeDataBase before handing the helper to
 * medi_DictionaryDB.
 */
package com.mirefen.dictionary.englishdictionary.Extra.medical;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class medi_DatabaseInitializer extends SQLiteOpenHelper {
  private static String DB_DIR = "/data/com.example.wordbook/databases/";
  private static String DB_NAME = "dictionary_medi";

  private static String  DB_PATH      = DB_DIR + DB_NAME;
  private static String  OLD_DB_PATH  = DB_DIR + "old_" + DB_NAME;
  private static final int DB_VERSION = 115;
  private static final String TAG = medi_DatabaseInitializer.class.getName();

  private boolean createDatabase  = false;
  private boolean upgradeDatabase = false;

  private final Context myContext;

  public medi_DatabaseInitializer(Context context) {
      super(context, DB_NAME, null, DB_VERSION);
      this.myContext = context;
      // DB_PATH is static, so this sets the path for every instance to the platform database
      // location for DB_NAME.
      DB_PATH = context.getDatabasePath(DB_NAME).getAbsolutePath();
  }

  public void initializeDataBase() {
      this.getWritableDatabase();
      if (createDatabase || upgradeDatabase) {
          try {
              if (createDatabase || upgradeDatabase) {
                  copyDataBase();
              } else if (upgradeDatabase) {
                  medi_FileHelper.copyFile(DB_PATH, OLD_DB_PATH);
                  copyDataBase();

                  SQLiteDatabase.openDatabase(OLD_DB_PATH, null, SQLiteDatabase.OPEN_READWRITE);
                  SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.OPEN_READWRITE);
              }
          } catch (IOException e) {
              // The IOException becomes an unchecked Error, which onCreateView in
              // medi_HomeFragment does not catch.
              throw new Error("Error copying database");
          }
      }
  }

  
  /**
   * Copy data from assets to the app's databases directory
   * @throws java.io.IOException
   */
  private void copyDataBase() throws IOException {
      // Closes the helper's open handle before the file beneath it is overwritten.
      close();
      InputStream db_In = myContext.getAssets().open(DB_NAME);
      medi_FileHelper.copyFile(db_In, new FileOutputStream(DB_PATH));
      // Opens the freshly copied file through the helper, then releases it.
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
      // Called when the stored version is below DB_VERSION. The copy then replaces the whole file,
      // including any bookmark status saved in it.
      upgradeDatabase = true;
  }

  @Override
  public void onOpen(SQLiteDatabase db) {
      super.onOpen(db);
  }

}
