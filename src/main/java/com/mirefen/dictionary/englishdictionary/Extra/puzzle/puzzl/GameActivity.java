/*
 * Runs word-search rounds one after another. onCreate reads the category, time mode,
 * hidden-letters switch, difficulty and hint count from Settings; init wires the views and touch
 * handlers; then newGame places up to eight database words in a square grid and fills the rest
 * with random letters. Drags on the grid build a straight selection from the start cell to the end
 * cell, and checkSelection matches it against the words read either way. A main-looper Handler
 * posts tick each second, and onPause and onResume stop and restart it. endGame stops the clock
 * and shows a result dialog that starts a new round or opens CategoryActivity.
 */
package com.mirefen.dictionary.englishdictionary.Extra.puzzle.puzzl;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.mirefen.dictionary.englishdictionary.R;
import com.mirefen.dictionary.englishdictionary.voice.activity.HomeActivity;
import com.pesonal.adsdk.AppManage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * The word-search game. The category (catName), the time mode (time_mode) and the hidden letters
 * switch (escape_letters) come from Settings, as CategoryActivity saved them; Home opens this
 * screen directly, so each has a default. The player drags across the grid along a straight line
 * to select a word.
 */
public class GameActivity extends BaseActivity {

    /**
     * Upper limit only: a round holds fewer words when the category has fewer or placeWord cannot
     * fit some.
     */
    private static final int WORDS_PER_GAME = 8;
    /**
     * Countdown start in time-attack mode; showResult subtracts the remaining seconds from it to
     * get the time taken.
     */
    private static final int TIME_ATTACK_SECONDS = 180;
    /**
     * Filler letters for every cell that no placed word occupies.
     */
    private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    // The eight straight directions a word may run in, as {row step, column step}.
    private static final int[][] DIRECTIONS = {{0, 1}, {1, 0}, {1, 1}, {-1, 1}, {0, -1}, {-1, 0}, {-1, -1}, {1, -1}};

    private final Random random = new Random();
    /**
     * Posting on the main looper lets tick update textTime directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    LinearLayout gridLayout;
    GridView gridWords;
    CustomTextView textCategory, textMode, textTime, buttonHint;

    private String category;
    private boolean timeAttack;
    private boolean escapeLetters;
    /**
     * Grid side in cells, from gridSize of the saved difficulty.
     */
    private int size;
    private int cellSize;
    /**
     * Remaining hints, read from and written back to the "hint_count" setting.
     */
    private int hints;

    /**
     * A 0 char marks a cell no word uses yet; newGame fills these with random letters after
     * placing words.
     */
    private char[][] grid;
    /**
     * Cells of solved words; paintCell shows them with the found colour.
     */
    private boolean[][] foundCells;
    private CustomTextView[][] cells;
    private List<Word> words;
    // Where each word of words lies: {row, column, row step, column step}.
    private List<int[]> places;
    private WordTableAdapter adapter;

    /**
     * startRow is -1 while no drag is in progress, and ACTION_MOVE ignores moves then.
     */
    private int startRow = -1, startCol, endRow, endCol;
    /**
     * Remaining seconds in time-attack mode, elapsed seconds otherwise.
     */
    private int seconds;
    /**
     * False between endGame and the next newGame. It blocks grid touches and hints, and stops
     * onResume from restarting the clock.
     */
    private boolean running;

