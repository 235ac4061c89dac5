/*
 * Shows a full-screen, single-column scrolling list of entries. Each entry is a raw resource ID,
 * an English label and a Hindi label held at the same index in three arrays. onCreate inflates
 * activity_listview, hides the status bar, passes the arrays to Adepters2, and attaches that
 * adapter and a one-span vertical GridLayoutManager to the RecyclerView.
 */
package com.mirefen.dictionary.englishdictionary.voice.wordbook;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirefen.dictionary.englishdictionary.Adapter.Adepters2;
import com.mirefen.dictionary.englishdictionary.R;

public class CategoryWBDetailsActivity2 extends AppCompatActivity{

    RecyclerView listViewSentence;
    /**
     * All three arrays hold 29 items and must keep the same length and order, because index i in
     * each describes one entry: index 3 pairs R.raw.color with "Colors". Inserting into only one
     * array shifts every later pairing.
     */
    int[] images1 = {R.raw.black,R.raw.blue,R.raw.brown,R.raw.color,R.raw.green,R.raw.orange,R.raw.pink,R.raw.red,
            R.raw.white,R.raw.yellow,R.raw.gray,R.raw.maroon,R.raw.saffron,R.raw.scarlet,R.raw.silver,R.raw.violet,R.raw.golden,
            R.raw.redviolet,R.raw.magenta,R.raw.navyblue,R.raw.teal,R.raw.firebrick,R.raw.darkgreen,
            R.raw.forestgreen,R.raw.seagreen,R.raw.cadetblue,R.raw.royalblue,R.raw.darkmagenta,R.raw.hotpink};
    String[] names1 = {"Black","Blue","Brown","Colors","Green","Orange","Pink","Red","White","Yellow","Gray","Maroon","Saffron","Scarlet",
                        "Silver","Violet","Golden","RedViolet","Magenta","Navyblue","Teal","Firebrick","Darkgreen","Forestgreen","Seagreen","Cadetblue","Royalblue","Darkmagenta","Hotpink"};
    /**
     * Repeated text such as "लाल" at indexes 7 and 13 does no harm, because entries are matched by
     * position rather than by string.
     */
    String[] hindin1={"काला","नीला","भूरा","रंग","हरा","संतरा","गुलाबी","लाल","सफेद","पीला","धूसर","लाल रंग"
            ,"केसर","लाल","चांदी","बैंगनी","स्वर्ण","लाल बैंगनी","मैजेंटा","गहरा नीला","टील","आग की ईंट",
            "गहरा हरा","हरे वन","समुद्र हरा","कैडेटब्लू","शाही नीला","डार्क मैजेंटा","हॉट गुलाबी"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        listViewSentence = findViewById(R.id.listViewSentence);

        Adepters2 adepter = new Adepters2(CategoryWBDetailsActivity2.this,images1,names1,hindin1);
        listViewSentence.setAdapter(adepter);
        RecyclerView.LayoutManager  layoutManager = new GridLayoutManager(CategoryWBDetailsActivity2.this, 1,
                GridLayoutManager.VERTICAL, false);
        listViewSentence.setLayoutManager(layoutManager);
    }
}
