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

	private static String DB_DIR = "/data/com.example.chemdict/databases/";

    private static String DB_NAME ="dictionary_acc";
    /**
     * Raising this value fires onUpgrade on existing installs, which overwrites the whole database
     * with the asset copy, including bookmark status values.
     */
    private static final int DB_VERSION = 115;

    private static String DB_PATH = DB_DIR + DB_NAME;
    private static String OLD_DB_PATH = DB_DIR + "old_" + DB_NAME;

    private final Context myContext;

    private boolean createDatabase = false;
    private boolean upgradeDatabase = false;
    
	private static final String TAG = acc_DatabaseInitializer.class.getName();

    public acc_DatabaseInitializer(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.myContext = context;
        // Swaps the fixed default for the real per-app database path, so copyDataBase writes the
        // same file SQLiteOpenHelper opens.
        DB_PATH = context.getDatabasePath(DB_NAME).getAbsolutePath();
    }

    /**
     * getWritableDatabase must come first, because the two flags are set only from onCreate or
     * onUpgrade during that call.
     */
    public void initializeDataBase() {

    	// calling getWritableDatabase() to trigger onCreate / onUpgrade
        getWritableDatabase();

        if (createDatabase || upgradeDatabase) {
            // copy db from assets
            try {
    			copyDataBase();
    			return;
    		} catch (IOException e) {
    			throw new Error("Error copying database");
    		}

        } else if (upgradeDatabase) {

            // never reached: keeps a copy of the old database before copying from assets
            try {

                acc_FileHelper.copyFile(DB_PATH, OLD_DB_PATH);
                copyDataBase();
                SQLiteDatabase.openDatabase(OLD_DB_PATH,
                        null,
                        SQLiteDatabase.OPEN_READWRITE);
                SQLiteDatabase.openDatabase(DB_PATH,
                        null,
                        SQLiteDatabase.OPEN_READWRITE);
                return;
            } catch (IOException e) {
                throw new Error("Error copying database");
            }
        }
    }

	/** 
     * Copies your database from your local assets-folder to the just created empty database in the
     * system folder, from where it can be accessed and handled.
     */
    private void copyDataBase() throws IOException{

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
		// The tables come from the asset copy made afterwards in initializeDataBase, not from SQL
		// run here.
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
