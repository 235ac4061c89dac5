/*
 * Shows a fixed list of sixteen creatures in a RecyclerView on a full-screen screen. Three
 * parallel arrays hold, for each position, a raw resource ID, an English name and a
 * Devanagari-script word. All three arrays go to an Adepters9 instance that becomes the adapter,
 * and a one-column vertical grid manager lays the rows out.
 */
package com.mirefen.dictionary.englishdictionary.voice.wordbook;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirefen.dictionary.englishdictionary.Adapter.Adepters9;
import com.mirefen.dictionary.englishdictionary.R;

public class CategoryWBDetailsActivity9 extends AppCompatActivity {
    RecyclerView listViewSentence;
    /**
     * The three arrays are matched by position, so an entry added, removed or moved in one must be
     * changed the same way in the other two. Each array now holds 16 items, and the trailing comma
     * adds none.
     */
    int[] images1 = {R.raw.mosquito,R.raw.ant,R.raw.bed_bug, R.raw.beetle,R.raw.butterfly,R.raw.chameleon,R.raw.cockroach,R.raw.flea,
            R.raw.fly,R.raw.locust,R.raw.louse,R.raw.snail,R.raw.spider, R.raw.lizard, R.raw.snake, R.raw.termite,};
    String[] names1 = {"mosquito","ant", "bed_bug", "beetle", "butterfly", "chameleon", "cockroach", "flea",
            "fly", "locust", "louse", "snail", "spider","lizard", "snake", "termite"};
    String[] hindin1 ={"मच्छर","चींटी", "खटमल", "भृंग", "तितली", "गिरगिट", "तिलचट्टा", "देहिका",
            "उड़ना", "टिड्डी", "जूं", "घोंघा", "मकड़ी","छिपकली", "साँप", "दीमक"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        listViewSentence = findViewById(R.id.listViewSentence);

        Adepters9 adepters = new Adepters9(this, images1, names1, hindin1);
        listViewSentence.setAdapter(adepters);
        // A span count of 1 with VERTICAL orientation puts one item on each row, the same layout a
        // LinearLayoutManager would give.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(CategoryWBDetailsActivity9.this, 1, LinearLayoutManager.VERTICAL, false);
        listViewSentence.setLayoutManager(gridLayoutManager);
    }
}
