/*
 * Reads and writes a prebuilt SQLite dictionary through the single handle that DbObject opens,
 * turning query rows into DataModel, DataModelVerb or DataModelDic objects. Read methods either
 * walk a cursor into an ArrayList or fold the matching rows into one DataModelDic. Insert and
 * delete methods change the shortlist, history and bookmark tables. Table and column names are
 * string fields that are joined into SQL text or passed to query(), so two fields holding the same
 * text address the same table or column. Every method goes through getDbConnection(), so calls
 * made after closeDbConnection() act on a closed database.
 */
package com.mirefen.dictionary.englishdictionary.voice.wordbook.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;

/**
 * Each instance gets its own connection from the DbObject constructor. The table and column fields
 * below are fixed text used to build queries.
 */
public class DbManager extends DbObject {

    public static String TABLE_WB = "wbTbl";
    private String TABLE_NAME_EN = "engTbl";
    /**
     * Holds the same table name as TABLE_NAME_EN, so the second-language word list and the reverse
     * lookup read the meaning column of the English table.
     */
    private String TABLE_NAME_LANG2 = "engTbl";
    public static String TABLE_INDEX = "indexTbl";
    public static String TABLE_VERB = "verbTbl";
    public static String TABLE_PHRASES = "phrTbl";

    private String WORD = "word";
    private String MEANING = "meaning";
    private String DEFINITION = "definition";
    private String ANTONYM = "antonym";
    private String SYNONYM = "synonym";
    private String _ID = "_id";
    public static String TABLE_VOC = "vocTbl";
    private String CATEGORY = "category";
    private String CATEGORY_TWO = "category_two";
    private String IMG_LOCATION = "img_location";
    private String HAVE_IMAGE = "have_image";
    private String POS = "pos";
    private String PAST_FORM = "past_form";
    private String PAST_PARTICIPLE = "past_participle";
    private String S_ES_IES = "s_es_ies";
    private String ING_FORM = "ing_form";
    private String SCIENTIFIC_NAME = "scientific_name";
    private String SEARCH_TAG = "search_tag";
    private String SENTENCE_TABLE = "senTbl";
    private String SA_TABLE = "saTbl";
    private String SENTENCE = "sentence";
    /**
     * Holds the same column text as SENTENCE, so phrase, shortlist and sentence-table queries that
     * use PHRASES all address the column named sentence.
     */
    private String PHRASES = "sentence";

    public static String TABLE_SORTLIST = "sortlistTbl";
    Context mContext;
    private boolean found;

    private String HISTORY = "history";
    private String BOOKMARK = "bookmark";
    private String BOOKMARK_TBL = "dicBookmarkTbl";
    private String HISTORY_TBL = "dicHistoryTbl";

    /**
     * The super call opens the database, copying it from assets when MyDatabase decides to, before
     * mContext is set.
     */
    public DbManager(Context context) {
        super(context);
        mContext = context;
    }

