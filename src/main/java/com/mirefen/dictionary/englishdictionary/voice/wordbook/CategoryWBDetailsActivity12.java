/*
 * Lists six gems in a single-column RecyclerView. Adepters12 receives three parallel arrays of raw
 * resource ids, English names and Devanagari names and binds them by index. onCreate uses the
 * shared layout and setup steps of the other word-book lists.
 */
package com.mirefen.dictionary.englishdictionary.voice.wordbook;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirefen.dictionary.englishdictionary.Adapter.Adepters12;
import com.mirefen.dictionary.englishdictionary.R;

public class CategoryWBDetailsActivity12 extends AppCompatActivity {
  RecyclerView listViewSentence;
  /**
   * Entry i goes with names1[i] and hindin1[i]; the extra blank lines add no elements.
   */
  int[] images1 =
          {
                  R.raw.diamond,
                  R.raw.emerald,
                  R.raw.jewel,
                  R.raw.pearl,
                  R.raw.ruby,
                  R.raw.topaz


          };

  String[] names1 =
          {
                  "diamond",
                  "emerald",
                  "jewel",
                  "pearl",
                  "ruby",
                  "topaz"

          };

  /**
   * The blank line after the opening brace adds no element, so "हीरा" is still index 0 and pairs
   * with "diamond".
   */
  String[] hindin1 =
          {

                  "हीरा",
                  "पन्ना",
                  "गहना",
                  "मोती",
                  "माणिक",
                  "टोपाज़"

          };

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_listview);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                         WindowManager.LayoutParams.FLAG_FULLSCREEN);

    listViewSentence = findViewById(R.id.listViewSentence);

    Adepters12 adapter = new Adepters12(this, images1, names1, hindin1);
    listViewSentence.setAdapter(adapter);

    // One span, vertical orientation, no reverse: a single column of rows.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
    listViewSentence.setLayoutManager(gridLayoutManager);

  }
}
