/*
 * Shows 20 entries in a full-screen, one-column vertical list, built in onCreate by passing three
 * index-aligned arrays (raw resource IDs, English labels, Hindi labels) to Adepters6.
 */
package com.mirefen.dictionary.englishdictionary.voice.wordbook;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirefen.dictionary.englishdictionary.Adapter.Adepters6;
import com.mirefen.dictionary.englishdictionary.R;

public class CategoryWBDetailsActivity6 extends AppCompatActivity{

    RecyclerView listViewSentence;
    /**
     * These 20 items line up with names1 and hindin1 by index; for example, index 13 is
     * R.raw.clock, "clock" and the fourteenth Hindi string. The three arrays must grow or shrink
     * together.
     */
    int[] images1 = {R.raw.bed,R.raw.bucket,R.raw.ceiling, R.raw.chair,R.raw.cup,R.raw.door,R.raw.fan,R.raw.house,
            R.raw.knife,R.raw.saucer,R.raw.spoon,R.raw.table,R.raw.window,R.raw.clock, R.raw.candle,R.raw.sack,
            R.raw.sieve,R.raw.soap,R.raw.umbrella,R.raw.utensil};
    String[] names1 = {"bed","bucket","ceiling", "chair","cup","door","fan","house","knife","saucer",
            "spoon","table","window","clock", "candle","sack","sieve","soap","umbrella","utensil"};

    String[] hindin1={"बिस्तर", "बाल्टी",
            "अधिकतम सीमा", "कुरसी",
            "कप", "द्वार",
            "पंखा", "मकान",
            "चाकू", "तश्तरी",
            "चम्मच", "टेबल",
            "खिड़की", "घड़ी",
            "मोमबत्ती", "थैला",
            "चलनी", "साबुन",
            "छाता", "बर्तन"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        listViewSentence = findViewById(R.id.listViewSentence);

        // The activity itself is passed as the context, along with the three arrays this class
        // holds.
        Adepters6 adepter = new Adepters6(CategoryWBDetailsActivity6.this,images1,names1,hindin1);
        listViewSentence.setAdapter(adepter);
        // With a span count of 1 and VERTICAL orientation, the grid has a single column and
        // scrolls top to bottom; false keeps the first item at the top.
        RecyclerView.LayoutManager  layoutManager = new GridLayoutManager(CategoryWBDetailsActivity6.this, 1,
                GridLayoutManager.VERTICAL, false);
        listViewSentence.setLayoutManager(layoutManager);
    }
}
