/*
 * Lists a fixed set of birds in a single-column RecyclerView. Three parallel arrays hold, for each
 * bird, a raw resource id, an English name and a Devanagari name. All three go to Adepters
 * together, which binds each row. onCreate inflates the shared activity_listview layout in
 * fullscreen mode, then attaches the adapter and the layout manager.
 */
package com.mirefen.dictionary.englishdictionary.voice.wordbook;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirefen.dictionary.englishdictionary.Adapter.Adepters;
import com.mirefen.dictionary.englishdictionary.R;

public class CategoryWBDetailsActivity extends AppCompatActivity {
  RecyclerView listViewSentence;
  /**
   * Raw resource ids, one per bird. Position i belongs with names[i] and hindin[i], so an entry
   * added or removed here must be added or removed at the same position in both string arrays.
   */
  int[] images =
          {
                  R.raw.dove,
                  R.raw.crow,
                  R.raw.cuckoo,
                  R.raw.duck,
                  R.raw.eagle,
                  R.raw.hawk,
                  R.raw.hen,
                  R.raw.nightingale,
                  R.raw.parrot,
                  R.raw.peacock,
                  R.raw.pigeon,
                  R.raw.cock,
                  R.raw.sparrow,
                  R.raw.swan,
                  R.raw.vulture,
                  R.raw.jackdaw,
                  R.raw.owl,
                  R.raw.kite,
                  R.raw.woodpecker,
                  R.raw.ostrich,
                  R.raw.crane,
                  R.raw.whitethroatedkingfisher,
                  R.raw.commonmyna,
                  R.raw.indiangreyhornbill,
                  R.raw.commontailorbird

          };

  /**
   * English labels, kept as written, in the same order as images. For example, index 1 pairs
   * "Crow" with R.raw.crow.
   */
  String[] names =
          {
                  "Dove",
                  "Crow",
                  "Cuckoo",
                  "Duck",
                  "Eagle",
                  "Hawk",
                  "Hen",
                  "NightIngale",
                  "Parrot",
                  "Peacock",
                  "Pigeon",
                  "Cock",
                  "Sparrow",
                  "Swan",
                  "Vulture",
                  "Jackdaw",
                  "Owl",
                  "Kite",
                  "Woodpecker",
                  "Ostrich",
                  "Crane",
                  "Whitet hroated kingfisher",
                  "Commonmyna",
                  "Indian grey hornbill",
                  "Common tailor bird"
          };

  /**
   * Devanagari labels in the same index order as names. Some entries end with a trailing space,
   * and that space is part of the string handed to the adapter.
   */
  String[] hindin =
          {
                  "कबूतर",
                  "कौआ",
                  "कोयल",
                  "बतख ",
                  "चील ",
                  "बाज ",
                  "मुर्गी ",
                  "बुलबुल ",
                  "तोता ",
                  "मोर ",
                  "कबूतर ",
                  "मुर्गा ",
                  "गोरेया ",
                  "हंस ",
                  "गिद्ध ",
                  "एक प्रकार की पक्षी",
                  "उल्लू",
                  "चील",
                  "कंठफोड़वा",
                  "सुतुरमुर्ग",
                  "सरस",
                  "राम चिरैया",
                  "मैना",
                  "धनेश",
                  "दर्जिन चिड़िया"
          };

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Reuses the activity_listview layout, which must contain a view with id listViewSentence that
    // is a RecyclerView for the cast on assignment to succeed.
    setContentView(R.layout.activity_listview);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                         WindowManager.LayoutParams.FLAG_FULLSCREEN);


    listViewSentence = findViewById(R.id.listViewSentence);

    // The three arrays are passed by reference, so this activity's fields are the adapter's source
    // data.
    Adepters adapter = new Adepters(this, images, names, hindin);
    listViewSentence.setAdapter(adapter);

    // Arguments are one span, vertical orientation and no reverse, so the grid behaves like a
    // plain vertical list.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
    // The RecyclerView shows no rows until both an adapter and a layout manager are set. Both are
    // in place before the first layout pass, which comes after onCreate returns.
    listViewSentence.setLayoutManager(gridLayoutManager);


  }
}
