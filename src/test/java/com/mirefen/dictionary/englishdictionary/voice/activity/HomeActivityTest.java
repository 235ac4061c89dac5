/*
 * Taps every tile on HomeActivity and checks the screen each one opens. open() builds the started
 * activity from its intent and checks that it shows content. Back from each screen must start
 * HomeActivity again. The camera and gallery tiles are answered with a PNG written to a temp file.
 * The quiz tiles must fill StaticDataModel before Question opens. A second test counts the pages
 * of the home banner.
 */
package com.mirefen.dictionary.englishdictionary.voice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirefen.dictionary.englishdictionary.Extra.Busi.busi_HomeActivity;
import com.mirefen.dictionary.englishdictionary.Extra.Finance.Fic_HomeActivity;
import com.mirefen.dictionary.englishdictionary.Extra.Methe.methe_HomeActivity;
import com.mirefen.dictionary.englishdictionary.Extra.account.acc_HomeActivity;
import com.mirefen.dictionary.englishdictionary.Extra.anatomy.anato_HomeActivity;
import com.mirefen.dictionary.englishdictionary.Extra.cameragallery.adb_MyCrop;
import com.mirefen.dictionary.englishdictionary.Extra.chemistry.chem_HomeActivity;
import com.mirefen.dictionary.englishdictionary.Extra.idioms.MainActivity;
import com.mirefen.dictionary.englishdictionary.Extra.medical.medi_HomeActivity;
import com.mirefen.dictionary.englishdictionary.Extra.puzzle.puzzl.CategoryActivity;
import com.mirefen.dictionary.englishdictionary.Extra.puzzle.puzzl.GameActivity;
import com.mirefen.dictionary.englishdictionary.Extra.puzzle.quiz.Question;
import com.mirefen.dictionary.englishdictionary.Extra.puzzle.quiz.StaticDataModel;
import com.mirefen.dictionary.englishdictionary.R;
import com.mirefen.dictionary.englishdictionary.Tokandata.Activity.StartActivity;
import com.mirefen.dictionary.englishdictionary.voice.voicetransltor.Trasltor_MainActivity;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.ActivityDic.DicFragmentHistory;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.ActivityDic.DicMainActivity;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.ContentFragmentListVocabulary;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.ContentFragmentPhraseList;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.ContentFragmentWBIndex;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void everyTileOpensItsScreenAndBackLeadsHome() throws Exception {
        // Android creates the manifest's providers; the word-search categories load pictures through Picasso's.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // AsyncTask work then runs on the calling thread, so loads started by the tiles finish
        // before the checks that follow.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Each pair is a tile's view id and the class of the screen it must open.
        Object[][] tiles = {
                {R.id.btnvoice, Trasltor_MainActivity.class}, {R.id.englishsearch, CategoryActivity.class},
                {R.id.frmmwordsearch, GameActivity.class}, {R.id.frmche, chem_HomeActivity.class},
                {R.id.frm2, Fic_HomeActivity.class}, {R.id.frm3, busi_HomeActivity.class},
                {R.id.frm5, anato_HomeActivity.class}, {R.id.frm6, acc_HomeActivity.class},
                {R.id.frm7, medi_HomeActivity.class}, {R.id.frm10, methe_HomeActivity.class},
                {R.id.frm8, MainActivity.class}, {R.id.frmwordbook, ContentFragmentWBIndex.class},
                {R.id.ivsearchword, DicMainActivity.class}, {R.id.frmvocu, ContentFragmentListVocabulary.class},
                {R.id.frmphrs, ContentFragmentPhraseList.class}, {R.id.frmhistory, DicFragmentHistory.class},
                {R.id.frmfav, FavActiity.class}};
        for (Object[] tile : tiles) {
            // performClick returns true only when a click listener ran, so every tile must have
            // one.
            assertTrue(home.findViewById((Integer) tile[0]).performClick());
            Activity screen = open(home, (Class<?>) tile[1]);
            // Home closed itself on the way, so back from the screen starts it again.
            screen.onBackPressed();
            // Comparing ComponentNames checks both the package and the HomeActivity class.
            assertEquals(tile[1] + " back", new ComponentName(home, HomeActivity.class),
                    shadowOf(screen).getNextStartedActivity().getComponent());
        }
        // Home is finishing now, yet below its views still take clicks and its shadow still
        // records started intents.
        assertTrue(home.isFinishing());

        // Camera and gallery open the crop screen, which takes the picture they answer with.
        File picture = File.createTempFile("picture", ".png");
        FileOutputStream out = new FileOutputStream(picture);
        // A 40 by 20 bitmap, saved as PNG, is the picture both camera and gallery answer with.
        Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        for (int id : new int[]{R.id.camera, R.id.gallery}) {
            home.findViewById(id).performClick();
            Activity crop = open(home, adb_MyCrop.class);
            // The intent comes with the request code the crop screen used, and receiveResult needs
            // that same intent to route the answer back.
            Intent asked = shadowOf(crop).getNextStartedActivityForResult().intent;
            Intent answer = new Intent().setData(Uri.fromFile(picture));
            if (id == R.id.camera) {
                assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.getAction());
                Uri target = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                // The camera writes where the FileProvider's uri points: cache/camera/.
                Files.copy(picture.toPath(), new File(crop.getCacheDir(), target.getPath()).toPath());
                // A capture with EXTRA_OUTPUT answers with no data, so the crop screen must read
                // the file it named.
                answer = null;
            } else {
                assertEquals(Intent.ACTION_PICK, asked.getAction());
            }
            shadowOf(crop).receiveResult(asked, Activity.RESULT_OK, answer);
            // The crop button is enabled only after a picture has loaded, so this check covers
            // both camera and gallery.
            assertTrue(crop.findViewById(R.id.btncrop).isEnabled());
        }

        // Quizzes: the level goes to the Question screen through StaticDataModel.
        Object[][] quizzes = {{R.id.easy, "Easy", "1"}, {R.id.midum, "Normal", "2"}, {R.id.hard, "Hard", "3"}};
        for (Object[] quiz : quizzes) {
            home.findViewById((Integer) quiz[0]).performClick();
            // Idling runs the posted loader work before StaticDataModel is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(quiz[1], StaticDataModel.categoryName);
            assertEquals(quiz[2], StaticDataModel.categoryID);
            // timeMin matches the level number: 1 for Easy, 2 for Normal, 3 for Hard. Every level
            // asks for 21 questions.
            assertEquals(Integer.parseInt((String) quiz[2]), StaticDataModel.timeMin);
            assertEquals(21, StaticDataModel.questionsNo);
            Activity question = open(home, Question.class);
            assertEquals("Level: " + quiz[1], ((TextView) question.findViewById(R.id.title)).getText().toString());
        }

        home.onBackPressed();
        // Back from home opens StartActivity.
        assertEquals(StartActivity.class.getName(), nextClass(home));
    }

    /** Builds and sets up the activity that the given one started, checks it is of the class and on screen. */
    private static Activity open(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(expected.asSubclass(Activity.class), intent).setup().get();
        // Idling lets the new screen's posted work run before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(expected.getName(), screen.isFinishing());
        // The content frame must have a child, which shows the screen set a layout.
        assertNotNull(expected.getName(), ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        return screen;
    }

    @Test
    public void bannerShowsTheThreePictures() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The banner keeps its pages in a RecyclerView as its first child, so the adapter's count
        // is the number of pictures.
        RecyclerView pager = (RecyclerView) ((ViewGroup) home.findViewById(R.id.Banner)).getChildAt(0);
        assertEquals(3, pager.getAdapter().getItemCount());
    }

    private static String nextClass(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
