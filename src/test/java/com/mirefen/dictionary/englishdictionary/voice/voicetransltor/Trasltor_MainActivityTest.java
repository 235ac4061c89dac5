/*
 * Drives the voice translator screen end to end under Robolectric, with a local translation server
 * started on a fixed port before each test and stopped after it. Tests open the screen through
 * open(), which writes the input and output language positions to preferences before setup. They
 * then type text or feed speech results, wait in awaitTranslation while the progress dialog shows,
 * and read rows back through row() and text(). The favourites database is held in a static field,
 * so the after-hook clears that field by reflection and each test gets a fresh instance.
 */
package com.mirefen.dictionary.englishdictionary.voice.voicetransltor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mirefen.dictionary.englishdictionary.R;
import com.mirefen.dictionary.englishdictionary.voice.voicetransltor.Pojo.ModelClass;
import com.mirefen.dictionary.englishdictionary.voice.voicetransltor.utils.EditItemDialogFragment;
import com.mirefen.dictionary.englishdictionary.voice.voicetransltor.utils.FavoritesDatabase;
import com.mirefen.dictionary.englishdictionary.voice.voicetransltor.utils.PreferenceClass;
import com.mirefen.dictionary.englishdictionary.voice.voicetransltor.utils.WeeklyNotificationReciever;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import standin.translation.TranslationServer;

@RunWith(RobolectricTestRunner.class)
public class Trasltor_MainActivityTest {
    /**
     * List positions of the two languages in the pickers and in preferences; the tests expect
     * English to ask for speech in en-US and Hindi in hi-IN.
     */
    static final int ENGLISH = 15, HINDI = 25;
    final Application app = RuntimeEnvironment.getApplication();
    TranslationServer server;

    @Before
    public void startServer() throws Exception {
        // JUnit makes a new test object for each test, so if start throws, server stays null and
        // the after-hook skips stopping it.
        server = TranslationServer.start(TranslationServer.PORT);
    }

    /** The database singleton outlives a test's application; each test gets its own. */
    @After
    public void stopServerAndForgetDatabase() throws Exception {
        if (server != null) {
            server.stop();
        }
        // The field is static, so it is set with a null receiver; the next getFavoritesDatabase
        // call then has no instance to reuse.
        Field db = FavoritesDatabase.class.getDeclaredField("favoritesDatabase");
        db.setAccessible(true);
        db.set(null, null);
    }

    static ActivityController<Trasltor_MainActivity> open(int from, int to) {
        // The positions are stored before setup so the screen starts with this pair.
        PreferenceClass.setInputLangPosition(RuntimeEnvironment.getApplication(), from);
        PreferenceClass.setOutputLangPosition(RuntimeEnvironment.getApplication(), to);
        return Robolectric.buildActivity(Trasltor_MainActivity.class).setup();
    }

    /**
     * Polls while the progress dialog is showing, for at most 200 rounds of 25 ms (about 5
     * seconds). Each round sleeps so the server's reply can arrive off the main thread, then idles
     * the main looper so the result is delivered. On timeout it returns without error, so a slow
     * reply shows up as a failed assertion afterwards.
     */
    static void awaitTranslation(Trasltor_MainActivity a) throws InterruptedException {
        for (int i = 0; i < 200 && a.progressDialog.isShowing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Each call adds one row in order: two calls leave the first text at position 0 and the second
     * at position 1.
     */
    static void type(Trasltor_MainActivity a, String text) throws InterruptedException {
        ((EditText) a.findViewById(R.id.voice_input)).setText(text);
        a.findViewById(R.id.voice_btn_translate).performClick();
        awaitTranslation(a);
    }

    /**
     * Idles first so pending adapter changes are applied, then measures and lays out the list by
     * hand at 720 by 4000 pixels. Without that layout pass no view holders exist,
     * findViewHolderForAdapterPosition returns null, and reading itemView throws
     * NullPointerException.
     */
    static View row(Activity a, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = a.findViewById(R.id.voice_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Opens the language dialog from the given button and clicks the list item at position,
     * passing the same number as the item id; the picker must be the latest dialog shown.
     */
    static void pickLanguage(Activity a, int button, int position) {
        a.findViewById(button).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        picker.getListView().performItemClick(null, position, position);
    }

    @Test
    public void spokenPhrasesAreTranslatedIntoRowsInBothPairs() throws Exception {
        // Both sides start at position 8, so the two picks below are real changes that update the
        // names and preferences.
        Trasltor_MainActivity a = open(8, 8).get();
        pickLanguage(a, R.id.voice_lang_input, ENGLISH);
        pickLanguage(a, R.id.voice_lang_output, HINDI);
        assertEquals("English", ((TextView) a.findViewById(R.id.voice_name_input)).getText().toString());
        assertEquals(HINDI, PreferenceClass.getOutputLangPosition(a));

        a.findViewById(R.id.voice_btn_mic).performClick();
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
        assertEquals("en-US", asked.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        // Two alternatives come back, but only the first becomes a row, because the next phrase
        // later lands at position 1.
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("good morning my friend", "good mourning"))));
        awaitTranslation(a);
        View first = row(a, 0);
        assertEquals("good morning my friend", text(first, R.id.tv_input));
        // The output is translated word for word; the later Hindi phrase shows that an unknown
        // word stays as spoken, in its own place.
        assertEquals("अच्छा सुबह मेरा दोस्त", text(first, R.id.tv_output));
        assertEquals("Hindi", text(first, R.id.tv_languageoutput));

        // The row's speaker button voices the output text in the output language's locale, here
        // hi.
        first.findViewById(R.id.iv_mice).performClick();
        ShadowTextToSpeech tts = shadowOf(a.tts);
        assertEquals("अच्छा सुबह मेरा दोस्त", tts.getLastSpokenText());
        assertEquals("hi", tts.getCurrentLanguage().getLanguage());

        // Swap exchanges the pair, so speech is now requested in hi-IN and the result is
        // translated into English.
        a.findViewById(R.id.voice_btn_swap).performClick();
        a.findViewById(R.id.voice_btn_mic).performClick();
        asked = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("hi-IN", asked.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("मेरा नाम राम है"))));
        awaitTranslation(a);
        assertEquals("my name राम is", text(row(a, 1), R.id.tv_output));
        assertEquals("English", text(row(a, 1), R.id.tv_languageoutput));
    }

