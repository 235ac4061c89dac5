/*
 * Holds one word's text, and both equality and hash depend only on that text. It crosses a Parcel
 * as a single string, which CREATOR reads back in the order writeToParcel wrote it.
 */
package com.mirefen.dictionary.englishdictionary.voice.wordsearchgame.game;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A found word as GameStatus keeps it: equal words are one entry of its set.
 */
public class Word implements Parcelable {
    public static final Creator<Word> CREATOR = new Creator<Word>() {
        public Word createFromParcel(Parcel in) {
            return new Word(in.readString());
        }

        public Word[] newArray(int size) {
            return new Word[size];
        }
    };

    private final String word;

    public Word(String word) {
        this.word = word;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof rejects null and other types before the two texts are compared.
        return o instanceof Word && word.equals(((Word) o).word);
    }

    @Override
    public int hashCode() {
        return word.hashCode();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(word);
    }
}
