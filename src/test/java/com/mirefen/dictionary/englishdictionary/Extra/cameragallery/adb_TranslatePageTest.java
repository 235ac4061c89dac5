/*
 * Tests the translator page against a TranslationServer the test starts on its fixed port. It
 * covers translating in both directions, speaking each box, swapping and picking languages, a
 * request with no server, and shutting speech down on close. translate() types, taps and waits for
 * the progress dialog to close. pick() walks the language picker and hands its result back to the
 * page.
 */
package com.mirefen.dictionary.englishdictionary.Extra.cameragallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mirefen.dictionary.englishdictionary.R;
import com.mirefen.dictionary.englishdictionary.voice.activity.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import standin.translation.TranslationServer;

@RunWith(RobolectricTestRunner.class)
public class adb_TranslatePageTest {
    /**
     * Set only by tests that start a server; stopServer() stops it after each test so the port is
     * free for the next one.
     */
    TranslationServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    adb_TranslatePage openPage() {
        return Robolectric.buildActivity(adb_TranslatePage.class,
                new Intent(RuntimeEnvironment.getApplication(), adb_TranslatePage.class)).setup().get();
    }

    /** Types the text, taps Translate and waits until the answer is on the screen. */
    static void translate(Activity page, String text) throws InterruptedException {
        ((EditText) page.findViewById(R.id.edtip)).setText(text);
        page.findViewById(R.id.btntranslate).performClick();
        // The latest dialog is taken as the wait dialog the tap showed. The loop polls every 25 ms
        // for up to 200 rounds, about 5 seconds, while it shows.
        Dialog wait = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 200 && wait.isShowing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void translatesBothWaysAndSpeaksEachBoxInItsLanguage() throws Exception {
        server = TranslationServer.start(TranslationServer.PORT);
        adb_TranslatePage page = openPage();

        // Two source lines are expected to come back as a single line of output.
        translate(page, "Hello my friend\nhow are you");
        assertEquals("नमस्ते मेरा दोस्त कैसे हैं आप", text(page, R.id.setop));

        // btnspeak11 speaks the source box in English and btnspeak speaks the result box in Hindi,
        // and each sets the speech language before speaking.
        page.findViewById(R.id.btnspeak11).performClick();
        ShadowTextToSpeech tts = shadowOf(page.tts);
        assertEquals("Hello my friend\nhow are you", tts.getLastSpokenText());
        assertEquals("en", tts.getCurrentLanguage().getLanguage());
        page.findViewById(R.id.btnspeak).performClick();
        assertEquals("नमस्ते मेरा दोस्त कैसे हैं आप", tts.getLastSpokenText());
        assertEquals("hi", tts.getCurrentLanguage().getLanguage());

        // Swapping exchanges the two language labels and clears the old result before the Hindi to
        // English request.
        page.findViewById(R.id.btnswitch).performClick();
        assertEquals("Hindi", text(page, R.id.btnlang));
        assertEquals("English", text(page, R.id.btndest));
        assertEquals("", text(page, R.id.setop));
        translate(page, "आज मौसम बहुत सुंदर है");
        assertEquals("today मौसम very beautiful is", text(page, R.id.setop));
    }

    /** Answers a tap on a language button with the picker's choice of the given code. */
    static void pick(adb_TranslatePage page, int button, String code) {
        page.findViewById(button).performClick();
        // The picker is built from the very intent the page started, and its result is later
        // matched to that same intent.
        Intent started = shadowOf(page).getNextStartedActivity();
        adb_LangSelAct picker = Robolectric.buildActivity(adb_LangSelAct.class, started).setup().get();
        ListView list = picker.findViewById(R.id.langlist);
        for (int i = 0; i < list.getCount(); i++) {
            // Rows are matched by language code, not position. The loop stops at the first match
            // and clicks nothing if no row has the code.
            if (((adb_ModelLanguage) list.getItemAtPosition(i)).getLang_code().equals(code)) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                break;
            }
        }
        // Delivers the picker's result code and data to the page as if the picker had finished.
        shadowOf(page).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void pickedLanguagesChangeTheTranslation() throws Exception {
        // Home fills the language names when it starts, before any screen lists them.
        HomeActivity.lang = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.language_in);
        server = TranslationServer.start(TranslationServer.PORT);
        adb_TranslatePage page = openPage();

        // Source set to Hindi and target to English, which the two button labels then confirm.
        pick(page, R.id.btnlang, "hi");
        pick(page, R.id.btndest, "en");
        assertEquals("Hindi", text(page, R.id.btnlang));
        assertEquals("English", text(page, R.id.btndest));
        translate(page, "मेरा नाम राम है");
        assertEquals("my name राम is", text(page, R.id.setop));
    }

    @Test
    public void serviceDownSaysTryAgain() throws Exception {
        // With no server running, the request is expected to fail: the page toasts and leaves the
        // result box empty.
        adb_TranslatePage page = openPage();
        translate(page, "good morning");
        assertEquals("Try Again...", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(page, R.id.setop));
    }

    @Test
    public void closingThePageShutsItsSpeechEngineDown() {
        ActivityController<adb_TranslatePage> controller = Robolectric.buildActivity(adb_TranslatePage.class,
                new Intent(RuntimeEnvironment.getApplication(), adb_TranslatePage.class)).setup();
        ShadowTextToSpeech tts = shadowOf(controller.get().tts);
        // Destroying the page must shut its TextToSpeech engine down.
        controller.pause().stop().destroy();
        assertTrue(tts.isShutdown());
    }
}
