package com.mirefen.dictionary.englishdictionary.Extra.idioms;

import android.content.Context;

import java.util.ArrayList;

// SKELETON: to be written for real by the idioms work.
public class TestAdapter {
    public TestAdapter(Context context) {
    }

    public TestAdapter createDatabase() {
        return this;
    }

    public TestAdapter open() {
        return this;
    }

    public void close() {
    }

    public ArrayList<categories> getListCategories() {
        return new ArrayList<>();
    }

    public ArrayList<idiom> getListidiom(String categoryId) {
        return new ArrayList<>();
    }

    public ArrayList<idiom> getListidiomFavorite(Context context) {
        return new ArrayList<>();
    }
}
