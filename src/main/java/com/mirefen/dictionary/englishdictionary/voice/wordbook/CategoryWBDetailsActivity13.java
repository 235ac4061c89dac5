/*
 * Shows the first five birds of the bird list in a single-column RecyclerView. Only raw resource
 * ids and English names are kept, so Adepters13 is built from two arrays instead of three. Setup
 * otherwise follows the other word-book screens.
 */
package com.mirefen.dictionary.englishdictionary.voice.wordbook;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirefen.dictionary.englishdictionary.Adapter.Adepters13;
import com.mirefen.dictionary.englishdictionary.R;

public class CategoryWBDetailsActivity13 extends AppCompatActivity {
  RecyclerView listViewSentence;
  /**
   * Raw resource ids for Dove through Eagle, in the same order and under the same resource names
   * as the start of CategoryWBDetailsActivity's list.
   */
  int[] images1 =
          {
                  R.raw.dove,
                  R.raw.crow,
                  R.raw.cuckoo,
                  R.raw.duck,
                  R.raw.eagle

          };

  /**
   * English labels matched to images1 by index; this screen has no Devanagari array.
   */
  String[] names1 =
          {
                  "Dove",
                  "Crow",
                  "Cuckoo",
                  "Duck",
                  "Eagle"
          };

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_listview);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                         WindowManager.LayoutParams.FLAG_FULLSCREEN);

    listViewSentence = findViewById(R.id.listViewSentence);

    // Only two arrays are passed, so each row has just a resource id and an English name to bind.
    Adepters13 adapter = new Adepters13(this, images1, names1);
    listViewSentence.setAdapter(adapter);

    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
    listViewSentence.setLayoutManager(gridLayoutManager);

  }
}
