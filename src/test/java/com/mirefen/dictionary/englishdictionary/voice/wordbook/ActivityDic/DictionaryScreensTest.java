/*
 * Drives the dictionary's main screen, and the history and favourites screens it opens, under
 * Robolectric, checking both what is shown and what DbManager stores. Each test starts from a
 * freshly set up DicMainActivity. Helpers type into the search box and pick a suggestion, tap
 * views, confirm the latest alert dialog, and idle the main looper so that posted work finishes
 * before each assertion. Screens opened from the menu are built from the intent the main screen
 * started, so each test checks both the navigation and the target screen.
 */
package com.mirefen.dictionary.englishdictionary.voice.wordbook.ActivityDic;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mirefen.dictionary.englishdictionary.R;
import com.mirefen.dictionary.englishdictionary.voice.activity.FavActiity;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.Database.DbManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class DictionaryScreensTest {
    private DicMainActivity activity;

    @Before
    public void openDictionary() {
        activity = Robolectric.buildActivity(DicMainActivity.class).setup().get();
        // Idling after setup runs any work posted while the screen started, before the tests touch
        // it.
        idle();
    }

    @Test
    public void englishLookupShowsMeaningPictureSentencesHistoryAndBookmark() {
        AutoCompleteTextView box = activity.findViewById(R.id.searchAutoComplete);
        box.setText("xyzzy");
        idle();
        // A word with no entry gives no suggestions, and tapping bookmark before any lookup only
        // shows a toast.
        assertEquals(0, box.getAdapter().getCount());
        tap(R.id.imageViewBookmark);
        assertEquals(string(R.string.string_dic_no_word_for_bookmark), ShadowToast.getTextOfLatestToast());
        box.setText("cat");
        // Text that is typed but not picked is still what the pronunciation button speaks.
        tap(R.id.imageViewPronuntion);
        assertEquals("cat", lastSpoken());

        // Picking the first suggestion for a prefix fills the box with the full word. It also
        // shows the meaning, the picture and five sentences, and puts the word at the top of
        // history.
        pick("ca");
        assertEquals("cat", box.getText().toString());
        assertEquals("बिल्ली", text(activity, R.id.textViewMeaning).trim());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imageViewMeaningPic).getVisibility());
        assertEquals(5, ((ListView) activity.findViewById(R.id.listViewSentence)).getCount());
        assertEquals("cat", new DbManager(activity).getAllHistory().get(0).getWord());
        tap(R.id.imageViewBookmark);
        assertEquals(string(R.string.string_dic_bookmark_successfully), ShadowToast.getTextOfLatestToast());
        // A second bookmark of the same word is refused, and the table keeps one row.
        tap(R.id.imageViewBookmark);
        assertEquals(string(R.string.string_dic_already_exists_bookmark), ShadowToast.getTextOfLatestToast());
        assertEquals(1, new DbManager(activity).getAllBookMark().size());

        pick("knowl");
        // A word whose entry has no picture hides the picture view.
        assertEquals(View.GONE, activity.findViewById(R.id.imageViewMeaningPic).getVisibility());

        tap(R.id.imageViewSpeak);
        Intent asked = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
        // The recognised phrase goes straight into the search box.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Collections.singletonList("tiger"))));
        assertEquals("tiger", box.getText().toString());
    }

    @Test
    public void titleSwitchesToHindiAndBackOnEveryTap() {
        TextView title = activity.findViewById(R.id.toolbar_title);
        // Three full round trips check that every tap toggles the screen, not just the first one.
        for (int i = 0; i < 3; i++) {
            title.performClick();
            idle();
            assertTrue(current() instanceof DicFragmentL2);
            assertEquals(string(R.string.title_name_others_to_eng), title.getText().toString());
            title.performClick();
            idle();
            assertTrue(current() instanceof DicFragmentEn);
        }
        // A fourth tap leaves the Hindi screen showing. There, a Hindi prefix looks up the English
        // meaning, and the first sentence row shows its English side.
        title.performClick();
        idle();
        pick("नद");
        assertEquals("river", text(activity, R.id.textViewMeaning).trim());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imageViewMeaningPic).getVisibility());
        View row = sentenceRow(0);
        assertEquals("My house is near the river.", text(row, R.id.textViewEnglishSentence));
    }

    @Test
    public void sentenceRowSharesSpeaksAndGoesToTheShortListOnce() {
        pick("appl");
        // The init listener is told SUCCESS before the say button is tapped.
        speechReady();
        View row = sentenceRow(0);
        row.findViewById(R.id.imageViewShare).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the English sentence, a newline, then its meaning.
        assertEquals("I eat an apple every day.\nमैं हर दिन एक सेब खाता हूँ।", share.getStringExtra(Intent.EXTRA_TEXT));
        row.findViewById(R.id.imageViewSay).performClick();
        assertEquals("I eat an apple every day.", lastSpoken());

        // A tap on the row asks for confirmation. The first yes adds the sentence to the short
        // list and the second is refused, leaving one stored row.
        row.performClick();
        confirm();
        assertEquals(string(R.string.string_successfully_added_favorite), ShadowToast.getTextOfLatestToast());
        row.performClick();
        confirm();
        assertEquals(string(R.string.string_already_exists), ShadowToast.getTextOfLatestToast());
        assertEquals(1, new DbManager(activity).getAllSortList().size());
    }

    @Test
    public void historyFromTheMenuListsFiltersAndDeletesAll() {
        pick("ca");
        pick("appl");
        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The app share text ends with the package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(activity.getPackageName()));
        shadowOf(activity).clickMenuItem(R.id.action_history);
        DicFragmentHistory history = Robolectric.buildActivity(DicFragmentHistory.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ListView list = history.findViewById(R.id.listViewSentence);
        assertEquals(2, list.getCount());
        ((EditText) history.findViewById(R.id.editText)).setText("सेब");
        assertEquals(1, list.getCount());

        // Delete-all asks for confirmation, then empties both the list and the history table.
        history.findViewById(R.id.imageViewDeleteAll).performClick();
        confirm();
        assertEquals(0, list.getCount());
        assertEquals(View.VISIBLE, history.findViewById(R.id.empty).getVisibility());
        assertTrue(new DbManager(history).getAllHistory().isEmpty());
    }

    @Test
    public void favouritesKeepDeletedRowsOutOfTheFilterAndShowTheEmptyView() {
        pick("ca");
        tap(R.id.imageViewBookmark);
        pick("appl");
        tap(R.id.imageViewBookmark);
        DbManager db = new DbManager(activity);
        // Short-list rows are inserted directly, meaning first and sentence second; the list keeps
        // insertion order, so Good morning sits at position 1.
        db.insertShortList("NA", "The cat is sleeping on the sofa.");
        db.insertShortList("सुप्रभात।", "Good morning.");
        shadowOf(activity).clickMenuItem(R.id.action_bookmark);
        FavActiity fav = Robolectric.buildActivity(FavActiity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        idle();

        View kept = fav.findViewById(R.id.frameFavShortList);
        ListView sentences = kept.findViewById(R.id.listViewSentence);
        // Rows are built straight from the adapter, not from laid-out children.
        View row = sentences.getAdapter().getView(1, null, sentences);
        speechReady();
        row.findViewById(R.id.imageViewSpeak).performClick();
        assertEquals("Good morning.", lastSpoken());
        row.findViewById(R.id.imageViewCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) fav.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copied text is the sentence, a newline, then the meaning; the email button then starts
        // an intent of type message/rfc822.
        assertEquals("Good morning.\nसुप्रभात।", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        row.findViewById(R.id.imageViewEmail).performClick();
        assertEquals("message/rfc822", shadowOf(fav).getNextStartedActivity().getType());
        // After removal and a fresh filter pass, the deleted row must not come back: one row
        // remains in the list and one in the table.
        row.findViewById(R.id.imageViewShotList).performClick();
        refilter(kept);
        assertEquals(1, sentences.getCount());
        assertEquals(1, db.getAllSortList().size());

        View marks = fav.findViewById(R.id.frameFavBookmark);
        ListView words = marks.findViewById(R.id.listViewSentence);
        assertEquals(2, words.getCount());
        // The same holds for bookmarks: a deleted entry stays out after filtering, and delete-all
        // then clears the rest.
        words.getAdapter().getView(0, null, words).findViewById(R.id.imageViewDelete).performClick();
        refilter(marks);
        assertEquals(1, words.getCount());
        marks.findViewById(R.id.imageViewDeleteAll).performClick();
        confirm();
        assertEquals(0, words.getCount());
        assertEquals(View.VISIBLE, marks.findViewById(R.id.empty).getVisibility());
        assertTrue(db.getAllBookMark().isEmpty());
    }

    @Test
    public void emailWithNoMailAppSaysSoInsteadOfClosingTheApp() {
        new DbManager(activity).insertShortList("सुप्रभात।", "Good morning.");
        // Opened directly, with no intent from the main screen.
        FavActiity fav = Robolectric.buildActivity(FavActiity.class).setup().get();
        ListView sentences = fav.findViewById(R.id.frameFavShortList).findViewById(R.id.listViewSentence);
        // With checkActivities on, starting an activity that nothing handles throws, as it would
        // on a device with no mail app; the screen must show a toast instead.
        shadowOf(fav.getApplication()).checkActivities(true);
        sentences.getAdapter().getView(0, null, sentences).findViewById(R.id.imageViewEmail).performClick();
        assertEquals(fav.getString(R.string.string_no_email_app), ShadowToast.getTextOfLatestToast());
    }

    /** Types into the search box and picks the first suggestion from its drop-down. */
    private void pick(String typed) {
        AutoCompleteTextView box = activity.findViewById(R.id.searchAutoComplete);
        // Focus is requested so the drop-down can show for the typed text.
        box.requestFocus();
        box.setText(typed);
        idle();
        box.showDropDown();
        idle();
        // Clicks the first drop-down entry, which runs the lookup as a user's pick would.
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(0);
        idle();
    }

    /**
     * Typing one character and clearing it makes the list filter again from its current data, so
     * rows deleted outside the filter drop out.
     */
    private static void refilter(View list) {
        EditText filter = list.findViewById(R.id.editText);
        filter.setText("x");
        filter.setText("");
    }

    private View sentenceRow(int position) {
        ListView list = activity.findViewById(R.id.listViewSentence);
        return list.getAdapter().getView(position, null, list);
    }

    private androidx.fragment.app.Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static void confirm() {
        // Clicks the positive button of the newest alert dialog, then idles so its action
        // completes.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static String lastSpoken() {
        // Reads from the speech object created last, so it relies on the screen under test having
        // made it.
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
    }

    /** The engine of the speech object made last reports that it is ready. */
    private static void speechReady() {
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
    }

    private static String text(Object parent, int id) {
        // Accepts either an Activity or a View as the parent to search.
        View v = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    private String string(int id) {
        return activity.getString(id);
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }
}