    @Test
    public void aFavouriteIsFoundAgainAfterTheScreenIsRecreated() throws Exception {
        ActivityController<Trasltor_MainActivity> controller = open(ENGLISH, HINDI);
        type(controller.get(), "hello friend");
        type(controller.get(), "good night");
        row(controller.get(), 0).findViewById(R.id.btn_favorite).performClick();

        // Rotation: the rows come back from the saved state (through a Parcel), the heart still full.
        Bundle state = new Bundle();
        // Writing the saved bundle to a Parcel and reading it back marshals the rows as a real
        // recreation would, so the rows must survive parcelling.
        controller.saveInstanceState(state);
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle restored = Bundle.CREATOR.createFromParcel(parcel);
        // The class loader is set so the app's own classes in the bundle can be read back.
        restored.setClassLoader(getClass().getClassLoader());
        // The old screen is fully torn down before the new one is set up from the restored state.
        controller.pause().stop().destroy();
        Trasltor_MainActivity rotated = Robolectric.buildActivity(Trasltor_MainActivity.class).setup(restored).get();
        assertEquals(2, ((RecyclerView) rotated.findViewById(R.id.voice_list)).getAdapter().getItemCount());
        // getCreatedFromResId shows that the favourite button still carries the filled heart after
        // the restore.
        assertEquals(R.drawable.heart_fill, shadowOf(((ImageButton) row(rotated, 0)
                .findViewById(R.id.btn_favorite)).getDrawable()).getCreatedFromResId());

        // A new start lists only the favourite, under the menu's Favourites.
        Trasltor_MainActivity fresh = open(ENGLISH, HINDI).get();
        // Translated rows come back only through saved state, so a plain new start shows the empty
        // view.
        assertEquals(View.VISIBLE, fresh.findViewById(R.id.voice_empty).getVisibility());
        RecyclerView menu = fresh.findViewById(R.id.voice_menu);
        // Called directly rather than through a tap on the menu list, which has three entries.
        fresh.menuItemClicked(Trasltor_MainActivity.MENU_FAVORITES);
        RecyclerView list = fresh.findViewById(R.id.voice_list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("hello friend", text(row(fresh, 0), R.id.tv_input));
        assertEquals("नमस्ते दोस्त", text(row(fresh, 0), R.id.tv_output));
        assertEquals(3, menu.getAdapter().getItemCount());

        // Favourite off in that list removes it for good.
        row(fresh, 0).findViewById(R.id.btn_favorite).performClick();
        // Unfavouriting inside the favourites list drops the row from the adapter and also from
        // the database; both are checked.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, FavoritesDatabase.getFavoritesDatabase(fresh).getFavoritesDao().getAll().size());
    }

    @Test
    public void anEditedRowIsSavedAndTheDialogCloses() throws Exception {
        Trasltor_MainActivity a = open(ENGLISH, HINDI).get();
        type(a, "good night");
        // The dropdown reveals the row's action buttons; the row is fetched again after the click
        // so the check sees the laid-out result.
        row(a, 0).findViewById(R.id.btn_dropdown).performClick();
        View opened = row(a, 0);
        assertEquals(View.VISIBLE, opened.findViewById(R.id.layout_buttons).getVisibility());
        opened.findViewById(R.id.btn_edit).performClick();
        // Idling lets the dialog fragment's transaction commit, so it can be found by EDIT_TAG.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ((DialogFragment) a.getSupportFragmentManager()
                .findFragmentByTag(Trasltor_MainActivity.EDIT_TAG)).getDialog();
        EditText box = dialog.findViewById(R.id.edit_text);
        // The dialog opens holding the row's current output.
        assertEquals("अच्छा रात", box.getText().toString());
        box.setText("शुभ रात्रि");
        dialog.findViewById(R.id.btn_dialog_save).performClick();
        // Save both closes the dialog and writes the new text into the row's output, leaving the
        // input unchanged.
        assertFalse(dialog.isShowing());
        assertEquals("शुभ रात्रि", text(row(a, 0), R.id.tv_output));
        assertEquals("good night", text(row(a, 0), R.id.tv_input));
    }

