/*
 * Builds a 26-cell grid of the letters a to z inside a fragment. Each letter is wrapped in a
 * DataModel, and the list goes to an IndexGridViewPhrases adapter together with a
 * FragmentTransaction begun on the hosting activity's support fragment manager. What a tap on a
 * cell does is left to that adapter.
 */
package com.mirefen.dictionary.englishdictionary.voice.wordbook;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.mirefen.dictionary.englishdictionary.R;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.Adapter.IndexGridViewPhrases;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.Database.DataModel;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.Database.DbManager;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.Database.SharPrefManager;

import java.util.ArrayList;

public class ContentFragmentPhraseIndex extends Fragment {
    GridView gridView;
    IndexGridViewPhrases adapterViewAndroid;
    Context mContext;
    FragmentTransaction fragmentTransaction;
    DataModel dataModel;
    private DbManager dbManager;
    SharPrefManager sharPrefManager;

    /**
     * Exactly 26 lowercase letters, so the models built from them get positions 0 to 25 in this
     * order.
     */
    String[] indexChar = {"a","b","c","d","e","f","g","h","i","j","k","l","m",
                    "n","o","p","q","r","s","t","u","v","w","x","y","z"};

    /**
     * This list is a field, so it lives as long as the fragment instance and is kept across calls
     * to onCreateView.
     */
    ArrayList<DataModel> indexList = new ArrayList<DataModel>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wb_index, container, false);
        // The application context is taken from the inflated view's context and shared with the
        // database manager, prefs manager and adapter.
        mContext = view.getContext().getApplicationContext();
        dbManager = new DbManager(mContext);
        sharPrefManager = new SharPrefManager(mContext);

        // Each letter becomes one DataModel. Its index in indexChar is the first argument, and the
        // letter is passed as both string arguments, so the grid order follows indexChar. The list
        // outlives the view, so a view made again starts from an empty list.
        indexList.clear();
        for (int i=0;i<indexChar.length;i++)
        {
            dataModel = new DataModel(i, indexChar[i], indexChar[i]);
            indexList.add(dataModel);
        }

        gridView =  view.findViewById(R.id.grid_view);
        // A FragmentTransaction can be committed only once, and a fresh one is begun each time the
        // view is created. It is not committed in this class; it is handed to the adapter.
        fragmentTransaction =getActivity().getSupportFragmentManager().beginTransaction();

        adapterViewAndroid = new IndexGridViewPhrases(mContext,indexList, fragmentTransaction);
        gridView.setAdapter(adapterViewAndroid);

        return view;
    }
}
