package com.mirefen.dictionary.englishdictionary.voice.wordbook;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.mirefen.dictionary.englishdictionary.R;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.Database.DbManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VocabularyPhraseListTest {

    @Test
    public void vocabularyFilterNarrowsTheListAndTheClearIconWidensIt() {
        ContentFragmentListVocabulary screen = Robolectric.buildActivity(ContentFragmentListVocabulary.class).setup().get();
        ListView list = screen.findViewById(R.id.listViewSentence);
        EditText filter = screen.findViewById(R.id.editText);
        assertEquals(15, list.getCount());
        filter.setText("BAN");
        assertEquals(1, list.getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("banana", ((TextView) row.findViewById(R.id.textViewEnglishVerb)).getText().toString());
        assertEquals("केला", ((TextView) row.findViewById(R.id.textViewSentenceMeaning)).getText().toString());
        filter.setText("पालक");
        assertEquals(1, list.getCount());
        filter.setText("xyz");
        assertEquals(0, list.getCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty).getVisibility());

        assertNotNull(filter.getCompoundDrawables()[2]);
        long now = SystemClock.uptimeMillis();
        filter.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, filter.getWidth() - 2, 5, 0));
        assertEquals("", filter.getText().toString());
        assertEquals(15, list.getCount());
    }

    @Test
    public void phraseRowSharesSpeaksAndIsAddedToTheShortListOnce() {
        ContentFragmentPhraseList screen = Robolectric.buildActivity(ContentFragmentPhraseList.class).setup().get();
        ListView list = screen.findViewById(R.id.listViewSentence);
        assertEquals(20, list.getCount());
        ((EditText) screen.findViewById(R.id.editText)).setText("door");
        assertEquals(1, list.getCount());
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.imageViewShare).performClick();
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Open the door please.\nकृपया दरवाज़ा खोलिए।", share.getStringExtra(Intent.EXTRA_TEXT));
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        row.findViewById(R.id.imageViewSay).performClick();
        assertEquals("Open the door please.", shadowOf(tts).getLastSpokenText());

        for (int i = 0; i < 2; i++) {
            row.performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(screen.getString(R.string.string_already_exists), ShadowToast.getTextOfLatestToast());
        assertEquals(1, new DbManager(screen).getAllSortList().size());
    }

    @Test
    public void phraseIndexShowsEachLetterOnceAfterItsViewIsMadeAgain() {
        FragmentManager fm = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
        ContentFragmentPhraseIndex index = new ContentFragmentPhraseIndex();
        fm.beginTransaction().add(android.R.id.content, index).commitNow();
        fm.beginTransaction().detach(index).commitNow();
        fm.beginTransaction().attach(index).commitNow();
        GridView grid = index.getView().findViewById(R.id.grid_view);
        assertEquals(26, grid.getAdapter().getCount());
    }
}
