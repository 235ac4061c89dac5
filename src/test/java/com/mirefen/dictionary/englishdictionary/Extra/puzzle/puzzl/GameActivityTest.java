/*
 * Plays the word-search game through its views, the way a user would. start() writes the category
 * and time mode into Settings before the activity is built, so the game reads them on creation.
 * letters() copies the grid's cells into a char matrix. locate() finds each listed word in that
 * matrix as a straight line. drag() turns a found line into a touch gesture on the grid. A second
 * test advances the main looper one second at a time to run the time-attack countdown.
 */
package com.mirefen.dictionary.englishdictionary.Extra.puzzle.puzzl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.mirefen.dictionary.englishdictionary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Saves the settings first, because the activity reads catName and time_mode while setup()
     * creates it.
     */
    private GameActivity start(String timeMode) {
        Settings.saveStringValue(app, "catName", "FRUITS");
        Settings.saveStringValue(app, "time_mode", timeMode);
        return Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    /** The grid's letters, as its cells show them. */
    static char[][] letters(GameActivity game) {
        ViewGroup grid = game.findViewById(R.id.gridLetters);
        char[][] g = new char[grid.getChildCount()][];
        for (int r = 0; r < g.length; r++) {
            ViewGroup row = (ViewGroup) grid.getChildAt(r);
            g[r] = new char[row.getChildCount()];
            for (int c = 0; c < g[r].length; c++) {
                // Each cell is a TextView holding one letter, so charAt(0) is the whole cell.
                g[r][c] = ((TextView) row.getChildAt(c)).getText().charAt(0);
            }
        }
        return g;
    }

    /** {first row, first column, last row, last column} of the word along a straight line, or null. */
    static int[] locate(char[][] g, String word) {
        // The grid is assumed square: n bounds both rows and columns.
        int n = g.length, len = word.length();
        for (int r = 0; r < n; r++)
            for (int c = 0; c < n; c++)
                for (int dr = -1; dr <= 1; dr++)
                    for (int dc = -1; dc <= 1; dc++) {
                        int i = 0;
                        // The loop checks all 9 (dr, dc) pairs, but the first condition skips (0,
                        // 0), so only the 8 real directions are walked. For "FIG" running right
                        // from row 2, column 0, i reaches 3 and the method returns {2, 0, 2, 2}.
                        while ((dr != 0 || dc != 0) && i < len && r + dr * i >= 0 && r + dr * i < n
                                && c + dc * i >= 0 && c + dc * i < n && g[r + dr * i][c + dc * i] == word.charAt(i)) i++;
                        if (i == len) return new int[]{r, c, r + dr * (len - 1), c + dc * (len - 1)};
                    }
        return null;
    }

    /** Drags a finger across the grid from the first cell to the last. */
    static void drag(GameActivity game, int[] line) {
        ViewGroup grid = game.findViewById(R.id.gridLetters);
        // The cell size comes from the first cell's layout width, so cells are taken to be square
        // and all the same size.
        float cell = ((ViewGroup) grid.getChildAt(0)).getChildAt(0).getLayoutParams().width;
        // x comes from the column and y from the row, each at the cell's centre. For line {0, 0,
        // 2, 2} with 40-pixel cells, the drag runs from (20, 20) to (100, 100).
        float x0 = (line[1] + .5f) * cell, y0 = (line[0] + .5f) * cell, x1 = (line[3] + .5f) * cell, y1 = (line[2] + .5f) * cell;
        long t = SystemClock.uptimeMillis();
        // DOWN, one MOVE straight to the end cell, then UP. All three share one timestamp, so no
        // cells in between are visited.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x1, y1, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    @Test
    public void wordsOfTheCategoryLieInLinesAndFindingThemAllWins() {
        GameActivity game = start(GameConstants.DEFAULT_TIME_LIMIT);
        WSDatabase db = new WSDatabase(app);
        db.open();
        // The test reads the category's words from the database itself, so the words shown in the
        // list can be checked against them.
        List<String> fruits = Arrays.asList(db.getRandomWords("FRUITS"));
        db.close();

        GridView list = game.findViewById(R.id.gridWords);
        char[][] g = letters(game);
        int count = list.getAdapter().getCount();
        assertTrue(count > 1);
        for (int i = 0; i < count; i++) {
            Word word = (Word) list.getAdapter().getItem(i);
            assertTrue(word.getText(), fruits.contains(word.getText()));
            int[] line = locate(g, word.getText());
            assertNotNull(word.getText(), line);
            if (i == 0) {
                // A selection one letter short finds nothing.
                int len = word.getText().length() - 1;
                // The end is moved back along the same direction so the selection covers one
                // letter fewer. For a 5-letter word from (1, 1) to (1, 5), len is 4 and the end
                // becomes (1, 4).
                drag(game, new int[]{line[0], line[1], line[0] + Integer.signum(line[2] - line[0]) * (len - 1),
                        line[1] + Integer.signum(line[3] - line[1]) * (len - 1)});
                assertFalse(word.isSolved());
            }
            // No result dialog may appear before the last word is found.
            assertNull(ShadowDialog.getLatestDialog());
            drag(game, line);
            assertTrue(word.getText(), word.isSolved());
        }
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
        TextView message = result.findViewById(android.R.id.message);
        // The main looper is never advanced in this test, so the reported time stays at 00:00.
        assertEquals("You found all " + count + " words in 00:00.", message.getText().toString());
    }

    private static void tick(int seconds) {
        // Advancing one second per step lets each one-second update run in turn, rather than a
        // single jump that might skip them.
        for (int i = 0; i < seconds; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void timeAttackCountsDownToGameOver() {
        GameActivity game = start(GameConstants.TIME_ATTACK);
        TextView time = game.findViewById(R.id.textTime);
        assertEquals("03:00", time.getText().toString());
        tick(10);
        assertEquals("02:50", time.getText().toString());
        assertNull(ShadowDialog.getLatestDialog());
        // Ten seconds already passed, so another 170 makes 180, the full 03:00. The clock reaches
        // 00:00 and the game ends with nothing found.
        tick(170);
        assertEquals("00:00", time.getText().toString());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().startsWith("You found 0 of "));
    }
}
