/*
 * Lists a fixed set of animals in a single-column RecyclerView. Three parallel arrays give each
 * animal a raw resource id, an English name and a Devanagari name. All three go to Adepters1
 * together, which builds each row. onCreate inflates the shared activity_listview layout in
 * fullscreen mode, then attaches the adapter and the layout manager.
 */
package com.mirefen.dictionary.englishdictionary.voice.wordbook;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirefen.dictionary.englishdictionary.Adapter.Adepters1;
import com.mirefen.dictionary.englishdictionary.R;

public class CategoryWBDetailsActivity1 extends AppCompatActivity {
  RecyclerView listViewSentence;
  /**
   * Raw resource ids in display order. Entry i belongs with names1[i] and hindin1[i], so inserting
   * an animal means inserting at the same index in all three arrays. The blank line inside the
   * initializer is only spacing and adds no element.
   */
  int[] images1 =
          {
                  R.raw.lion,
                  R.raw.horse,
                  R.raw.bear,
                  R.raw.buffalo,
                  R.raw.bullock,
                  R.raw.camel,
                  R.raw.cat,
                  R.raw.cow,
                  R.raw.crocodile,
                  R.raw.deer,
                  R.raw.dog,
                  R.raw.donkey,
                  R.raw.elephant,
                  R.raw.fox,
                  R.raw.goat,
                  R.raw.giraffe,
                  R.raw.monkey,
                  R.raw.sheep,
                  R.raw.tiger,
                  R.raw.buck,
                  R.raw.frog,
                  R.raw.hare,
                  R.raw.jackal,
                  R.raw.leopard,
                  R.raw.lizard,
                  R.raw.panther,
                  R.raw.rabbit,
                  R.raw.snake,
                  R.raw.stag,
                  R.raw.tigress,
                  R.raw.wolf,
                  R.raw.lamb,
                  R.raw.mouse,
                  R.raw.pig,

                  R.raw.squirrel,
                  R.raw.bull,
                  R.raw.chimpanzee,
                  R.raw.colt,
                  R.raw.cub,
                  R.raw.hippopotamus,
                  R.raw.kangaroo,
                  R.raw.kitten,
                  R.raw.ox,
                  R.raw.puppy,
                  R.raw.reptile,
                  R.raw.zebra

          };

  /**
   * English labels in the same order as images1; for example, index 0 pairs "Lion" with
   * R.raw.lion. The blank lines here add no elements either, so the indexes still line up with
   * images1.
   */
  String[] names1 =
          {
                  "Lion",
                  "Horse",
                  "Bear",
                  "Buffalo",
                  "Bullock",
                  "Camel",
                  "Cat",
                  "Cow",
                  "Crocodile",
                  "Deer",
                  "Dog",
                  "Donkey",
                  "Elephant",
                  "Fox",
                  "Goat",
                  "Giraffe",
                  "Monkey",
                  "Sheep",
                  "Tiger",
                  "Buck",
                  "Frog",
                  "Hare",
                  "Jackal",
                  "Leopard",
                  "Lizard",
                  "Panther",
                  "Rabbit",
                  "Snake",
                  "Stag",
                  "Tigress",
                  "Wolf",
                  "Lamb",
                  "Mouse",
                  "Pig",

                  "Squirrel",
                  "Bull",
                  "Chimpanzee",
                  "Colt",
                  "Cub",
                  "Hippopotamus",
                  "Kangaroo",
                  "Kitten",
                  "Ox",
                  "Puppy",
                  "Reptile",

                  "Zebra"
          };

  /**
   * Devanagari labels in the same index order as names1. The same string may appear at more than
   * one index, because each entry is matched only by its position.
   */
  String[] hindin1 =
          {
                  "सिंह",
                  "घोड़ा",
                  "भालू",
                  "भेंस",
                  "बैल",
                  "ऊंट",
                  "बिल्ली",
                  "गाय",
                  "मगरमच्छ",
                  "हिरन",
                  "कुत्ता",
                  "गधा",
                  "हाथी",
                  "लोमड़ी",
                  "बकरी",
                  "जिराफ़",
                  "बंदर",
                  "भेड़",
                  "बाघ",
                  "हरिण",
                  "मेढक",
                  "खरगोश",
                  "सियार",
                  "दीपदा",
                  "छिपकली",
                  "तेंदुआ",
                  "खरगोश",
                  "साँप",
                  "बारहसिंगा",
                  "शेरनी",
                  "भेड़िया",
                  "मेमना",
                  "चूहा",
                  "सूअर",

                  "गिलहरी",
                  "सांड",
                  "चिंपांज़ी",
                  "बछेड़ा",
                  "पशुशावक",
                  "दरियाई घोड़ा",
                  "कंगेरू",
                  "बिल्ली का बच्चा",
                  "बैल",
                  "कुत्ते का बच्चा",
                  "साँप",
                  "ज़ेबरा"
          };

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Uses the same layout as the other word-book lists, so the RecyclerView is found under the id
    // listViewSentence.
    setContentView(R.layout.activity_listview);
    // Sets the fullscreen window flag, which hides the status bar for this screen.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                         WindowManager.LayoutParams.FLAG_FULLSCREEN);

    listViewSentence = findViewById(R.id.listViewSentence);

    // The arrays are handed over as references, so this activity's fields are the data the adapter
    // binds.
    Adepters1 adapter = new Adepters1(this, images1, names1, hindin1);
    listViewSentence.setAdapter(adapter);

    // One span in vertical orientation with no reverse lays the rows out as a single vertical
    // column.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
    // Setting the layout manager after the adapter is enough, because no layout happens until
    // onCreate has returned.
    listViewSentence.setLayoutManager(gridLayoutManager);

  }
}
