/*
 * Shows 13 entries in a full-screen vertical list, passing matching arrays of raw resource IDs,
 * English labels and Hindi labels to Adepters4 when the activity is created.
 */
package com.mirefen.dictionary.englishdictionary.voice.wordbook;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirefen.dictionary.englishdictionary.Adapter.Adepters4;
import com.mirefen.dictionary.englishdictionary.R;

public class CategoryWBDetailsActivity4 extends AppCompatActivity{

    RecyclerView listViewSentence;
    /**
     * Each array has 13 items. The entry at index 9, for example, is R.raw.teakwood with
     * "teakwood" and the tenth Hindi string, so an edit to one array needs the same edit at the
     * same index in the other two.
     */
    int[] images1 = {R.raw.bamboo, R.raw.banana_tree, R.raw.coconut_tree, R.raw.custard_apple_tree, R.raw.fig_tree,
            R.raw.guava_tree, R.raw.jujube_tree, R.raw.mango_tree, R.raw.palm_tree, R.raw.teakwood,
            R.raw.neem_tree, R.raw.pine_apple_tree, R.raw.pomegranate_tree};
    String[] names1 = {"bamboo", "banana tree", "coconut tree", "custardapple tree", "fig tree",
            "guava tree", "jujube tree", "mango tree", "palm tree", "teakwood",
            "neem tree", "pineapple tree", "pomegranate tree"};
    String[] hindin1={"बांस", "केले का पेड़", "नारियल का पेड़", "कस्टर्डएप्पल का पेड़", "बड़ का पेड़",
            "अमरूद का पेड़", "बेर का पेड़", "आम का पेड़", "ताड़ का वृक्ष", "सागौन की लकड़ी",
            "नीम का वृक्ष", "अनानास का पौधा", "अनार का पेड़"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview);

        // setFlags changes only the FLAG_FULLSCREEN bit given as the mask, which hides the status
        // bar and leaves the other window flags as they are.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        listViewSentence = findViewById(R.id.listViewSentence);

        Adepters4 adepter = new Adepters4(CategoryWBDetailsActivity4.this,images1,names1,hindin1);
        listViewSentence.setAdapter(adepter);
        RecyclerView.LayoutManager  layoutManager = new GridLayoutManager(CategoryWBDetailsActivity4.this, 1,
                GridLayoutManager.VERTICAL, false);
        listViewSentence.setLayoutManager(layoutManager);
    }
}