    @Test
    public void aDialogWithoutArgumentsOpensEmpty() {
        Trasltor_MainActivity a = open(ENGLISH, HINDI).get();
        // Built without an arguments bundle, to check that the text box then starts empty.
        EditItemDialogFragment bare = new EditItemDialogFragment();
        bare.show(a.getSupportFragmentManager(), "bare");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", ((EditText) bare.getDialog().findViewById(R.id.edit_text)).getText().toString());
    }

    @Test
    public void eachScreenKeepsItsOwnRowsAndTheirActions() throws Exception {
        Trasltor_MainActivity a = open(ENGLISH, HINDI).get();
        type(a, "thanks");
        // A second translator screen, e.g. opened from the reminder, leaves the first one's rows to it.
        open(ENGLISH, HINDI);
        row(a, 0).findViewById(R.id.btn_dropdown).performClick();
        row(a, 0).findViewById(R.id.iv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("धन्यवाद", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Lists of another length are shown with just their own rows.
        ArrayList<ModelClass> three = new ArrayList<>(Arrays.asList(a.rows.get(0), a.rows.get(0), a.rows.get(0)));
        a.adapter.setListContent(three);
        assertEquals("धन्यवाद", text(row(a, 2), R.id.tv_output));
        // After switching back to the one-row list, a layout pass must leave exactly one child,
        // with no views left over from the three-row list.
        a.adapter.setListContent(a.rows);
        row(a, 0);
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.voice_list)).getChildCount());
    }

    @Test
    public void rowActionsCopyShareAndDelete() throws Exception {
        Trasltor_MainActivity a = open(ENGLISH, HINDI).get();
        type(a, "thanks");
        row(a, 0).findViewById(R.id.btn_dropdown).performClick();
        row(a, 0).findViewById(R.id.iv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("धन्यवाद", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Sharing goes through a chooser, so the text is read from the intent wrapped in
        // EXTRA_INTENT.
        row(a, 0).findViewById(R.id.iv_share).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("धन्यवाद", share.getStringExtra(Intent.EXTRA_TEXT));

        // Deleting the only row empties the list and shows the empty view.
        row(a, 0).findViewById(R.id.iv_delete).performClick();
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.voice_list)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.voice_empty).getVisibility());
    }

    @Test
    public void firstRunHintsShowOnceEach() {
        Trasltor_MainActivity a = open(ENGLISH, HINDI).get();
        ViewGroup content = a.findViewById(android.R.id.content);
        // Hints are added after a delay; 400 ms of idling is enough for the first one to sit on
        // top of the content, making two children.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(2, content.getChildCount());
        // A tap on the first hint swaps in the second, so there are still two children; a tap on
        // the second removes it and starts speech recognition.
        content.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(2, content.getChildCount());
        content.getChildAt(1).performClick();
        assertEquals(1, content.getChildCount());
        // The second hint is over Speak, and a tap on it speaks.
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH,
                shadowOf(a).getNextStartedActivityForResult().intent.getAction());

        // Each hint is shown once, so a second launch within the same test adds no overlay.
        Trasltor_MainActivity again = open(ENGLISH, HINDI).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(1, ((ViewGroup) again.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void theReminderNotificationOpensTheTranslator() {
        // The receiver is called directly with an empty intent. The test expects a notification
        // with id 3 on channel 10001, and that channel must also exist.
        new WeeklyNotificationReciever().onReceive(app, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(manager).getNotification(3);
        assertEquals("10001", posted.getChannelId());
        assertTrue(manager.getNotificationChannel("10001") != null);
        assertEquals("Speak and Translate your language to other ", shadowOf(posted).getContentText().toString());

        // The tap target is read from the notification's PendingIntent and must be the translator
        // screen.
        Intent opened = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(Trasltor_MainActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void theReminderIsDueWeeklyUntilTurnedOff() {
        // Setting up the screen schedules a repeating alarm every seven days that fires the
        // reminder receiver.
        Trasltor_MainActivity a = open(ENGLISH, HINDI).get();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) a.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm due = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY * 7, due.getIntervalMs());
        assertEquals(WeeklyNotificationReciever.class.getName(),
                shadowOf(due.operation).getSavedIntent().getComponent().getClassName());

        // Turning the reminder off from the menu cancels the alarm, and the receiver, even when
        // called directly, then posts nothing.
        a.menuItemClicked(Trasltor_MainActivity.MENU_REMINDER);
        assertNull(alarms.getNextScheduledAlarm());
        new WeeklyNotificationReciever().onReceive(app, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).size());
    }
}
