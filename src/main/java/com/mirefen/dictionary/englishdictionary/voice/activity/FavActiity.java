package com.mirefen.dictionary.englishdictionary.voice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.mirefen.dictionary.englishdictionary.R;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.ActivityDic.DicFragmentBookmark;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.ContentFragmentListSort;

/**
 * What the user keeps: the bookmarked words (DicFragmentBookmark) above the short list of saved
 * sentences and phrases (ContentFragmentListSort), both on one screen.
 */
public class FavActiity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fav_activity_lists);
        // After a restore the fragment manager puts both fragments back by itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frameFavBookmark, new DicFragmentBookmark())
                    .add(R.id.frameFavShortList, new ContentFragmentListSort())
                    .commit();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The short list shares the bookmarks' layout but has no delete-all of its own.
        findViewById(R.id.frameFavShortList).findViewById(R.id.imageViewDeleteAll).setVisibility(View.GONE);
    }

    /** Home closed itself when it opened this screen, so back starts it again, as history's back does. */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, HomeActivity.class));
    }
}
