/*
 * Lists 14 entries full-screen in one vertical column, giving Adepters7 three arrays in which each
 * index holds one entry's raw resource ID, English label and Hindi label.
 */
package com.mirefen.dictionary.englishdictionary.voice.wordbook;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirefen.dictionary.englishdictionary.Adapter.Adepters7;
import com.mirefen.dictionary.englishdictionary.R;

public class CategoryWBDetailsActivity7 extends AppCompatActivity{

    RecyclerView listViewSentence;
    /**
     * All three arrays hold 14 items. Index 11 ties R.raw.milkmen to "milkmen" and the twelfth
     * Hindi string, so an insertion must go in at the same position in every array.
     */
    int[] images1 = {R.raw.farmer,R.raw.teacher,R.raw.lawyer,R.raw.doctor,R.raw.painter,R.raw.singer
            ,R.raw.goldsmith,R.raw.mason,R.raw.barber,R.raw.gardener,R.raw.tailor,R.raw.milkmen,R.raw.dentist
            ,R.raw.nurse};
    String[] names1 = {"farmer","teacher","lawyer","doctor","painter","singer","goldsmith","mason","barber","gardener"
            ,"tailor","milkmen","dentist","nurse"};
    /**
     * The multi-word Hindi string at index 7 is still a single element, so it does not shift the
     * pairing.
     */
    String[] hindin1={"किसान", "अध्यापक",
            "वकील", "चिकित्सक",
            "चित्रकार", "गायक", "सुनार",
            "मकान बनाने वाला", "नाई",
            "माली", "दर्जी", "दूधवाले", "दंत चिकित्सक", "नर्स"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        listViewSentence = findViewById(R.id.listViewSentence);

        Adepters7 adepter = new Adepters7(CategoryWBDetailsActivity7.this,images1,names1,hindin1);
        listViewSentence.setAdapter(adepter);
        RecyclerView.LayoutManager  layoutManager = new GridLayoutManager(CategoryWBDetailsActivity7.this, 1,
                GridLayoutManager.VERTICAL, false);
        listViewSentence.setLayoutManager(layoutManager);
    }
}
