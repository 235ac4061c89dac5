/*
 * Presents 13 entries as a full-screen, single-column list, pairing raw resource IDs, English
 * labels and Hindi labels by array index and passing them to Adepters8 in onCreate.
 */
package com.mirefen.dictionary.englishdictionary.voice.wordbook;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirefen.dictionary.englishdictionary.Adapter.Adepters8;
import com.mirefen.dictionary.englishdictionary.R;

public class CategoryWBDetailsActivity8 extends AppCompatActivity{

    RecyclerView listViewSentence;
    /**
     * These 13 items match names1 and hindin1 one for one: index 10 is R.raw.hundred with
     * "hundred", and index 11 is R.raw.onethousand with "onethousand". Keep the three arrays the
     * same length and order.
     */
    int[] images1 = {R.raw.one,R.raw.two,R.raw.three, R.raw.four,R.raw.five,R.raw.six,R.raw.seven,R.raw.eight,
            R.raw.nine,R.raw.ten,R.raw.hundred,R.raw.onethousand,R.raw.million};
    String[] names1 = {"one","two","three", "four","five","six","seven","eight","nine","ten",
            "hundred","onethousand","million"};
    String[] hindin1={"एक", "दो",
            "तीन", "चार",
            "पांच", "छह",
            "सात", "आठ",
            "नौ", "दस",
            "सओ", "एक हजार",
            "दस लाख"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // listViewSentence must come from activity_listview, which is inflated just above; calling
        // findViewById before setContentView would find nothing.
        listViewSentence = findViewById(R.id.listViewSentence);

        Adepters8 adepter = new Adepters8(CategoryWBDetailsActivity8.this,images1,names1,hindin1);
        listViewSentence.setAdapter(adepter);
        RecyclerView.LayoutManager  layoutManager = new GridLayoutManager(CategoryWBDetailsActivity8.this, 1,
                GridLayoutManager.VERTICAL, false);
        listViewSentence.setLayoutManager(layoutManager);
    }
}