    public ArrayList<DataModel> getAllCategory() {
        ArrayList<DataModel> list = new ArrayList<>();
        // On an empty table moveToFirst fails and isAfterLast is true, so the loop is skipped and
        // an empty list is returned.
        Cursor cursor = getDbConnection().rawQuery("SELECT * FROM " + TABLE_INDEX, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Each index row becomes a category entry carrying its second name, image path, search
            // tag and have_image value, all read as strings.
            DataModel model = new DataModel(cursor.getInt(cursor.getColumnIndexOrThrow(_ID)),
                    cursor.getString(cursor.getColumnIndexOrThrow(CATEGORY)),
                    cursor.getString(cursor.getColumnIndexOrThrow(CATEGORY_TWO)),
                    cursor.getString(cursor.getColumnIndexOrThrow(IMG_LOCATION)),
                    cursor.getString(cursor.getColumnIndexOrThrow(SEARCH_TAG)),
                    cursor.getString(cursor.getColumnIndexOrThrow(HAVE_IMAGE)));
            list.add(model);
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    public ArrayList<DataModel> getByCategory(String category) {
        ArrayList<DataModel> list = new ArrayList<>();
        Cursor cursor;
        // The category is passed as a bound argument, so it is compared exactly and needs no
        // quoting.
        cursor = this.getDbConnection().query(TABLE_WB, null, CATEGORY + "= ?", new String[]{category}, null, null, null);
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    // Word rows of a category keep the image path and scientific name alongside
                    // the word and meaning.
                    DataModel model = new DataModel(cursor.getInt(cursor.getColumnIndexOrThrow(_ID)),
                            cursor.getString(cursor.getColumnIndexOrThrow(WORD)),
                            cursor.getString(cursor.getColumnIndexOrThrow(MEANING)),
                            cursor.getString(cursor.getColumnIndexOrThrow(IMG_LOCATION)),
                            cursor.getString(cursor.getColumnIndexOrThrow(SCIENTIFIC_NAME))
                    );
                    list.add(model);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return list;
    }

    public ArrayList<DataModel> getByCharacters(String category) {
        ArrayList<DataModel> list = new ArrayList<>();
        Cursor cursor;
        // Filters the phrases table, not the word table, by exact category, and keeps category,
        // sentence and meaning for each row.
        cursor = this.getDbConnection().query(TABLE_PHRASES, null, CATEGORY + "= ?", new String[]{category}, null, null, null);
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    DataModel model = new DataModel(cursor.getInt(cursor.getColumnIndexOrThrow(_ID)),
                            cursor.getString(cursor.getColumnIndexOrThrow(CATEGORY)),
                            cursor.getString(cursor.getColumnIndexOrThrow(SENTENCE)),
                            cursor.getString(cursor.getColumnIndexOrThrow(MEANING))
                    );
                    list.add(model);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return list;
    }

    public ArrayList<DataModelVerb> getAllVerbs() {      //getting all data from verb table
        ArrayList<DataModelVerb> list = new ArrayList<>();
        Cursor cursor = getDbConnection().rawQuery("SELECT * FROM " + TABLE_VERB, null);
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    // Maps each verb row to a DataModelVerb with its part of speech and four
                    // inflected forms. An empty table returns an empty list.
                    DataModelVerb model = new DataModelVerb(cursor.getInt(cursor.getColumnIndexOrThrow(_ID)),
                            cursor.getString(cursor.getColumnIndexOrThrow(WORD)),
                            cursor.getString(cursor.getColumnIndexOrThrow(MEANING)),
                            cursor.getString(cursor.getColumnIndexOrThrow(POS)),
                            cursor.getString(cursor.getColumnIndexOrThrow(PAST_FORM)),
                            cursor.getString(cursor.getColumnIndexOrThrow(PAST_PARTICIPLE)),
                            cursor.getString(cursor.getColumnIndexOrThrow(S_ES_IES)),
                            cursor.getString(cursor.getColumnIndexOrThrow(ING_FORM)));
                    list.add(model);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return list;
    }

    public ArrayList<DataModel> getAllPhrases() {
        ArrayList<DataModel> list = new ArrayList<>();
        // There is no ORDER BY, so the list follows whatever row order SQLite returns.
        Cursor cursor = getDbConnection().rawQuery("SELECT * FROM " + TABLE_PHRASES, null);
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    DataModel model = new DataModel(cursor.getInt(cursor.getColumnIndexOrThrow(_ID)),
                            cursor.getString(cursor.getColumnIndexOrThrow(CATEGORY)),
                            cursor.getString(cursor.getColumnIndexOrThrow(PHRASES)),
                            cursor.getString(cursor.getColumnIndexOrThrow(MEANING)));
                    list.add(model);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return list;
    }

    public ArrayList<DataModel> getAllVocabulary() {         //getting all data from wbTable
        ArrayList<DataModel> list = new ArrayList<>();
        Cursor cursor = getDbConnection().rawQuery("SELECT * FROM " + TABLE_WB, null);
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    // Keeps only id, word and meaning, unlike getByCategory, which also keeps the
                    // image path and scientific name.
                    DataModel model = new DataModel(cursor.getInt(cursor.getColumnIndexOrThrow(_ID)), cursor.getString(cursor.getColumnIndexOrThrow(WORD)),
                            cursor.getString(cursor.getColumnIndexOrThrow(MEANING)));
                    list.add(model);
                } while (cursor.moveToNext());
            }

            cursor.close();
        }
        return list;
    }

    public ArrayList<DataModel> getAllSortList() {         //getting all data from Shortlist table
        ArrayList<DataModel> list = new ArrayList<>();
        Cursor cursor = getDbConnection().rawQuery("SELECT * FROM " + TABLE_SORTLIST, null);
        // An empty table is handled as in getAllCategory. Rows are read in the same shape as
        // phrase rows (category, sentence, meaning), which matches what insertShortList writes.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            DataModel model = new DataModel(cursor.getInt(cursor.getColumnIndexOrThrow(_ID)),
                    cursor.getString(cursor.getColumnIndexOrThrow(CATEGORY)),
                    cursor.getString(cursor.getColumnIndexOrThrow(PHRASES)),
                    cursor.getString(cursor.getColumnIndexOrThrow(MEANING)));
            list.add(model);

            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    public long insertShortList(String meaning, String phr) {       //adding data into shortlist table
        ContentValues cv = new ContentValues();
        // The category is stored as a single space rather than left out, so each row this method
        // adds has a non-null category for getAllSortList to read.
        cv.put(CATEGORY, " ");
        cv.put(PHRASES, phr);
        cv.put(MEANING, meaning);
        // Returns the new row id, or -1 when SQLite rejects the insert.
        return getDbConnection().insert(TABLE_SORTLIST, null, cv);
    }

    public void deleteShortlist(int id) {                     //deleting data from shortlist table

        // Deletes by primary key. An id with no matching row changes nothing.
        getDbConnection().delete(TABLE_SORTLIST, _ID + " = ?",
                new String[]{String.valueOf(id)});
    }

    /**
     * Returns up to five phrases that use word. Only when none do, it falls back to phrases whose
     * text contains word or whose meaning contains meaning.
     */
    public ArrayList<DataModel> getAllDicSentenceBoth(final String word, String meaning) {
        ArrayList<DataModel> list = new ArrayList<>();
        String[] columns = {_ID, CATEGORY, PHRASES, MEANING};
        Cursor cursor;
        cursor = getDbConnection().query(TABLE_PHRASES, columns, PHRASES + " LIKE?", new String[]{"% " + word + " %"}, null, null, PHRASES + " DESC", "5");

        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    DataModel model = new DataModel(cursor.getInt(cursor.getColumnIndexOrThrow(_ID)), cursor.getString(cursor.getColumnIndexOrThrow(CATEGORY)),
                            cursor.getString(cursor.getColumnIndexOrThrow(PHRASES)),
                            cursor.getString(cursor.getColumnIndexOrThrow(MEANING))
                    );
                    list.add(model);
                } while (cursor.moveToNext());
            }
            cursor.close();

        } else {
            // The empty first cursor is closed before the variable is reused for the wider query.
            cursor.close();
            String whereSentence = PHRASES + " LIKE?" + " OR " + MEANING + " LIKE?";
            // Either column may match. Results are sorted by highest id first and capped at five
            // rows.
            cursor = getDbConnection().query(TABLE_PHRASES, columns, whereSentence, new String[]{"% " + word + " %", "% " + meaning + " %"}, null, null, _ID + " DESC", "5");

            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        DataModel model = new DataModel(cursor.getInt(cursor.getColumnIndexOrThrow(_ID)), cursor.getString(cursor.getColumnIndexOrThrow(CATEGORY)),
                                cursor.getString(cursor.getColumnIndexOrThrow(PHRASES)),
                                cursor.getString(cursor.getColumnIndexOrThrow(MEANING))
                        );
                        list.add(model);
                    } while (cursor.moveToNext());
                }
            }
            cursor.close();
        }
        return list;
    }

    /**
     * Returns up to five example sentences from the sentence table that contain word between
     * spaces, lowest id first.
     */
    public ArrayList<DataModel> getAllDicSentenceEng(final String word) {
        ArrayList<DataModel> list = new ArrayList<>();

        String[] columns = {_ID, WORD, POS, PHRASES};
        Cursor cursor;
        cursor = getDbConnection().query(SENTENCE_TABLE, columns, PHRASES + " LIKE?", new String[]{"% " + word + " %"}, null, null, _ID + " ASC", "5");

        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    // The part of speech goes into the model's second slot. The meaning slot gets
                    // the fixed text "NA", because no meaning column is selected here.
                    DataModel model = new DataModel(cursor.getInt(cursor.getColumnIndexOrThrow(_ID)),
                            cursor.getString(cursor.getColumnIndexOrThrow(POS)),
                            cursor.getString(cursor.getColumnIndexOrThrow(PHRASES)),
                            "NA"
                    );
                    list.add(model);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        return list;
    }

    public String[] getAllWordsEn() {          //Getting all english words, shortest first
        String[] colums;
        colums = new String[]{WORD};
        Cursor cur = getDbConnection().query(TABLE_NAME_EN, colums, null, null, null, null, null);
        if (cur.getCount() <= 0) {
            cur.close();
            return new String[]{};
        } else {
            // The array is sized to the row count. moveToNext from the starting position before
            // the first row visits each row exactly once.
            String[] words = new String[cur.getCount()];
            int i = 0;
            while (cur.moveToNext()) {
                words[i++] = cur.getString(cur.getColumnIndex(WORD));
            }
            cur.close();
            // Duplicates are dropped through a HashSet, which loses table order. Arrays.sort on
            // objects is stable, so words of equal length keep the set's order. For example, cat,
            // a, cat, tree becomes a, cat, tree.
            words = removeDub(words);
            Arrays.sort(words, new comp());
            return words;
        }
    }

    private String[] removeDub(String[] s) {  //removing duplicates from array String
        // Equal strings collapse to one entry. The returned array follows the set's iteration
        // order, not the input order.
        HashSet<String> set = new HashSet<>(Arrays.asList(s));
        return set.toArray(new String[0]);
    }

    class comp implements Comparator<String> {  //comparator for sorting based on words length
        @Override
        public int compare(String s1, String s2) {
            // Orders by length only, ascending, so strings of equal length compare as equal.
            return Integer.compare(s1.length(), s2.length());
        }
    }

    public DataModelDic dictionaryMeaningEtoM(String word) {   //Getting word's meaning for english to mother language
        Cursor c;
        DataModelDic dataModelDic = null;
        String[] colums;
        colums = new String[]{WORD, MEANING};
        // With no wildcard in word, LIKE acts as a whole-value match that SQLite applies
        // case-insensitively for ASCII, so "Apple" finds "apple". A % or _ inside word still acts
        // as a wildcard.
        c = getDbConnection().query(TABLE_NAME_EN, colums, WORD + " LIKE? ", new String[]{word}, null, null, null);
        if (c.moveToFirst()) {
            String meaning = "";
            do {
                // All matching meanings are joined, each followed by a newline: rows x and y give
                // "x\ny\n".
                meaning = meaning + c.getString(c.getColumnIndexOrThrow(MEANING)) + "\n";
            } while (c.moveToNext());
            // The model is created only when at least one row matched, so an unknown word returns
            // null.
            dataModelDic = new DataModelDic();
            dataModelDic.setMeaning(meaning);
        }
        c.close();
        return dataModelDic;
    }

    public DataModelDic getDictionarySentence(String word) {  //getting setence
        Cursor cursor;
        DataModelDic dataModelDic = null;
        String[] columns = {WORD, SENTENCE, POS};
        // Uses exact equality on the word column rather than LIKE.
        cursor = getDbConnection().query(SENTENCE_TABLE, columns, WORD + "= ?", new String[]{word}, null, null, null);
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    // Each row replaces the previous model, so when the word has several sentences
                    // only the last row returned is kept, flagged true.
                    dataModelDic = new DataModelDic(cursor.getString(cursor.getColumnIndexOrThrow(WORD)),
                            cursor.getString(cursor.getColumnIndexOrThrow(SENTENCE)),
                            cursor.getString(cursor.getColumnIndexOrThrow(POS)), true
                    );
                } while (cursor.moveToNext());
            }
            cursor.close();
            return dataModelDic;
        } else {
            // With no rows, a placeholder is returned instead of null: empty word, blank sentence
            // and part of speech, and a false flag.
            return new DataModelDic("", " ", " ", false);
        }
    }

    public DataModelDic saWords(String word) {
        Cursor c;
        DataModelDic dataModelDic = null;
        String[] colums = {DEFINITION, SYNONYM, ANTONYM};
        // Uses the same whole-value LIKE match as dictionaryMeaningEtoM.
        c = getDbConnection().query(SA_TABLE, colums, WORD + " LIKE?", new String[]{word}, null, null, null, null);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {
                do {
                    String definition = c.getString(c.getColumnIndexOrThrow(DEFINITION));
                    String synonym = c.getString(c.getColumnIndexOrThrow(SYNONYM));
                    String antonym = c.getString(c.getColumnIndexOrThrow(ANTONYM));
                    // A new model is built for each row, so the definition, synonym and antonym of
                    // the last matching row win.
                    dataModelDic = new DataModelDic();
                    dataModelDic.setDefinition(definition);
                    dataModelDic.setSynonym(synonym);
                    dataModelDic.setAntonym(antonym);
                    dataModelDic.setTf(true);
                } while (c.moveToNext());
            }
            c.close();
        } else {
            // No match gives empty strings and a false flag rather than null, so callers always
            // get an object.
            dataModelDic = new DataModelDic();
            dataModelDic.setDefinition("");
            dataModelDic.setSynonym("");
            dataModelDic.setAntonym("");
            dataModelDic.setTf(false);
        }
        return dataModelDic;
    }

    public String[] getAllWordsLng2() {          //getting all words of 2nd language, shortest first
        String[] colums;
        colums = new String[]{MEANING};
        // Reads the meaning column of TABLE_NAME_LANG2, then removes duplicates and sorts by
        // length the same way getAllWordsEn does.
        Cursor cur = getDbConnection().query(TABLE_NAME_LANG2, colums, null, null, null, null, null);
        if (cur.getCount() <= 0) {
            cur.close();
            return new String[]{};
        } else {
            String[] meanings = new String[cur.getCount()];
            int i = 0;
            while (cur.moveToNext()) {
                meanings[i++] = cur.getString(cur.getColumnIndex(MEANING));
            }
            cur.close();
            meanings = removeDub(meanings);
            Arrays.sort(meanings, new comp());
            return meanings;
        }
    }

    public DataModelDic dictionaryMeaningLang2(String meaning) {   //Getting english words for a 2nd language meaning
        Cursor c;
        DataModelDic dataModelDic = null;
        String[] colums;
        colums = new String[]{WORD, MEANING};
        // Reverse lookup: matches meaning against the meaning column with the same LIKE rule and
        // collects each matching English word.
        c = getDbConnection().query(TABLE_NAME_LANG2, colums, MEANING + " LIKE? ", new String[]{meaning}, null, null, null, null);
        if (c.moveToFirst()) {
            String word = "";
            do {
                word = word + c.getString(c.getColumnIndexOrThrow(WORD)) + "\n";
            } while (c.moveToNext());
            dataModelDic = new DataModelDic();
            // The joined words, each followed by a newline, are stored in the meaning field, so
            // callers read the result the same way as from dictionaryMeaningEtoM. No match returns
            // null.
            dataModelDic.setMeaning(word);
        }
        c.close();
        return dataModelDic;
    }

    /**
     * Stores word, meaning and part of speech only. The new row id is not returned.
     */
    public void insertHistory(DataModelDic data) {  //adding data into history table
        ContentValues cv = new ContentValues();
        cv.put(WORD, data.getWord());
        cv.put(MEANING, data.getMeaning());
        cv.put(POS, data.getPos());
        getDbConnection().insert(HISTORY_TBL, null, cv);
    }


    /**
     * Unlike history, a bookmark also keeps the sentence, and the new row id, or -1 on failure, is
     * returned.
     */
    public long insertBookmark(DataModelDic data) {   //adding data into BOOKMARK table

        ContentValues cv = new ContentValues();
        cv.put(WORD, data.getWord());
        cv.put(MEANING, data.getMeaning());
        cv.put(POS, data.getPos());
        cv.put(SENTENCE, data.getSentence());
        return getDbConnection().insert(BOOKMARK_TBL, null, cv);
    }

    public ArrayList<DataModelDic> getAllHistory() {
        ArrayList<DataModelDic> list = new ArrayList<>();
        // There is no ORDER BY, so entries come back in SQLite's row order. An empty table gives
        // an empty list.
        Cursor cursor = getDbConnection().rawQuery("SELECT * FROM " + HISTORY_TBL, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            DataModelDic model = new DataModelDic(cursor.getInt(cursor.getColumnIndexOrThrow(_ID)), cursor.getString(cursor.getColumnIndexOrThrow(WORD)),
                    cursor.getString(cursor.getColumnIndexOrThrow(MEANING)),
                    cursor.getString(cursor.getColumnIndexOrThrow(POS)));
            list.add(model);
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    public ArrayList<DataModelDic> getAllBookMark() {
        ArrayList<DataModelDic> list = new ArrayList<>();
        Cursor cursor = getDbConnection().rawQuery("SELECT * FROM " + BOOKMARK_TBL, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Uses the five-argument constructor so each bookmark comes back with its stored
            // sentence.
            DataModelDic model = new DataModelDic(cursor.getInt(cursor.getColumnIndexOrThrow(_ID)), cursor.getString(cursor.getColumnIndexOrThrow(WORD)),
                    cursor.getString(cursor.getColumnIndexOrThrow(MEANING)),
                    cursor.getString(cursor.getColumnIndexOrThrow(POS)),
                    cursor.getString(cursor.getColumnIndexOrThrow(SENTENCE)));
            list.add(model);
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    public void clearTableHistory() {   // clearing data from History table
        // A null where clause deletes every row.
        getDbConnection().delete(HISTORY_TBL, null, null);
    }

    public void clearTableBookMark() {   //clearing data from Bookmark table
        // A null where clause deletes every bookmark row.
        getDbConnection().delete(BOOKMARK_TBL, null, null);
    }

    //deleting data from bookmark table
    public void deleteSingalBookmark(int id) {

        // Deletes by primary key. An id with no matching row changes nothing.
        getDbConnection().delete(BOOKMARK_TBL, _ID + " = ?",
                new String[]{String.valueOf(id)});
    }

    public class CustomComparator implements Comparator<DataModel> {  //comparator for sorting list of words data
        @Override
        public int compare(DataModel o1, DataModel o2) {
            // Uses String.compareTo, which is case-sensitive, so "Zebra" sorts before "apple".
            return o1.getWord().compareTo(o2.getWord());
        }
    }
}
