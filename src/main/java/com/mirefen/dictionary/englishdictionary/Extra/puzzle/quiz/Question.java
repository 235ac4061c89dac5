/*
 * Runs one multiple-choice quiz screen over StaticDataModel.questionList. onCreate shows a random
 * question with its four answers in a random slot order. A tap on an answer marks right and wrong,
 * updates the counters and the stored score, and unlocks Next, and Next loads another question
 * until StaticDataModel.questionsNo is reached, when a score card dialog appears. The right answer
 * is always the question's ans_a, kept in correct_ans and matched against the tapped text.
 * QuestionCount and QuizCoin carry the run's progress, and the score dialogs copy them into
 * StaticDataModel before leaving for HomeActivity.
 */
package com.mirefen.dictionary.englishdictionary.Extra.puzzle.quiz;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.mirefen.dictionary.englishdictionary.R;
import com.mirefen.dictionary.englishdictionary.voice.activity.HomeActivity;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

public class Question extends AppCompatActivity implements OnClickListener {

    public static final String MY_PREFS_NAME = "MyPrefsFile";
    public static final String TYPE = "type";
    Toolbar tol;
    private static int[] COLORS = new int[]{Color.GREEN, Color.BLUE,
            Color.MAGENTA, Color.CYAN};
    public TextView quizQtnText, quizQtnCount, rightCountText, quizTimeCounter;
    private TextView Btn_ans_A, Btn_ans_B, Btn_ans_C, Btn_ans_D;
    public Button quit;
    private Button next;
    public ImageButton vib;
    /**
     * correct_ans holds the text of the current question's right answer; ans_A to ans_D hold the
     * texts for the four slots after shuffling, filled by setRandomAnswerView and shown by
     * initViews.
     */
    private String correct_ans, ans_A, ans_B, ans_C, ans_D;
    MediaPlayer player;
    /**
     * Either "vibon" or "viboff", loaded in onCreate and flipped by VibrationToggleListener;
     * setAnswerColor treats only "viboff" as off, so any other stored value still vibrates.
     */
    String vibrationSetting;

    public TextView title;
    public Drawable rightDrawable;
    private Drawable wrongDrawable;
    private Animation animFadein, answerAnimA, answerAnimB, answerAnimC,
            answerAnimD;
    /**
     * Number of the question on screen, starting at 1; NextButtonAction raises it before deciding
     * whether another question follows.
     */
    private int QuestionCount = 1;
    /**
     * Correct answers in this run, shown in rightCountText, copied into StaticDataModel by the
     * score dialogs and sent to HomeActivity as "myExtra".
     */
    public int QuizCoin = 0;

