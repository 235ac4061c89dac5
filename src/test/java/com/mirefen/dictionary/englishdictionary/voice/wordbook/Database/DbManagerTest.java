package com.mirefen.dictionary.englishdictionary.voice.wordbook.Database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DbManagerTest {
    private final DbManager db = new DbManager(RuntimeEnvironment.getApplication());

    @Test
    public void lookupsMatchTheWholeWordOrMeaningInEitherDirection() {
        assertEquals("सेब\n", db.dictionaryMeaningEtoM("Apple").getMeaning());
        assertNull(db.dictionaryMeaningEtoM("appl"));
        assertEquals("river\n", db.dictionaryMeaningLang2("नदी").getMeaning());
        assertEquals("moon\n", db.dictionaryMeaningLang2("चाँद, चंद्रमा").getMeaning());
        assertNull(db.dictionaryMeaningLang2("river"));
        String[] meanings = db.getAllWordsLng2();
        assertEquals(db.getAllWordsEn().length, meanings.length);
        assertEquals(2, meanings[0].length());
    }

    @Test
    public void sentencesComeFromPhrasesByWordThenByMeaningThenFromEnglishOnlyUpToFive() {
        ArrayList<DataModel> apple = db.getAllDicSentenceBoth("apple", "सेब");
        assertEquals(Arrays.asList("I eat an apple every day.", "An apple a day keeps the doctor away."),
                Arrays.asList(apple.get(0).getSentence(), apple.get(1).getSentence()));
        assertEquals("मेरा घर नदी के पास है।", db.getAllDicSentenceBoth("river", "नदी").get(0).getMeaning());
        assertEquals(0, db.getAllDicSentenceBoth("cat", "बिल्ली").size());
        ArrayList<DataModel> cat = db.getAllDicSentenceEng("cat");
        assertEquals(5, cat.size());
        assertArrayEquals(new String[]{"noun", "NA"}, new String[]{cat.get(0).getCategory(), cat.get(0).getMeaning()});
    }
}