    /**
     * Moves the clock one second and reposts itself. In time-attack mode it ends the game as a
     * loss instead once seconds reaches 0, which is 180 ticks after the start.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            seconds += timeAttack ? -1 : 1;
            showTime();
            if (timeAttack && seconds <= 0) {
                endGame(false);
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);

        String[] categories = getResources().getStringArray(R.array.category);
        // With no saved category, the first entry of R.array.category, upper-cased, is used.
        category = Settings.getStringValue(this, "catName", categories[0].toUpperCase());
        // Any saved mode other than GameConstants.TIME_ATTACK makes the clock count up.
        timeAttack = GameConstants.TIME_ATTACK.equals(
                Settings.getStringValue(this, "time_mode", GameConstants.DEFAULT_TIME_LIMIT));
        escapeLetters = Settings.getBooleanValue(this, "escape_letters", false);
        // Difficulty and hint count are stored as strings and parsed to ints here.
        size = gridSize(Integer.parseInt(Settings.getStringValue(this, GameConstants.SELECTED_DIFFICULTY,
                String.valueOf(GameConstants.DIFFICULTY_DEFAULT))));
        hints = Integer.parseInt(Settings.getStringValue(this, "hint_count", String.valueOf(Config.defaultHintCount)));

        // init must run before newGame, which needs the views and the cellSize that init sets.
        init();

        if (Config.enableBannerAd) {
            AppManage.getInstance(this).showBanner(findViewById(R.id.bannerGame), AppManage.ADMOB_B1, AppManage.FACEBOOK_B1);
        }
        if (Config.enableInterstitialAd) {
            AppManage.getInstance(this).loadInterstitialAd(this, AppManage.ADMOB_I1, "");
        }
        newGame();
    }

    public void init() {
        gridLayout = findViewById(R.id.gridLetters);
        gridWords = findViewById(R.id.gridWords);
        textCategory = findViewById(R.id.textCategory);
        textMode = findViewById(R.id.textMode);
        textTime = findViewById(R.id.textTime);
        buttonHint = findViewById(R.id.buttonHint);

        Resources res = ContextUtil.getCustomResources(this);
        textCategory.setText(category);
        // Time attack takes precedence over hidden letters for the mode label.
        textMode.setText(res.getString(timeAttack ? R.string.ws_mode_time_attack
                : escapeLetters ? R.string.ws_mode_hidden_letters : R.string.ws_mode_classic));

        int margin = getResources().getDimensionPixelSize(R.dimen.ws_grid_margin);
        // Cells are square and span the screen width minus the margin on both sides. For example,
        // 1080 px with a 20 px margin and size 10 gives (1080 - 40) / 10 = 104 px cells.
        cellSize = (getResources().getDisplayMetrics().widthPixels - 2 * margin) / size;

        gridLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Returning false lets touches pass through unhandled while no round runs.
                if (!running) {
                    return false;
                }
                // Touch coordinates become a cell index clamped to the grid, so dragging past an
                // edge selects the edge cell. For example, y = 250 with cellSize 104 gives row 2.
                int row = Math.max(0, Math.min(size - 1, (int) (event.getY() / cellSize)));
                int col = Math.max(0, Math.min(size - 1, (int) (event.getX() / cellSize)));
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        startRow = endRow = row;
                        startCol = endCol = col;
                        paintSelection(true);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int dr = row - startRow, dc = col - startCol;
                        // Only a straight line (row, column or diagonal) follows the finger.
                        if (startRow >= 0 && (dr == 0 || dc == 0 || Math.abs(dr) == Math.abs(dc))) {
                            // The old line is unpainted before the end moves, so no stale
                            // highlight is left. A move off the allowed lines keeps the last valid
                            // end.
                            paintSelection(false);
                            endRow = row;
                            endCol = col;
                            paintSelection(true);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // The highlight is cleared before the check, so solved cells end up
                        // showing the found colour.
                        paintSelection(false);
                        checkSelection();
                        // Resetting startRow ends the drag, so later MOVE events are ignored until
                        // the next DOWN.
                        startRow = -1;
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        paintSelection(false);
                        startRow = -1;
                        break;
                }
                return true;
            }
        });

        buttonHint.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // This listener only runs the press animation and returns false, so the click
                    // listener below still fires.
                    ContextUtil.buttonDown(view);
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                        || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    ContextUtil.buttonUp(view);
                }
                return false;
            }
        });
        buttonHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showHint();
            }
        });
    }

    /**
     * Maps each listed difficulty constant to its grid side; any other value gets
     * DIFFICULTY_DIFFICULT_SIZE.
     */
    private int gridSize(int difficulty) {
        switch (difficulty) {
            case GameConstants.DIFFICULTY_EXTREMELY_EASY:
                return GameConstants.DIFFICULTY_EXTREMELY_EASY_SIZE;
            case GameConstants.DIFFICULTY_VERY_EASY:
                return GameConstants.DIFFICULTY_VERY_EASY_SIZE;
            case GameConstants.DIFFICULTY_EASY:
                return GameConstants.DIFFICULTY_EASY_SIZE;
            case GameConstants.DIFFICULTY_MEDIUM:
                return GameConstants.DIFFICULTY_MEDIUM_SIZE;
            case GameConstants.DIFFICULTY_VERY_DIFFICULT:
                return GameConstants.DIFFICULTY_VERY_DIFFICULT_SIZE;
            case GameConstants.DIFFICULTY_EXCESSIVELY_DIFFICULT:
                return GameConstants.DIFFICULTY_EXCESSIVELY_DIFFICULT_SIZE;
            case GameConstants.DIFFICULTY_EXTREMELY_DIFFICULT:
                return GameConstants.DIFFICULTY_EXTREMELY_DIFFICULT_SIZE;
            case GameConstants.DIFFICULTY_SUPREMEMELY_DIFFICULT:
                return GameConstants.DIFFICULTY_SUPREMELY_DIFFICULT_SIZE;
            default:
                return GameConstants.DIFFICULTY_DIFFICULT_SIZE;
        }
    }

