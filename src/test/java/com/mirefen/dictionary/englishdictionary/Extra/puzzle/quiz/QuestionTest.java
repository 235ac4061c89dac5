/*
 * Checks the quiz flow from level choice to score card, plus the question database and the
 * word-tabs screen. openLevel() sets the level in StaticDataModel, runs HomeActivity's loader,
 * waits for the Question intent it starts, and builds that screen. The tests then read the loaded
 * list from StaticDataModel.questionList. They use shown() to match the question on screen against
 * that list. tap() stands in for a finger, so locked answers and a locked next button show up as
 * no change.
 */
package com.mirefen.dictionary.englishdictionary.Extra.puzzle.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.mirefen.dictionary.englishdictionary.R;
import com.mirefen.dictionary.englishdictionary.voice.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class QuestionTest {

    /**
     * These are the four answer views, in on-screen order. The right answer may be in any of them.
     */
    private static final int[] ANSWERS = {R.id.quizAnsA, R.id.quizAnsB, R.id.quizAnsC, R.id.quizAnsD};

    /** Runs HomeActivity's level loader, as its easy/midum/hard tiles do, and opens the quiz it starts. */
    private static Question openLevel(String name, String id) throws InterruptedException {
        // The home activity is only created, not set up, because callActivity() is called directly
        // instead of through a tile.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).get();
        StaticDataModel.categoryName = name;
        StaticDataModel.categoryID = id;
        home.callActivity();
        Intent quiz = null;
        // The start can arrive only after work off the main thread. So each pass sleeps 20 ms in
        // real time, then runs any pending main-looper tasks. 500 passes allow about ten seconds;
        // if quiz is still null after that, the next line fails.
        for (int i = 0; i < 500 && quiz == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            quiz = shadowOf(home).getNextStartedActivity();
        }
        assertEquals(Question.class.getName(), quiz.getComponent().getClassName());
        // The started intent is passed on, so the quiz screen gets whatever extras the loader put
        // in it.
        return Robolectric.buildActivity(Question.class, quiz).setup().get();
    }

    /** A user's tap: only a clickable view reacts. */
    private static void tap(View v) {
        // performClick fires the listener even on a view that is not clickable. This check is what
        // lets a locked answer or a locked next button be seen to do nothing.
        if (v.isClickable()) v.performClick();
    }

    private static String text(Question q, int id) {
        return ((TextView) q.findViewById(id)).getText().toString();
    }

    private static QuestionDataModel shown(Question q, ArrayList<QuestionDataModel> list) {
        for (QuestionDataModel m : list) {
            // Questions are matched by their text. A question that is not in this level's list
            // fails the test.
            if (m.getQuestion().equals(text(q, R.id.quizQuestion))) return m;
        }
        throw new AssertionError("question not of this level: " + text(q, R.id.quizQuestion));
    }

    @Test
    public void roundOfTwentyEndsWithScoreCardOfRightAnswers() throws Exception {
        Question q = openLevel("Easy", "1");
        ArrayList<QuestionDataModel> list = StaticDataModel.questionList;
        assertEquals("Level: Easy", text(q, R.id.title));

        int right = 0;
        for (int n = 1; n <= 20; n++) {
            assertEquals(n + "/20", text(q, R.id.questionCount));
            QuestionDataModel m = shown(q, list);
            Set<String> shownAnswers = new HashSet<>();
            TextView correct = null, wrong = null;
            for (int id : ANSWERS) {
                TextView a = q.findViewById(id);
                shownAnswers.add(a.getText().toString());
                // Ans_a holds the right answer, found by text because the order on screen may
                // differ. wrong ends up as the last answer view that does not match.
                if (a.getText().toString().equals(m.getAns_a())) correct = a;
                else wrong = a;
            }
            assertEquals(new HashSet<>(Arrays.asList(m.getAns_a(), m.getAns_b(),
                    m.getAns_c(), m.getAns_d())), shownAnswers);
            assertNotNull(correct);

            tap(q.findViewById(R.id.next)); // nothing happens before an answer
            assertEquals(n + "/20", text(q, R.id.questionCount));

            // Every third question gets a wrong answer. Over 20 questions, numbers 3, 6 and so on
            // up to 18 are wrong: 6 wrong and 14 right.
            if (n % 3 != 0) {
                tap(correct);
                right++;
            } else {
                tap(wrong);
                // Index 2 of getCompoundDrawables() is the right-hand drawable, which holds each
                // answer's mark.
                assertNotNull("right answer marked", correct.getCompoundDrawables()[2]);
                assertNotNull("wrong answer marked", wrong.getCompoundDrawables()[2]);
            }
            // The first tap has already counted, so the counts below must match only that first
            // tap.
            tap(correct); // answers are locked after the first tap
            assertEquals("" + right, text(q, R.id.rightAnsCount));
            assertEquals("" + (n - right), text(q, R.id.wrongAnsCount));
            // The score card must not open before the twentieth question is passed.
            assertNull(ShadowDialog.getLatestDialog());
            tap(q.findViewById(R.id.next));
        }

        Dialog card = ShadowDialog.getLatestDialog();
        assertTrue(card.isShowing());
        assertEquals("You Have " + right + " Correct Answers",
                ((TextView) card.findViewById(R.id.hi)).getText().toString());
        // With 14 right, the card reads "You Have 14 Correct Answers" and the kept score is 2 × 20
        // + 2 × 14 = 68.
        assertEquals(right, StaticDataModel.CompletionCorrectAnswerCount);
        // each tap adds 2 to the kept score, each right answer 2 more
        assertEquals(2 * 20 + 2 * right, new LoginSessionManager(q).getScoreCount());

        // OK returns to HomeActivity and finishes the quiz.
        card.findViewById(R.id.ok).performClick();
        Intent home = shadowOf(q).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(q.isFinishing());
    }

    @Test
    public void levelLoadsOnlyItsOwnQuestions() throws Exception {
        Set<String> seen = new HashSet<>();
        String[][] levels = {{"Easy", "1"}, {"Normal", "2"}, {"Hard", "3"}};
        for (String[] level : levels) {
            Question q = openLevel(level[0], level[1]);
            ArrayList<QuestionDataModel> list = StaticDataModel.questionList;
            // Each level must hold more than the 20 questions a round uses.
            assertTrue(list.size() > 20);
            for (QuestionDataModel m : list) {
                assertEquals(level[1], m.getCat_id());
                // The key is question text plus right answer. A pair seen in an earlier level
                // makes add() return false and fails the test.
                assertTrue("in two levels: " + m.getQuestion(), seen.add(m.getQuestion() + m.getAns_a()));
            }
            assertEquals("Level: " + level[0], text(q, R.id.title));
            shown(q, list);
        }
    }

    /**
     * Closes the cursor once it has been counted, so each query in the test leaves no cursor open.
     */
    private static int rows(Cursor cursor) {
        int n = cursor.getCount();
        cursor.close();
        return n;
    }

    @Test
    public void questionDatabaseIsCopiedAgainAfterAFailedCopyOrADrop() {
        Application app = RuntimeEnvironment.getApplication();
        // A context whose assets hold no database/HinQuiz: the copy fails.
        Context noAsset = new ContextWrapper(app) {
            @Override
            public AssetManager getAssets() {
                return Resources.getSystem().getAssets();
            }
        };
        // The failure may or may not surface as an SQLiteException; either way the test goes on.
        try {
            new DataBaseHandlerQuestion(noAsset).getAllQuestions("1");
        } catch (SQLiteException expected) {
        }
        DataBaseHandlerQuestion db = new DataBaseHandlerQuestion(app);
        // More than 20 rows here shows the failed copy left no empty database behind to block a
        // new copy.
        assertTrue(rows(db.getAllQuestions("1")) > 20);
        db.deleteQuestions();
        assertEquals(0, rows(db.getAllQuestions("1")));
        // After the drop, the next query must copy the database from assets again, which brings
        // the rows back.
        db.dropDatabse();
        assertTrue(rows(db.getAllQuestions("1")) > 20);
    }

    @Test
    public void wordTabsScreenOpensAndBackClosesIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimpleTabsActivity.class)
                .putExtra("word", "apple");
        ActivityController<SimpleTabsActivity> controller =
                Robolectric.buildActivity(SimpleTabsActivity.class, intent).setup();
        SimpleTabsActivity tabs = controller.get();
        // The speaker speaks the word passed in the intent's "word" extra.
        tabs.findViewById(R.id.llSpeaker).performClick();
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertEquals("apple", tts.getLastSpokenText());
        tabs.findViewById(R.id.llBack).performClick();
        assertTrue(tabs.isFinishing());
        // Destroying the activity must shut down its TextToSpeech.
        controller.pause().stop().destroy();
        assertTrue(tts.isShutdown());
    }
}
