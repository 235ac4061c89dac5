/*
 * Builds a full-screen, single-column list from 22 entries, each split across a raw resource ID,
 * an English label and a Hindi label at the same array index, and passes them to Adepters3 in
 * onCreate.
 */
package com.mirefen.dictionary.englishdictionary.voice.wordbook;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirefen.dictionary.englishdictionary.Adapter.Adepters3;
import com.mirefen.dictionary.englishdictionary.R;

public class CategoryWBDetailsActivity3 extends AppCompatActivity{

    RecyclerView listViewSentence;
    /**
     * R.raw.orange is the same resource that CategoryWBDetailsActivity2 references, so changing
     * that raw file affects both lists.
     */
    int[] images1 = {R.raw.apple, R.raw.banana, R.raw.chikoo, R.raw.coconut, R.raw.fruit, R.raw.grapes,
            R.raw.mango, R.raw.orange, R.raw.pine_apple, R.raw.watermelon,  R.raw.almond, R.raw.apricot, R.raw.cashew_nut,
            R.raw.fig, R.raw.pistachio_nuts, R.raw.raisin, R.raw.walnut, R.raw.custard_apple,  R.raw.guava,  R.raw.papaya,
            R.raw.pomegranate, R.raw.sugar_cane };
    /**
     * Labels need not match resource names (index 8 is R.raw.pine_apple with "pineapple", and
     * index 0 is the capitalized "Apple"), since only position links them. Keep all three arrays
     * at 22 items in the same order.
     */
    String[] names1 = {"Apple", "banana", "chikoo", "coconut", "fruit", "grapes", "mango", "orange", "pineapple", "watermelon",
            "almond", "apricot", "cashew nut", "fig", "pistachio nuts", "raisin", "walnut", "custardapple", "guava" , "papaya",
            "pomegranate", "sugarcane" };
    String[] hindin1={"सेब", "केला", "चीकू",
            "नारियल", "फल",
            "अंगूर", "आम", "संतरा",
            "अनानास", "तरबूज",
            "बादाम", "खुबानी",
            "काजू", "अंजीर",
            "पिस्ता नट", "किशमिश",
            "वाल्नेट", "शरीफा",
            "अमरूद", "पपीता",
            "अनार", "गन्ना"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        listViewSentence = findViewById(R.id.listViewSentence);

        Adepters3 adepter = new Adepters3(CategoryWBDetailsActivity3.this,images1,names1,hindin1);
        listViewSentence.setAdapter(adepter);
        // One span in VERTICAL orientation, not reversed, makes the grid lay items out as a plain
        // top-to-bottom list.
        RecyclerView.LayoutManager  layoutManager = new GridLayoutManager(CategoryWBDetailsActivity3.this, 1,
        GridLayoutManager.VERTICAL, false);
        listViewSentence.setLayoutManager(layoutManager);
    }
}
