/*
 * Shows a Word's text and marks solved words with strikethrough text at 0.2 alpha, while unsolved
 * words are drawn at full alpha. Each setWord variant sets the text and then calls strike, which
 * fades the view once and records the word as striked, or unstrike. onDraw reapplies the
 * strikethrough flag for every solved word. It uses stillAlpha to snap an already-striked word to
 * 0.2 alpha without animating.
 */
package com.mirefen.dictionary.englishdictionary.Extra.puzzle.puzzl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewPropertyAnimator;

public class WordView extends CustomTextView {

    private Word word;
    /**
     * Set only by unstrike; it tells the next onDraw that a solved, already-striked word must jump
     * to 0.2 alpha instantly.
     */
    private boolean stillAlpha;

    public WordView(Context context) {
        super(context);
    }

    public WordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setWord(Word word) {
        this.word = word;
        if (this.word != null) {
            setText(this.word.getText());
            // A solved word that is already striked goes to unstrike, so onDraw snaps it faded
            // instead of replaying the fade.
            if (this.word.isSolved() && !this.word.striked) {
                strike();
            } else {
                unstrike();
            }
        }
    }

    public void setWord(Word word, boolean off, int number) {
        this.word = word;
        if (this.word != null) {
            if (off) {
                String off_w = this.word.getText();
                // Throws if number is outside the text's range.
                char c = off_w.charAt(number);
                String ch = "" + c;
                // Every occurrence of the letter is hidden: "apple" with number 1 becomes "a__le".
                off_w = off_w.replace(ch, "_");
                setText(off_w);

            } else {
                setText(this.word.getText());
            }
            if (this.word.isSolved() && !this.word.striked) {
                strike();
            } else {
                unstrike();
            }
        }
    }

    public void strike() {
        // Already struck, so it redraws without animating again.
        if (word != null && word.isSolved() && word.striked) {
            stillAlpha = false;
            invalidate();
        } else if (word != null) {
            stillAlpha = false;
            this.word.striked = true;
            ViewPropertyAnimator animator = animate().alpha(0.2f);
            animator.setDuration(300);
            animator.start();
        }
    }

    public void unstrike() {
        stillAlpha = true;
        // Cleared here, but onDraw sets it again for any solved word.
        setPaintFlags(getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (word != null && word.isSolved()) {
            // Set before super.onDraw so the text is painted struck through.
            setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            super.onDraw(canvas);
            if (stillAlpha && this.word.striked && this.word.isSolved()) {
                ViewPropertyAnimator animator = animate().alpha(0.2f);
                animator.setDuration(0);
                animator.start();
                stillAlpha = false;
            }
        } else {
            stillAlpha = false;
            // Restores full alpha after an earlier fade.
            animate().alpha(1.0f).start();
            super.onDraw(canvas);
        }
    }
}