    /**
     * Takes the category's words in the random order the database gives, places up to
     * WORDS_PER_GAME of them and fills the other cells with random letters.
     */
    public void newGame() {
        // The database is open only long enough to fetch the category's words.
        WSDatabase wsDatabase = new WSDatabase(this);
        wsDatabase.open();
        String[] all = wsDatabase.getRandomWords(category);
        wsDatabase.close();

        grid = new char[size][size];
        foundCells = new boolean[size][size];
        words = new ArrayList<>();
        places = new ArrayList<>();
        // Words are tried in the given order, and one that placeWord cannot fit is skipped.
        for (String text : all) {
            if (words.size() == WORDS_PER_GAME) {
                break;
            }
            int[] place = placeWord(text);
            if (place != null) {
                words.add(new Word(text));
                places.add(place);
            }
        }
        for (int r = 0; r < size; r++) {
            for (int c = 0; c < size; c++) {
                // A 0 char means no placed word uses this cell.
                if (grid[r][c] == 0) {
                    grid[r][c] = ALPHABET.charAt(random.nextInt(ALPHABET.length()));
                }
            }
        }
        buildGrid();

        // The adapter is created in the first round only; later rounds hand it the new list and
        // refresh it.
        if (adapter == null) {
            adapter = new WordTableAdapter(this, words, escapeLetters);
            gridWords.setAdapter(adapter);
        } else {
            adapter.setWords(words);
            adapter.update();
        }

        seconds = timeAttack ? TIME_ATTACK_SECONDS : 0;
        showTime();
        showHintCount();
        running = true;
        // Pending ticks are removed first, so only one tick chain runs when a round restarts.
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
    }

    /**
     * Puts the word along a random straight line where every cell is empty or already holds the
     * same letter; returns its place, or null when no try fits.
     */
    private int[] placeWord(String text) {
        int length = text.length();
        // A word longer than the grid side cannot fit in any direction.
        if (length > size) {
            return null;
        }
        // Makes up to 100 tries with a random start cell and direction; words may cross where
        // their letters match.
        for (int attempt = 0; attempt < 100; attempt++) {
            int[] d = DIRECTIONS[random.nextInt(DIRECTIONS.length)];
            int row = random.nextInt(size), col = random.nextInt(size);
            // The last letter's cell decides whether the line stays inside the grid. For example,
            // a 5-letter word starting at row 2 and going up ends at row -2 and is rejected.
            int lastRow = row + d[0] * (length - 1), lastCol = col + d[1] * (length - 1);
            if (lastRow < 0 || lastRow >= size || lastCol < 0 || lastCol >= size) {
                continue;
            }
            boolean fits = true;
            for (int i = 0; i < length && fits; i++) {
                char cell = grid[row + d[0] * i][col + d[1] * i];
                fits = cell == 0 || cell == text.charAt(i);
            }
            if (fits) {
                for (int i = 0; i < length; i++) {
                    grid[row + d[0] * i][col + d[1] * i] = text.charAt(i);
                }
                return new int[]{row, col, d[0], d[1]};
            }
        }
        return null;
    }

    private void buildGrid() {
        // Old rows are removed so a new round replaces the grid instead of appending to it.
        gridLayout.removeAllViews();
        cells = new CustomTextView[size][size];
        for (int r = 0; r < size; r++) {
            LinearLayout rowLayout = new LinearLayout(this);
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            for (int c = 0; c < size; c++) {
                CustomTextView cell = new CustomTextView(this);
                cell.setText(String.valueOf(grid[r][c]));
                cell.setGravity(Gravity.CENTER);
                // Letter height is 55 percent of the cell side, in pixels.
                cell.setTextSize(TypedValue.COMPLEX_UNIT_PX, cellSize * 0.55f);
                cell.setTextColor(ContextCompat.getColor(this, R.color.ws_cell_text));
                cells[r][c] = cell;
                paintCell(r, c, false);
                rowLayout.addView(cell, new LinearLayout.LayoutParams(cellSize, cellSize));
            }
            gridLayout.addView(rowLayout);
        }
    }

    private void paintCell(int r, int c, boolean selected) {
        // The selected colour wins over the found colour, and found wins over plain, so unpainting
        // a selection restores found cells.
        int color = selected ? R.color.ws_cell_selected : foundCells[r][c] ? R.color.ws_cell_found : R.color.ws_cell;
        cells[r][c].setBackgroundColor(ContextCompat.getColor(this, color));
    }

    private void paintSelection(boolean selected) {
        // The line has max(|row span|, |column span|) + 1 cells, and signum gives each unit step.
        // For example, from (2,3) to (5,0) there are 3 steps of (1,-1), covering 4 cells.
        int steps = Math.max(Math.abs(endRow - startRow), Math.abs(endCol - startCol));
        int dr = Integer.signum(endRow - startRow), dc = Integer.signum(endCol - startCol);
        for (int i = 0; i <= steps; i++) {
            paintCell(startRow + dr * i, startCol + dc * i, selected);
        }
    }

