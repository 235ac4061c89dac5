/*
 * Checks DbManager against the bundled dictionary database under Robolectric: exact lookups in
 * both directions, the order in which example sentences are gathered, and that list and sentence
 * queries close every cursor they open. The last test sends DbManager's queries through a second
 * read-only connection whose cursor factory records each cursor.
 */
package com.mirefen.dictionary.englishdictionary.voice.wordbook.Database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DbManagerTest {
    private final DbManager db = new DbManager(RuntimeEnvironment.getApplication());

    @Test
    public void lookupsMatchTheWholeWordOrMeaningInEitherDirection() {
        // The lookup ignores case but needs the whole word, so a prefix finds nothing; meanings
        // come back with a trailing newline.
        assertEquals("सेब\n", db.dictionaryMeaningEtoM("Apple").getMeaning());
        assertNull(db.dictionaryMeaningEtoM("appl"));
        assertEquals("river\n", db.dictionaryMeaningLang2("नदी").getMeaning());
        // The reverse lookup matches the full meaning string, comma list included, and finds
        // nothing for an English word.
        assertEquals("moon\n", db.dictionaryMeaningLang2("चाँद, चंद्रमा").getMeaning());
        assertNull(db.dictionaryMeaningLang2("river"));
        String[] meanings = db.getAllWordsLng2();
        // The English and Hindi word arrays have the same length.
        assertEquals(db.getAllWordsEn().length, meanings.length);
        assertEquals(2, meanings[0].length());
    }

    @Test
    public void sentencesComeFromPhrasesByWordThenByMeaningThenFromEnglishOnlyUpToFive() {
        // Phrases matching the word come first and in order, and river is found through its
        // meaning. Cat has no phrases, while the English-only query returns five rows, the first
        // with category noun and meaning NA.
        ArrayList<DataModel> apple = db.getAllDicSentenceBoth("apple", "सेब");
        assertEquals(Arrays.asList("I eat an apple every day.", "An apple a day keeps the doctor away."),
                Arrays.asList(apple.get(0).getSentence(), apple.get(1).getSentence()));
        assertEquals("मेरा घर नदी के पास है।", db.getAllDicSentenceBoth("river", "नदी").get(0).getMeaning());
        assertEquals(0, db.getAllDicSentenceBoth("cat", "बिल्ली").size());
        ArrayList<DataModel> cat = db.getAllDicSentenceEng("cat");
        assertEquals(5, cat.size());
        assertArrayEquals(new String[]{"noun", "NA"}, new String[]{cat.get(0).getCategory(), cat.get(0).getMeaning()});
    }

    @Test
    public void wordListsAndSentenceLookupsCloseTheirCursors() {
        final List<Cursor> opened = new ArrayList<>();
        // Opens the same database file again, read-only, with a factory that records every cursor
        // it creates.
        final SQLiteDatabase tracked = SQLiteDatabase.openDatabase(db.getDbConnection().getPath(),
                new SQLiteDatabase.CursorFactory() {
                    @Override
                    public Cursor newCursor(SQLiteDatabase d, SQLiteCursorDriver driver, String table, SQLiteQuery query) {
                        Cursor cursor = new SQLiteCursor(driver, table, query);
                        opened.add(cursor);
                        return cursor;
                    }
                }, SQLiteDatabase.OPEN_READONLY);
        // Overriding getDbConnection sends all of DbManager's queries through the tracking
        // connection.
        DbManager tracking = new DbManager(RuntimeEnvironment.getApplication()) {
            @Override
            public SQLiteDatabase getDbConnection() {
                return tracked;
            }
        };
        tracking.getAllWordsEn();
        tracking.getAllWordsLng2();
        tracking.getAllDicSentenceBoth("cat", "बिल्ली");
        tracking.getAllDicSentenceEng("xyzzy");
        // The four calls open five cursors in total, and every one must be closed by the time its
        // call returns.
        assertEquals(5, opened.size());
        for (Cursor cursor : opened) {
            assertTrue(cursor.isClosed());
        }
    }
}
