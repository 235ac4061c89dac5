/*
 * Ships the dictionary as a prebuilt SQLite file in the app assets and copies it over the app's
 * database file. initializeDataBase opens the database once so that SQLiteOpenHelper runs onCreate
 * or onUpgrade, and those callbacks only raise flags. The method then copies the asset over the
 * file when either flag is set, and otherwise keeps the existing file. Fic_DictionaryDB later uses
 * the same helper for its reads and updates.
 */
package com.mirefen.dictionary.englishdictionary.Extra.Finance;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;

public class Fic_DatabaseInitializer extends SQLiteOpenHelper 
{
    private static String DB_DIR = "/data/org.example.wordbook/databases/";

    private static String DB_NAME = "dictionary";

    /**
     * Raising this number makes the next open of an older installed file call onUpgrade, which
     * leads initializeDataBase to replace the file with the asset copy.
     */
    private static final int DB_VERSION = 115;

    private static String DB_PATH = DB_DIR + DB_NAME;

    
    private static String OLD_DB_PATH = DB_DIR + "old_" + DB_NAME;
    
    private static final String TAG = Fic_DatabaseInitializer.class.getName();

    private final Context myContext;

    private boolean createDatabase = false;

    private boolean upgradeDatabase = false;

    /**
     * Constructor Takes and keeps a reference of the passed context in order to
     * access to the application assets and resources.
     */
    public Fic_DatabaseInitializer(Context context) 
    {
        super(context, DB_NAME, null, DB_VERSION);
        this.myContext = context;
      
        // Replaces the class-wide path with the context's real database location, so each
        // construction rewrites the static DB_PATH that copyDataBase writes to.
        DB_PATH = context.getDatabasePath(DB_NAME).getAbsolutePath();
    }


    public void initializeDataBase() 
    {
        // Opening the database here is what triggers onCreate or onUpgrade, so the flags tested
        // below only have meaning after this call.
        getWritableDatabase();
        
        if (!createDatabase) 
        {
            boolean upgradeDatabase = this.upgradeDatabase;
            if (!upgradeDatabase)
            {
                // Never true here; on create or upgrade only the bundled database is copied below
                if (upgradeDatabase) 
                {
                    try 
                    {
                        Fic_FileHelper.copyFile(DB_PATH, OLD_DB_PATH);
                        copyDataBase();
                        SQLiteDatabase.openDatabase(OLD_DB_PATH, null, SQLiteDatabase.OPEN_READWRITE);
                        SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.OPEN_READWRITE);
                        return;
                    } 
                    catch (IOException e) 
                    {
                        throw new Error("Error copying database");
                    }
                }
                return;
            }
        }
        
        // Reached only when the database was just created or upgraded. An IOException is rethrown
        // as an Error, so callers that catch Exception will not catch a failed copy.
        try 
        {
            copyDataBase();
        } 
        catch (IOException e) 
        {
            throw new Error("Error copying database");
        }
    }

    private void copyDataBase() throws IOException
    {
        // Closes the helper's open connection before the file under it is overwritten.
        this.close();

        Fic_FileHelper.copyFile(myContext.getAssets().open(DB_NAME), new FileOutputStream(DB_PATH));
        // Reopens the copied file through the helper, so its version is checked against
        // DB_VERSION, and then closes it again.
        getWritableDatabase().close();

        Log.d(TAG, "Copying done");
    }

    @Override
    public void onCreate(SQLiteDatabase db) 
    {
        // Only records the event, because the empty database that SQLite has just created is
        // overwritten by the asset copy in initializeDataBase.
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
