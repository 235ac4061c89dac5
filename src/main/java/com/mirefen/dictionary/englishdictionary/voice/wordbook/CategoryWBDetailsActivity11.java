/*
 * Lists vegetables in a single-column RecyclerView. Three parallel arrays hold each vegetable's
 * raw resource id, English name and Devanagari name. Adepters11 receives all three and binds them
 * by index. onCreate inflates the shared layout in fullscreen mode, then attaches the adapter and
 * the layout manager.
 */
package com.mirefen.dictionary.englishdictionary.voice.wordbook;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirefen.dictionary.englishdictionary.Adapter.Adepters11;
import com.mirefen.dictionary.englishdictionary.R;

public class CategoryWBDetailsActivity11 extends AppCompatActivity {
  RecyclerView listViewSentence;
  /**
   * Raw resource ids in display order. Entry i pairs with names1[i] and hindin1[i], so adding or
   * removing a vegetable must touch the same index in every array.
   */
  int[] images1 =
          {
                  R.raw.cabbage,
                  R.raw.carrot,
                  R.raw.cauliflower,
                  R.raw.chilly,
                  R.raw.ginger,
                  R.raw.lemon,
                  R.raw.potato,
                  R.raw.spinach,
                  R.raw.tomato,
                  R.raw.vegetable,
                  R.raw.gourd,
                  R.raw.bean,
                  R.raw.turnip,
                  R.raw.bulbousroot,
                  R.raw.luffa,
                  R.raw.vetches,
                  R.raw.beetroot,
                  R.raw.bellpepper,
                  R.raw.bitter_gourd,
                  R.raw.cucumber,
                  R.raw.french_beans,
                  R.raw.mushroom,
                  R.raw.okra

          };

  /**
   * The English labels copy the resource names exactly, underscores included. "bitter_gourd" is
   * shown with its underscore, paired with R.raw.bitter_gourd.
   */
  String[] names1 =
          {
                  "cabbage",
                  "carrot",
                  "cauliflower",
                  "chilly",
                  "ginger",
                  "lemon",
                  "potato",
                  "spinach",
                  "tomato",
                  "vegetable",
                  "gourd",
                  "bean",
                  "turnip",
                  "bulbousroot",
                  "luffa",
                  "vetches",
                  "beetroot",
                  "bellpepper",
                  "bitter_gourd",
                  "cucumber",
                  "french_beans",
                  "mushroom",
                  "okra"
          };

  /**
   * Devanagari labels in the same index order as names1. The blank line before the closing brace
   * adds no element.
   */
  String[] hindin1 =
          {
                  "पत्ता गोभी",
                  "गाजर",
                  "गोभी",
                  "सर्द",
                  "अदरक",
                  "नींबू",
                  "आलू",
                  "पालक",
                  "टमाटर",
                  "सबजी",
                  "लौकी",
                  "सेम",
                  "शलजम",
                  "बल्बसरूट",
                  "तोरई",
                  "वेच",
                  "चुकंदर",
                  "शिमला मिर्च",
                  "करेला",
                  "खीरा",
                  "फ्रेंच बीन्स",
                  "मशरूम",
                  "ओकरा"

          };

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Reuses activity_listview, so the list is found under the same listViewSentence id as on the
    // other word-book screens.
    setContentView(R.layout.activity_listview);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                         WindowManager.LayoutParams.FLAG_FULLSCREEN);

    listViewSentence = findViewById(R.id.listViewSentence);

    // The adapter pairs the arrays by position, so entry 1 shows R.raw.carrot with "carrot" and
    // the second Devanagari string.
    Adepters11 adapter = new Adepters11(this, images1, names1, hindin1);
    listViewSentence.setAdapter(adapter);

    // One span in vertical orientation with no reverse gives a single vertical column.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
    listViewSentence.setLayoutManager(gridLayoutManager);

  }
}
