package com.mirefen.dictionary.englishdictionary.Extra.puzzle.puzzl;

// SKELETON: to be written for real by the word-search work.
public class GameActivity extends BaseActivity {
}