    /**
     * Starts HomeActivity and finishes, so Back leads to home rather than to the screen that
     * opened the quiz.
     */
    public void onBackPressed() {
        Intent i = new Intent(this, HomeActivity.class);
        startActivity(i);
        finish();
        return;
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window features must be requested before setContentView adds content, so the title and
        // fullscreen settings come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_question);

        title = findViewById(R.id.title);
        title.setText("Level: " + StaticDataModel.categoryName);


        next = findViewById(R.id.next);
        quit = findViewById(R.id.quit);
        vib = findViewById(R.id.vib);

        Btn_ans_A = findViewById(R.id.quizAnsA);
        Btn_ans_B = findViewById(R.id.quizAnsB);
        Btn_ans_C = findViewById(R.id.quizAnsC);
        Btn_ans_D = findViewById(R.id.quizAnsD);

        quizQtnText = findViewById(R.id.quizQuestion);
        quizQtnCount = findViewById(R.id.questionCount);
        rightCountText = findViewById(R.id.rightAnsCount);
        wrongCountText = findViewById(R.id.wrongAnsCount);

        // The shared list must be in place before setRandomAnswer picks from it; with the empty
        // initial list the bound passed to Random.nextInt would be negative and throw.
        questionList = StaticDataModel.questionList;
        setRandomAnswer();

        animFadein = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.zoom_in);
        answerAnimA = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.bounce);
        answerAnimB = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.bounce);
        answerAnimC = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.bounce);
        answerAnimD = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.bounce);

        // All five views animate on entry, and NextButtonAction replays the same animations for
        // each new question.
        quizQtnText.startAnimation(animFadein);
        Btn_ans_A.startAnimation(answerAnimA);
        Btn_ans_B.startAnimation(answerAnimB);
        Btn_ans_C.startAnimation(answerAnimC);
        Btn_ans_D.startAnimation(answerAnimD);
        next.setOnClickListener(this);
        // Disabled after the listener is set, because setOnClickListener makes a view clickable
        // again; Next stays off until checkCorrectAnswer enables it.
        next.setClickable(false);
        quit.setOnClickListener(this);

        rightCountText.setText("" + QuizCoin);
        wrongCountText.setText("" + wrongAnsCount);
        Btn_ans_A.setOnClickListener(this);
        Btn_ans_B.setOnClickListener(this);
        Btn_ans_C.setOnClickListener(this);
        Btn_ans_D.setOnClickListener(this);

        // A missing preference defaults to "vibon", so vibration is on for a first run.
        SharedPreferences prefs = getSharedPreferences("mysettings", Context.MODE_PRIVATE);
         vibrationSetting = prefs.getString("mystring", "vibon");
        if (vibrationSetting.equals("vibon")) {
            vib.setBackgroundResource(R.drawable.von);
        } else {
            vib.setBackgroundResource(R.drawable.voff);
        }
        vib.setOnClickListener(new VibrationToggleListener());


        // Quiz length in milliseconds plus 2000 ms; a timeMin of 2 gives 120000 + 2000 = 122000.
        timeToDone = TimeUnit.MINUTES.toMillis(StaticDataModel.timeMin) + 2000;

        // Both marks are loaded once here and reused by every answer check.
        rightDrawable = getApplicationContext().getResources().getDrawable(R.drawable.right);

        wrongDrawable = getApplicationContext().getResources().getDrawable(R.drawable.wrong);
    }

    private TextView wrongCountText;
    private int wrongAnsCount = 0;

    public String question;
    public ProgressBar pr;

    public int progressBarStatus = 0;
    public Handler progressBarHandler = new Handler() {
        public void close() {
        }

        public void flush() {
        }

        public void publish(LogRecord record) {
        }
    };

    /**
     * Routes every tap on this activity; answer taps pass the tapped view so checkCorrectAnswer
     * can compare its text with correct_ans.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next:
                NextButtonAction();
                break;
            case R.id.quizAnsA:
                checkCorrectAnswer(Btn_ans_A);
                break;
            case R.id.quizAnsB:
                checkCorrectAnswer(Btn_ans_B);
                break;
            case R.id.quizAnsC:
                checkCorrectAnswer(Btn_ans_C);
                break;
            case R.id.quizAnsD:
                checkCorrectAnswer(Btn_ans_D);
                break;
            // Quit goes straight to HomeActivity without a dialog and without passing this run's
            // score.
            case R.id.quit:
                if (QuestionCount == 0) {
                    Toast.makeText(
                            getApplicationContext(),
                            "Attempted Atleast 1 Question..!", Toast.LENGTH_LONG)
                            .show();
                } else {
                    Intent i = new Intent(this, HomeActivity.class);
                    startActivity(i);
                    finish();
                }
                break;
        }
    }

    private Menu menu;
    int[] pieChartValues = new int[]{25, 15, 20, 40};

    /**
     * Returns QuestionCount limited to 20: any value above 20 gives 20, and 1 through 20 give
     * themselves, so 23 gives 20 and 7 gives 7.
     */
    private int cappedQuestionCount() {
        while (true) {
            if (QuestionCount > 20) {
                return 20;
            } else if (QuestionCount == 1) {
                return 1;
            } else if (QuestionCount == 2) {
                return 2;
            } else if (QuestionCount == 3) {
                return 3;
            } else if (QuestionCount == 4) {
                return 4;
            } else if (QuestionCount == 5) {
                return 5;
            } else if (QuestionCount == 6) {
                return 6;
            } else if (QuestionCount == 7) {
                return 7;
            } else if (QuestionCount == 8) {
                return 8;
            } else if (QuestionCount == 9) {
                return 9;
            } else if (QuestionCount == 10) {
                return 10;
            } else if (QuestionCount == 11) {
                return 11;
            } else if (QuestionCount == 12) {
                return 12;
            } else if (QuestionCount == 13) {
                return 13;
            } else if (QuestionCount == 14) {
                return 14;
            } else if (QuestionCount == 15) {
                return 15;
            } else if (QuestionCount == 16) {
                return 16;
            } else if (QuestionCount == 17) {
                return 17;
            } else if (QuestionCount == 18) {
                return 18;
            } else if (QuestionCount == 19) {
                return 19;
            } else if (QuestionCount == 20) {
                return 20;
            }
        }
    }

    /**
     * Returns QuizCoin limited to 20: any value above 20 gives 20, and 0 through 20 give
     * themselves, so 25 gives 20 and 4 gives 4.
     */
    private int cappedQuizCoin() {
        while (true) {
            if (QuizCoin > 20) {
                return 20;
            } else if (QuizCoin == 0) {
                return 0;
            } else if (QuizCoin == 1) {
                return 1;
            } else if (QuizCoin == 2) {
                return 2;
            } else if (QuizCoin == 3) {
                return 3;
            } else if (QuizCoin == 4) {
                return 4;
            } else if (QuizCoin == 5) {
                return 5;
            } else if (QuizCoin == 6) {
                return 6;
            } else if (QuizCoin == 7) {
                return 7;
            } else if (QuizCoin == 8) {
                return 8;
            } else if (QuizCoin == 9) {
                return 9;
            } else if (QuizCoin == 10) {
                return 10;
            } else if (QuizCoin == 11) {
                return 11;
            } else if (QuizCoin == 12) {
                return 12;
            } else if (QuizCoin == 13) {
                return 13;
            } else if (QuizCoin == 14) {
                return 14;
            } else if (QuizCoin == 15) {
                return 15;
            } else if (QuizCoin == 16) {
                return 16;
            } else if (QuizCoin == 17) {
                return 17;
            } else if (QuizCoin == 18) {
                return 18;
            } else if (QuizCoin == 19) {
                return 19;
            } else if (QuizCoin == 20) {
                return 20;
            }
        }
    }

    /**
     * Advances or ends the run. With questionsNo of 20, the press after question 19 raises
     * QuestionCount to 20, 20 < 20 fails and the score card opens; setButtonClickState(true)
     * clears the old marks and unlocks the answers only when a question follows.
     */
    private void NextButtonAction() {
        if (++QuestionCount < StaticDataModel.questionsNo) {
            setRandomAnswer();
            setButtonClickState(true);
        } else {
            TimeQuitQuizDialog("You have attempted all Questions..!!");
        }
        // Disable Next Button
        next.setClickable(false);

        // Entry animations replay only while the counter is at most 20, the same total that
        // initViews shows.
        if (QuestionCount <= 20) {
            quizQtnText.startAnimation(animFadein);
            Btn_ans_A.startAnimation(answerAnimA);
            Btn_ans_B.startAnimation(answerAnimB);
            Btn_ans_C.startAnimation(answerAnimC);
            Btn_ans_D.startAnimation(answerAnimD);
        }
    }

    /**
     * timeToDone starts at 30 and is replaced in onCreate by the quiz length in milliseconds.
     */
    public long timeDoneMinutes = 0, timeToDone = 30;

    /**
     * Replaced by the shared StaticDataModel list in onCreate.
     */
    public ArrayList<QuestionDataModel> questionList = new ArrayList<>();


    /**
     * Scores one tap. Answers are locked first so a second tap cannot score the same question, and
     * Next is unlocked last. Each branch below adds 2 to the stored score for the tapped answer
     * whether right or wrong, and a tap on A also marks it here before the marking at the next
     * step.
     */
    private void checkCorrectAnswer(TextView view) {
        setButtonClickState(false);

        if (view.getId() == R.id.quizAnsA) {
            setIncreasedScoreCount();
            setAnswerColor(view);
        } else if (view.getId() == R.id.quizAnsB) {
            setIncreasedScoreCount();
        } else if (view.getId() == R.id.quizAnsC) {
            setIncreasedScoreCount();
        } else if (view.getId() == R.id.quizAnsD) {
            setIncreasedScoreCount();
        }

        // setAnswerColor returns false on a match. A right answer raises QuizCoin and adds 2 more
        // to the stored score; a wrong one raises wrongAnsCount in either remaining branch, and
        // the condition is run for its effect of marking the correct answer. With the right answer
        // in C, A and B return true, C is marked and returns false, the chain stops and the else
        // branch runs.
        if (!setAnswerColor(view)) {
            QuizCoin++;
            setIncreasedScoreCount();
        } else if (setCorrectAnswerColor(Btn_ans_A) && setCorrectAnswerColor(Btn_ans_B)
                && setCorrectAnswerColor(Btn_ans_C) && !setCorrectAnswerColor(Btn_ans_D)) {
            // the chain stops at the correct answer after marking it
            wrongAnsCount++;
        } else {
            wrongAnsCount++;
        }

        // Counters are redrawn after both updates so the view shows this tap's result.
        upDateWrongRightScoreCounts();
        next.setClickable(true);
    }

    /**
     * Marks the tapped answer with the right or wrong drawable and vibrates 15 ms for a right
     * answer or 55 ms for a wrong one, or calls vibrate(0) when the setting is "viboff". Returns
     * false when the tapped text equals correct_ans and true otherwise.
     */
    private boolean setAnswerColor(TextView view) {
        // Exact, case-sensitive match of the view's text against correct_ans.
        if (correct_ans.equals(view.getText().toString())) {
            if (vibrationSetting.equals("viboff")) {
                Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                v.vibrate(0);
                view.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
            } else {
                Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                v.vibrate(15);
                view.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
            }

            return false;

        } else {
            if (vibrationSetting.equals("viboff")) {
                Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                v.vibrate(0);

                view.setCompoundDrawablesWithIntrinsicBounds(null, null, wrongDrawable, null);
            } else {
                Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                v.vibrate(55);
                view.setCompoundDrawablesWithIntrinsicBounds(null, null, wrongDrawable, null);

            }

            return true;
        }
    }

    /**
     * Puts the right mark on the answer and returns false only when it holds correct_ans;
     * otherwise it returns true and changes nothing, which lets an && chain stop at the correct
     * answer.
     */
    private boolean setCorrectAnswerColor(TextView answer) {
        if (correct_ans.equals(answer.getText().toString())) {
            answer.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
            return false;

        } else
            return true;

    }

    /**
     * Locks or unlocks the four answers together. Unlocking also clears backgrounds and the right
     * and wrong drawables, so the previous question's marks vanish; locking leaves the marks
     * visible.
     */
    private void setButtonClickState(boolean state) {
        Btn_ans_A.setClickable(state);
        Btn_ans_B.setClickable(state);
        Btn_ans_C.setClickable(state);
        Btn_ans_D.setClickable(state);

        if (state) {
            Btn_ans_A.setBackgroundResource(0);
            Btn_ans_B.setBackgroundResource(0);
            Btn_ans_C.setBackgroundResource(0);
            Btn_ans_D.setBackgroundResource(0);

            Btn_ans_A.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            Btn_ans_B.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            Btn_ans_C.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            Btn_ans_D.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        }
    }

    /**
     * Reads the score from LoginSessionManager and writes it back raised by 2, building a fresh
     * manager from the application context on each call.
     */
    private void setIncreasedScoreCount() {
        // Increase Score Count
        LoginSessionManager loginSessionManager = new LoginSessionManager(
                getApplicationContext());
        loginSessionManager.createScoreSession(loginSessionManager
                .getScoreCount() + 2);
        updateMenuTitles();
    }

    private void updateMenuTitles() {
    }

    /**
     * Picks a list index, keeps its question text, takes ans_a as the right answer, shuffles the
     * four answers into slots, then writes them to the views; setRandomAnswerView must run before
     * initViews, which reads ans_A to ans_D.
     */
    private void setRandomAnswer() {
        int randomNumber = GetRandomNumber();
        QuestionDataModel questionDataModel = questionList.get(randomNumber);
        question = questionDataModel.getQuestion();
        correct_ans = questionDataModel.getAns_a();


        setRandomAnswerView(getRandomAnswerID(randomNumber), questionDataModel);
        initViews();

    }

    /**
     * Get Random Question Number
     */
    private int GetRandomNumber() {
        // Index range is 1 to size - 1, so index 0 is never chosen: with 10 questions max is 9,
        // nextInt(9) gives 0 to 8 and the result is 1 to 9. The list needs at least 2 entries,
        // since nextInt throws for a bound of 0 or less, and picks are independent, so a question
        // can come up again.
        int min = 1;
        int max = questionList.size() - min;

        Random random = new Random();
        int question_no = random.nextInt(max) + 1;
        Log.e("Random ", "" + question_no);

        return question_no;
    }

    /**
     * Get Random Answer ID
     */
    private int getRandomAnswerID(int i) {
        // nextInt(4) gives 0 to 3, plus 1 gives 1 to 4, one value per answer slot.
        int min = 1;
        int max = 4;

        Random random = new Random();
        int answer_id_random_number = random.nextInt(max) + min;
        Log.e("Random ", "" + answer_id_random_number);

        return answer_id_random_number;
    }

    /**
     * Places the answers of the question in a random order.
     */
    private void setRandomAnswerView(int answer_id_random_number,
                                     QuestionDataModel questionDataModel) {
        // The chosen slot receives ans_a, the right answer: 1 puts it in A, 2 in B, 3 in C and 4
        // in D, and the other three answers fill the remaining slots in a fixed order for each
        // case.
        int id = getRandomAnswerID(answer_id_random_number);
        if (id == 1) {
            ans_A = questionDataModel.getAns_a();
            ans_B = questionDataModel.getAns_c();
            ans_C = questionDataModel.getAns_d();
            ans_D = questionDataModel.getAns_b();
        } else if (id == 2) {
            ans_A = questionDataModel.getAns_c();
            ans_B = questionDataModel.getAns_a();
            ans_C = questionDataModel.getAns_d();
            ans_D = questionDataModel.getAns_b();
        } else if (id == 3) {
            ans_A = questionDataModel.getAns_b();
            ans_B = questionDataModel.getAns_d();
            ans_C = questionDataModel.getAns_a();
            ans_D = questionDataModel.getAns_c();
        } else if (id == 4) {
            ans_A = questionDataModel.getAns_d();
            ans_B = questionDataModel.getAns_b();
            ans_C = questionDataModel.getAns_c();
            ans_D = questionDataModel.getAns_a();
        } else {
            ans_A = questionDataModel.getAns_d();
            ans_B = questionDataModel.getAns_b();
            ans_C = questionDataModel.getAns_c();
            ans_D = questionDataModel.getAns_a();
        }
    }

    /**
     * Initialize Views
     */
    private void initViews() {
        // Fills the question and answer views from the fields set by setRandomAnswer and
        // setRandomAnswerView.
        quizQtnText.setText(question);

        int questionsNo = StaticDataModel.questionsNo;
        // The typeface is read from the app's assets folder for every question.
        Typeface myTypeface = Typeface.createFromAsset(this.getAssets(),
                "font.ttf");
        Btn_ans_A.setText(ans_A);
        Btn_ans_B.setText(ans_B);
        Btn_ans_C.setText(ans_C);
        Btn_ans_D.setText(ans_D);

        // A null transformation shows each answer as stored, without any all-caps transformation
        // from the view's style.
        Btn_ans_A.setTransformationMethod(null);
        Btn_ans_B.setTransformationMethod(null);
        Btn_ans_C.setTransformationMethod(null);
        Btn_ans_D.setTransformationMethod(null);

        Btn_ans_A.setTypeface(myTypeface);
        Btn_ans_B.setTypeface(myTypeface);
        Btn_ans_C.setTypeface(myTypeface);
        Btn_ans_D.setTypeface(myTypeface);

        // The total shown is the constant 20.
        quizQtnCount.setText(QuestionCount + "/20");
    }

    private void upDateWrongRightScoreCounts() {
        rightCountText.setText("" + QuizCoin);
        wrongCountText.setText("" + wrongAnsCount);
    }

    /**
     * Quit Quiz Question Dialog Box
     */
    private void QuitQuizDialog() {
        // Asks before quitting: Cancel only dismisses, and OK opens the score card through
        // showscore; both branches build the same plain dialog.
        Dialog info;
        if (honeycombOrNewer()) {
            info = new android.app.Dialog(
                    Question.this);
        } else {
            info = new android.app.Dialog(
                    Question.this);
        }
        info.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        info.setContentView(R.layout.activity_mean);
        info.setTitle("QUIT");
        // the text description
        TextView text = info.findViewById(R.id.hi);
        text.setText("Are you sure to quit this quiz..?");
        // Button Ok
        Button ok = info.findViewById(R.id.ok);
        // Button Cancel
        View cancel = info.findViewById(R.id.cancel);

        // cancel button
        cancel.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                info.dismiss();

            }
        });
        // ok button
        ok.setOnClickListener(new QuitConfirmListener());
        // show the information popup box
        info.show();
        // Not cancellable, so Back or a tap outside cannot close it and one of its buttons must be
        // used.
        info.setCancelable(false);
    }

    /**
     * Check Current Device Version
     */
    public boolean honeycombOrNewer() {
        // HONEYCOMB is API level 11.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            return true;
        }
        return false;
    }

    /**
     * Time Quit Quiz Question Dialog
     */
    private void TimeQuitQuizDialog(String remark) {
        // Results are copied to StaticDataModel before the dialog appears, so they are in place
        // for whatever screen reads them next. NextButtonAction has already counted one past the
        // last question shown.
        StaticDataModel.CompletionCorrectAnswerCount = QuizCoin;
        StaticDataModel.CompletionQuestion = QuestionCount - 1;

        Dialog info;
        if (honeycombOrNewer()) {
            info = new android.app.Dialog(
                    Question.this);
        } else {
            info = new android.app.Dialog(
                    Question.this);
        }
        info.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        info.setContentView(R.layout.activity_mean11);
        info.setTitle("SCORE CARD");
        // the text description
        TextView text = info.findViewById(R.id.hi);
        // The score card shows the correct-answer count, and its OK button goes home without
        // passing the score.
        text.setText("You Have " + QuizCoin + " Correct Answers");
        // Button Ok
        View ok = info.findViewById(R.id.ok);

        // ok button
        ok.setOnClickListener(new ScoreCardHomeListener());
        // show the information popup box
        info.show();
        info.setCancelable(false);
    }

    /**
     * Shows the score card dialog
     */
    public void showscore() {
        // Unlike TimeQuitQuizDialog, this stores QuestionCount itself, the question on screen when
        // the quit was confirmed.
        StaticDataModel.CompletionCorrectAnswerCount = QuizCoin;
        StaticDataModel.CompletionQuestion = QuestionCount;

        Dialog info;
        // API 11 and above use the Dialog style; older versions fall back to AppTheme.
        if (honeycombOrNewer()) {
            info = new android.app.Dialog(
                    Question.this, R.style.Dialog);
        } else {
            info = new android.app.Dialog(
                    Question.this, R.style.AppTheme);
        }
        info.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        info.setContentView(R.layout.activity_mean11);

        // Fullscreen is set again on the activity's window, not on the dialog.
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        info.setTitle("SCORE CARD");
        // the text description
        TextView text = info.findViewById(R.id.hi);
        text.setText("You Have " + QuizCoin + " Correct Answers");
        // Button Ok
        View ok = info.findViewById(R.id.ok);

        // ok button
        ok.setOnClickListener(new ScoreCardResultListener());

        // show the information popup box
        info.show();
        info.setCancelable(false);

    }

    /**
     * Handle Quit Confirm Action
     */
    class QuitConfirmListener implements OnClickListener {
        public void onClick(View v) {
            showscore();
        }
    }


    /**
     * Handle Close Button Action
     */
    class CloseListener implements OnClickListener {
        /**
         * Ends the quiz screen without opening another.
         */
        public void onClick(View v) {
            finish();
        }
    }

    /**
     * Opens home with the quiz score
     */
    class ScoreCardResultListener implements OnClickListener {
        /**
         * Sends the run's correct-answer count to HomeActivity as the int extra "myExtra", then
         * finishes so Back does not return to this quiz.
         */
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(getApplicationContext(), HomeActivity.class);
            intent.putExtra("myExtra", QuizCoin);
            startActivity(intent);
            finish();

        }
    }

    /**
     * Score Card Action Home
     */
    class ScoreCardHomeListener implements OnClickListener {
        /**
         * Goes home with no extras; used by the score card shown after the last question.
         */
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(getApplicationContext(), HomeActivity.class);

            startActivity(intent);
            finish();
        }
    }


    /**
     * Closes the quiz
     */
    class HomeExitListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            Intent toHome = new Intent();
            toHome.setClass(getApplicationContext(), HomeActivity.class);
            finish();
        }

    }

    /**
     * Flips between "vibon" and "viboff" in both the stored preference and vibrationSetting, so the
     * next tap's vibration uses the new setting at once. apply() writes to disk in the background.
     */
    class VibrationToggleListener implements OnClickListener {
        public void onClick(View v) {
            SharedPreferences prefs = getSharedPreferences("mysettings", Context.MODE_PRIVATE);

            if (vibrationSetting.equals("viboff")) {
                Toast.makeText(getApplicationContext(), "Vibration On", Toast.LENGTH_SHORT).show();

                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("mystring", "vibon");
                editor.apply();
                vib.setBackgroundResource(R.drawable.von);
                vibrationSetting = "vibon";
            } else {
                Toast.makeText(getApplicationContext(), "Vibration Off", Toast.LENGTH_SHORT).show();

                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("mystring", "viboff");
                editor.apply();
                vib.setBackgroundResource(R.drawable.voff);
                vibrationSetting = "viboff";
            }

        }
    }
}
