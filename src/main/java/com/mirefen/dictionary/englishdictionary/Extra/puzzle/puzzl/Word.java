package com.mirefen.dictionary.englishdictionary.Extra.puzzle.puzzl;

// SKELETON: to be written for real by the word-search work.
public class Word {
    public boolean striked;
    private String text;
    private boolean solved;

    public String getText() {
        return text;
    }

    public boolean isSolved() {
        return solved;
    }
}
