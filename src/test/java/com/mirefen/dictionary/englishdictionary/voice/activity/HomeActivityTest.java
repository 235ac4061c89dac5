package com.mirefen.dictionary.englishdictionary.voice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void everyTileOpensItsScreen() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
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
            assertTrue(home.findViewById((Integer) tile[0]).performClick());
            assertEquals(((Class<?>) tile[1]).getName(), nextClass(home));
        }
        assertTrue(home.isFinishing());

        // Camera and gallery open the crop screen with the source in the "camera" extra.
        home.findViewById(R.id.camera).performClick();
        Intent camera = shadowOf(home).getNextStartedActivity();
        home.findViewById(R.id.gallery).performClick();
        Intent gallery = shadowOf(home).getNextStartedActivity();
        assertEquals(adb_MyCrop.class.getName(), camera.getComponent().getClassName());
        assertEquals(adb_MyCrop.class.getName(), gallery.getComponent().getClassName());
        assertTrue(camera.getBooleanExtra("camera", false));
        assertTrue(!gallery.getBooleanExtra("camera", true));

        // Quizzes: the level goes to the Question screen through StaticDataModel.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Object[][] quizzes = {{R.id.easy, "Easy", "1"}, {R.id.midum, "Normal", "2"}, {R.id.hard, "Hard", "3"}};
        for (Object[] quiz : quizzes) {
            home.findViewById((Integer) quiz[0]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Question.class.getName(), nextClass(home));
            assertEquals(quiz[1], StaticDataModel.categoryName);
            assertEquals(quiz[2], StaticDataModel.categoryID);
            assertEquals(Integer.parseInt((String) quiz[2]), StaticDataModel.timeMin);
            assertEquals(21, StaticDataModel.questionsNo);
        }

        home.onBackPressed();
        assertEquals(StartActivity.class.getName(), nextClass(home));
    }

    @Test
    public void bannerShowsTheThreePictures() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView pager = (RecyclerView) ((ViewGroup) home.findViewById(R.id.Banner)).getChildAt(0);
        assertEquals(3, pager.getAdapter().getItemCount());
    }

    private static String nextClass(HomeActivity home) {
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }
}
