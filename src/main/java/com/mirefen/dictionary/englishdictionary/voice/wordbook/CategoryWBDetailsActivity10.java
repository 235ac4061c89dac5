/*
 * Lists body parts in a single-column RecyclerView. Three parallel arrays hold each part's raw
 * resource id, lowercase English name and Devanagari name. Adepters10 receives all three arrays
 * and binds them by index. onCreate inflates the shared layout in fullscreen mode, then attaches
 * the adapter and a one-column vertical GridLayoutManager.
 */
package com.mirefen.dictionary.englishdictionary.voice.wordbook;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirefen.dictionary.englishdictionary.Adapter.Adepters10;
import com.mirefen.dictionary.englishdictionary.R;

public class CategoryWBDetailsActivity10 extends AppCompatActivity {
  RecyclerView listViewSentence;
  /**
   * Raw resource ids in display order. Entry i belongs with names1[i] and hindin1[i], so any
   * change here must be made at the same index in both label arrays.
   */
  int[] images1 =
          {
                  R.raw.elbow,
                  R.raw.cheek,
                  R.raw.chest,
                  R.raw.ear,
                  R.raw.eye,
                  R.raw.face,
                  R.raw.finger,
                  R.raw.forehead,
                  R.raw.hair,
                  R.raw.hand,
                  R.raw.head,
                  R.raw.leg,
                  R.raw.lip,
                  R.raw.nail,
                  R.raw.neck,
                  R.raw.nose,
                  R.raw.palm,
                  R.raw.shoulder,
                  R.raw.belly,
                  R.raw.thigh,
                  R.raw.thumb,
                  R.raw.tongue,
                  R.raw.teeth,
                  R.raw.toe

          };

  /**
   * English labels in lower case, matching the resource names in images1. The comma after "toe" is
   * allowed in a Java array initializer and adds no element.
   */
  String[] names1 =
          {
                  "elbow",
                  "cheek",
                  "chest",
                  "ear",
                  "eye",
                  "face",
                  "finger",
                  "forehead",
                  "hair",
                  "hand",
                  "head",
                  "leg",
                  "lip",
                  "nail",
                  "neck",
                  "nose",
                  "palm",
                  "shoulder",
                  "belly",
                  "thigh",
                  "thumb",
                  "tongue",
                  "teeth",
                  "toe",

          };

  /**
   * Devanagari labels in the same index order. As with names1, the trailing comma after the last
   * entry creates no extra element.
   */
  String[] hindin1 =
          {
                  "कोहनी",
                  "गाल",
                  "छाती",
                  "कान",
                  "आंख",
                  "चेहरा",
                  "उंगली",
                  "माथा",
                  "केश",
                  "हाथ",
                  "सिर",
                  "टांग",
                  "ओंठ",
                  "नाखून",
                  "गरदन",
                  "नाक",
                  "हथेली",
                  "कंधा",
                  "पेट",
                  "जांघ",
                  "अंगूठे",
                  "जुबान",
                  "दांत",
                  "पैर की अंगुली",

          };

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_listview);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                         WindowManager.LayoutParams.FLAG_FULLSCREEN);

    listViewSentence = findViewById(R.id.listViewSentence);

    // The adapter reads all three arrays by position, so their orders must match.
    Adepters10 adapter = new Adepters10(this, images1, names1, hindin1);
    listViewSentence.setAdapter(adapter);

    // One span, vertical orientation and no reverse, which gives a single column read from top to
    // bottom.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
    listViewSentence.setLayoutManager(gridLayoutManager);

  }
}
