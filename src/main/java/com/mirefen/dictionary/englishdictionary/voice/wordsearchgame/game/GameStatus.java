package com.mirefen.dictionary.englishdictionary.voice.wordsearchgame.game;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * This class is used to store and restore the status
 * of the current game. Specifically, it will keep track of
 * which words have been found.
 *
 */
class GameStatus extends View.BaseSavedState {
    public static final Creator<GameStatus> CREATOR
            = new Creator<GameStatus>() {
        public GameStatus createFromParcel(Parcel in) {
            return new GameStatus(in);
        }

        public GameStatus[] newArray(int size) {
            return new GameStatus[size];
        }
    };
    public Set<Word> foundWords;

    /**
     * Construct an empty status.
     */
    GameStatus() {
        super(EMPTY_STATE);
        foundWords = new HashSet<Word>();
    }

    /**
     * Construct the status from a parcel.
     *
     * @param in the parcel from which to read.
     */
    private GameStatus(Parcel in) {
        super(in);
        foundWords = new HashSet<Word>();
        // Reads in the order writeToParcel wrote: super state first, then the words. Word's class
        // loader is needed to unparcel them.
        for (Parcelable p : in.readParcelableArray(Word.class.getClassLoader())) {
            foundWords.add((Word) p);
        }
    }

    /**
     * Leaves foundWords null, so it must be assigned before writeToParcel calls toArray on it.
     */
    GameStatus(Parcelable superState) {
        super(superState);
    }

    /**
     * Write the status to a parcel.
     *
     * @param out   the parcel to which to write data.
     * @param flags optional flags.
     */
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // The words come from a set, so duplicates are dropped and their order is not kept.
        out.writeParcelableArray(foundWords.toArray(new Word[0]), flags);
    }
}