    /**
     * The selected letters, read either way, solve the first unsolved word they spell.
     */
    private void checkSelection() {
        int steps = Math.max(Math.abs(endRow - startRow), Math.abs(endCol - startCol));
        int dr = Integer.signum(endRow - startRow), dc = Integer.signum(endCol - startCol);
        // Letters are read from start to end; reversing the builder gives the backward reading, so
        // a word dragged from its last letter also counts.
        StringBuilder selection = new StringBuilder();
        for (int i = 0; i <= steps; i++) {
            selection.append(grid[startRow + dr * i][startCol + dc * i]);
        }
        String forward = selection.toString();
        String backward = selection.reverse().toString();
        // Only the first matching unsolved word is solved, so one drag never solves two words.
        for (Word word : words) {
            if (!word.isSolved() && (word.getText().equals(forward) || word.getText().equals(backward))) {
                word.setSolved(true);
                for (int i = 0; i <= steps; i++) {
                    foundCells[startRow + dr * i][startCol + dc * i] = true;
                    paintCell(startRow + dr * i, startCol + dc * i, false);
                }
                adapter.setWordFound();
                SoundPlayer.playSound(SoundPlayer.SOUND_WORD_FOUND);
                // The round ends as a win only when no word is left unsolved.
                for (Word w : words) {
                    if (!w.isSolved()) {
                        return;
                    }
                }
                endGame(true);
                return;
            }
        }
    }

    /**
     * Marks the first letter of the first unsolved word; each hint used is taken from the saved
     * count.
     */
    private void showHint() {
        if (!running) {
            return;
        }
        if (hints <= 0) {
            Toast.makeText(this, ContextUtil.getCustomResources(this).getString(R.string.ws_no_hints), Toast.LENGTH_SHORT).show();
            return;
        }
        // Colours the start cell of the first unsolved word. The hint colour lasts until paintCell
        // repaints that cell, for example when a selection crosses it.
        for (int i = 0; i < words.size(); i++) {
            if (!words.get(i).isSolved()) {
                int[] place = places.get(i);
                cells[place[0]][place[1]].setBackgroundColor(ContextCompat.getColor(this, R.color.ws_cell_hint));
                hints--;
                // The lowered count is saved at once, so used hints carry over to later rounds and
                // launches.
                Settings.saveStringValue(this, "hint_count", String.valueOf(hints));
                showHintCount();
                return;
            }
        }
    }

    private void showHintCount() {
        buttonHint.setText(ContextUtil.getCustomResources(this).getString(R.string.ws_hint, hints));
    }

    private void showTime() {
        textTime.setText(formatTime(seconds));
    }

    private static String formatTime(int seconds) {
        // Minutes and seconds with two digits each; for example, 125 gives 02:05.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    private void endGame(final boolean won) {
        // running is cleared first, so touches, hints and onResume stop acting before the result
        // shows.
        running = false;
        handler.removeCallbacks(tick);
        SoundPlayer.playSound(won ? SoundPlayer.SOUND_GAME_WON : SoundPlayer.SOUND_TIME_OVER);
        if (Config.enableInterstitialAd) {
            // With interstitials on, the result dialog waits for the ad callback.
            AppManage.getInstance(this).showInterstitialAd(this, new AppManage.MyCallback() {
                @Override
                public void callbackCall() {
                    showResult(won);
                }
            });
        } else {
            showResult(won);
        }
    }

    private void showResult(boolean won) {
        Resources res = ContextUtil.getCustomResources(this);
        int found = 0;
        for (Word word : words) {
            if (word.isSolved()) {
                found++;
            }
        }
        String message = won
                ? res.getString(R.string.ws_result_won, words.size(), formatTime(timeAttack ? TIME_ATTACK_SECONDS - seconds : seconds))
                : res.getString(R.string.ws_result_time_over, found, words.size());
        // The dialog cannot be cancelled, so the player must choose to play again or go to
        // categories.
        new AlertDialog.Builder(this)
                .setTitle(won ? R.string.ws_result_won_title : R.string.ws_result_time_over_title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.ws_play_again, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        newGame();
                    }
                })
                .setNegativeButton(R.string.ws_categories, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(GameActivity.this, CategoryActivity.class));
                        finish();
                    }
                })
                .show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Removing first avoids a second tick chain if one is still posted.
        handler.removeCallbacks(tick);
        if (running) {
            handler.postDelayed(tick, 1000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The clock stops while the screen is in the background; running stays true, so onResume
        // restarts it.
        handler.removeCallbacks(tick);
    }

    /**
     * Back goes to HomeActivity, as from the category screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(GameActivity.this, HomeActivity.class));
        finish();
    }
}
