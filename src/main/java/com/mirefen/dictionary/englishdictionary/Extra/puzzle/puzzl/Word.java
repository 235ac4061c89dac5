package com.mirefen.dictionary.englishdictionary.Extra.puzzle.puzzl;

/**
 * One word to find in the grid. WordView marks it striked once it has drawn it struck through.
 */
public class Word {
    public boolean striked;
    private String text;
    private boolean solved;

    public Word(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public boolean isSolved() {
        return solved;
    }

    public void setSolved(boolean solved) {
        this.solved = solved;
    }
}
