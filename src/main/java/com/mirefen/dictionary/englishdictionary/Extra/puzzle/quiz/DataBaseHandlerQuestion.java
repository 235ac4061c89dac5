package com.mirefen.dictionary.englishdictionary.Extra.puzzle.quiz;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Serves the prebuilt HinQuiz database from assets/database. It is copied over the helper's
 * database file whenever the file is missing.
 */
public class DataBaseHandlerQuestion extends SQLiteOpenHelper {

    //for database copy
    private static String DB_PATH = "/data/data/com.videocallingtool.youdictionaryoffline/databases";
    private static final String dbName = "HinQuiz";
    private static final int dbVersion = 1;
    private static final String TABLE_NAME = "Question";
    private static final String KEY_DOCID = "Id";
    private static final String KEY_QUESID = "ques_id";
    private static final String KEY_CATID = "cat_id";
    private static final String KEY_QUESTION = "question";
    private static final String KEY_ANS_A = "ans_a";
    private static final String KEY_ANS_B = "ans_b";
    private static final String KEY_ANS_C = "ans_c";
    private static final String KEY_ANS_D = "ans_d";
    private File dbFile = new File(DB_PATH, dbName);
    private Context context;

    public DataBaseHandlerQuestion(Context context) {
        super(context, dbName, null, dbVersion);
        // Replaces the initializer path with the context's real databases directory, so dbFile
        // checks the file this helper opens.
        DB_PATH = context.getDatabasePath(dbName).getParent();
        dbFile = new File(DB_PATH, dbName);
        this.context = context;
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        if (!dbFile.exists()) {
            // A connection still open on a deleted file is closed first. The inner super call
            // creates the file at the helper's path, and the asset is then copied over it. The
            // final call returns the helper's connection.
            close();
            copyDataBase(super.getWritableDatabase().getPath());
        }
        return super.getWritableDatabase();
    }

    // Copy the database from assets
    @Override
    public synchronized SQLiteDatabase getReadableDatabase() {
        if (!dbFile.exists()) {
            close();
            copyDataBase(super.getReadableDatabase().getPath());
        }
        return super.getReadableDatabase();
    }

    // Copy the database from assets
    private void copyDataBase(String path) {
        // The output is opened with append set to false, so any existing content is truncated
        // before the copy. Both streams are closed even when the copy fails.
        try (InputStream is = context.getAssets().open("database/" + dbName);
             FileOutputStream os = new FileOutputStream(path, false)) {
            byte[] buffer = new byte[1024];
            int length;
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
            os.flush();
        } catch (IOException ioe) {
            // The failed copy is removed, so the next get*Database call copies the asset again.
            // This caller still receives the database left open at the path.
            ioe.printStackTrace();
            new File(path).delete();
        }
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // Keeps the rollback journal, so no -wal side file sits beside the database.
        db.disableWriteAheadLogging();
    }

    public void opendb() {
        this.getReadableDatabase();
    }

    public void closebd() {
        this.close();
    }

    public Cursor getAllQuestions(String cat_id) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Rows for one category only. The caller owns the returned cursor and must close it.
        return db.query(TABLE_NAME, new String[]{KEY_DOCID, KEY_QUESID, KEY_CATID, KEY_QUESTION, KEY_ANS_A, KEY_ANS_B, KEY_ANS_C, KEY_ANS_D}, KEY_CATID + " == ?", new String[]{String.valueOf(cat_id)}, null, null, null);
    }

    public boolean deleteQuestions() {
        SQLiteDatabase db = this.getWritableDatabase();
        // A null where clause removes every row. The result is false when the table was already
        // empty.
        int deletedRows = db.delete(TABLE_NAME, null, null);
        db.close();
        return deletedRows != 0;
    }

    public boolean insertQuestions(ArrayList<QuestionDataModel> questions) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values;
        for (int i = 0; i < questions.size(); i++) {
            values = new ContentValues();
            values.put("ques_id", questions.get(i).getQus_id());
            values.put("cat_id", questions.get(i).getCat_id());
            values.put("question", questions.get(i).getQuestion());
            values.put("ans_a", questions.get(i).getAns_a());
            values.put("ans_b", questions.get(i).getAns_b());
            values.put("ans_c", questions.get(i).getAns_c());
            values.put("ans_d", questions.get(i).getAns_d());
            // insert returns -1 on failure, and the loop stops at the first such row. Rows
            // inserted before it stay because there is no transaction. An empty list returns true.
            long row = db.insert(TABLE_NAME, null, values);
            if (row < 0) {
                db.close();
                return false;
            }
        }
        db.close();
        return true;
    }

    public boolean dropDatabse() {
        // Removes the file, so the next get*Database call copies the asset again.
        return context.deleteDatabase(dbName);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
