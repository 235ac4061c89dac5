package com.mirefen.dictionary.englishdictionary.voice.wordsearchgame.game;

import android.os.Parcel;
import android.os.Parcelable;

// SKELETON: to be written for real by the word-search work.
public class Word implements Parcelable {
    public static final Creator<Word> CREATOR = new Creator<Word>() {
        public Word createFromParcel(Parcel in) {
            return new Word();
        }

        public Word[] newArray(int size) {
            return new Word[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
    }
}
