/*
 * Lays out 51 entries as a full-screen, single-column list. Each entry is the raw resource ID,
 * English label and Hindi label that share one index in the three arrays. onCreate passes these
 * arrays to Adepters5 before giving the RecyclerView a one-span vertical GridLayoutManager.
 */
package com.mirefen.dictionary.englishdictionary.voice.wordbook;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirefen.dictionary.englishdictionary.Adapter.Adepters5;
import com.mirefen.dictionary.englishdictionary.R;

public class CategoryWBDetailsActivity5 extends AppCompatActivity{

    RecyclerView listViewSentence;
    /**
     * At 51 items this is the longest set. The order is not alphabetical (R.raw.forest comes last,
     * after R.raw.world), and any reordering must be mirrored in names1 and hindin1, or labels end
     * up beside the wrong resource.
     */
    int[] images1 = {R.raw.cloud,R.raw.land,R.raw.moon,R.raw.mountain,R.raw.nature,R.raw.river,R.raw.sea,
            R.raw.sky,R.raw.stars,R.raw.sun,R.raw.air,R.raw.bay,R.raw.channel,R.raw.coast,
            R.raw.cold,R.raw.comet,R.raw.country,R.raw.cyclone,R.raw.darkness,R.raw.desert,R.raw.dew,R.raw.dust,
            R.raw.earthquake,R.raw.east,R.raw.eclipse,R.raw.fire,R.raw.flood,R.raw.foam,R.raw.fog,R.raw.frost,
            R.raw.geography,R.raw.gulf,R.raw.heat,R.raw.hell,R.raw.hill,R.raw.ice,R.raw.island,R.raw.lake,
            R.raw.light,R.raw.lightning,R.raw.mist,R.raw.moonlight,R.raw.mud,R.raw.ocean,R.raw.parsdise,
            R.raw.plain,R.raw.planet,R.raw.polar,R.raw.pond,R.raw.world,R.raw.forest};
    String[] names1 = {"cloud","land","moon","mountain","nature","river","sea","sky","stars","sun",
            "air","bay","channel","coast","cold","comet","country","cyclone","darkness","desert","dew","dust",
            "earthquake","east","eclipse","fire","flood","foam","fog","frost","geography","gulf","heat",
            "hell","hill","ice","island","lake","light","lightning","mist","moonlight","mud","ocean","parsdise",
            "plain","planet","polar","pond","world","forest"};
    /**
     * Index 11 ("bay") and index 31 ("gulf") carry the same Hindi string "खाड़ी". Duplicates are
     * fine because the arrays are paired by position, but they make a miscounted edit harder to
     * spot by eye.
     */
    String[] hindin1 = {"बादल","भूमि","चांद","पर्वत","प्रकृति","नदी","समुद्र",
            "आकाश","सितारे","रवि","वायु","खाड़ी","चैनल","कोस्ट","सर्दी","धूमकेतु",
            "देश","चक्रवात","अंधेरा","रेगिस्तान","ओस","धूल","भूकंप","पूर्व","ग्रहण",
            "आग","बाढ़","झाग","कोहरा","ठंढ","भूगोल","खाड़ी","तपिश","नरक","पहाड़ी",
            "बर्फ","द्वीप","झील","रोशनी","आकाशीय बिजली","धुंध","चांदनी","कीचड़",
            "सागर","पार्सडाइज","मैदान","ग्रह","ध्रुवीय","तालाब","विश्व","जंगल"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        listViewSentence = findViewById(R.id.listViewSentence);

        // The adapter is set before the layout manager. RecyclerView shows no rows until a layout
        // manager is attached, which happens two lines later in the same onCreate.
        Adepters5 adepter = new Adepters5(CategoryWBDetailsActivity5.this,images1,names1,hindin1);
        listViewSentence.setAdapter(adepter);
        RecyclerView.LayoutManager  layoutManager = new GridLayoutManager(CategoryWBDetailsActivity5.this, 1,
                GridLayoutManager.VERTICAL, false);
        listViewSentence.setLayoutManager(layoutManager);
    }
}
