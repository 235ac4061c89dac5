/*
 * Binds a list of DataModel entries to grid cells that show each entry's meaning in upper case on
 * a colored background. The adapter keeps the list object it was given, so getCount and getItem
 * reflect later changes to that list once the grid is refreshed. Tapping a cell stores that
 * entry's meaning as the current category through SharPrefManager and then starts
 * CategoryActivityPhrases.
 */
package com.mirefen.dictionary.englishdictionary.voice.wordbook.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.mirefen.dictionary.englishdictionary.R;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.CategoryActivityPhrases;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.Database.DataModel;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.Database.DbManager;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.Database.SharPrefManager;

import java.util.ArrayList;

public class IndexGridViewPhrases extends BaseAdapter {

    public Context mContext;
    private ArrayList<DataModel> indexList;
    SharPrefManager sharPrefManager;
    DbManager dbManager;
    FragmentTransaction fragmentTransaction;


    public IndexGridViewPhrases(Context context, ArrayList<DataModel> indexList, FragmentTransaction ft) {
        mContext = context;
        this.indexList = indexList;
        dbManager = new DbManager(mContext);
        fragmentTransaction = ft;
        sharPrefManager = new SharPrefManager(mContext);
    }

    public int getCount() {
        return indexList.size();
    }

    public Object getItem(int position) {
        return indexList.get(position);
    }

    public long getItemId(int position) {

        return position;
    }

    /**
     * A cell is inflated only when no recycled view is passed in. Otherwise convertView is reused
     * and the title TextView is looked up again, because no holder is kept in the view's tag.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater;
        TextView textView;

        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {


            convertView = inflater.inflate(R.layout.listview_single_model_gird_view_phr_index, null);


            textView = convertView.findViewById(R.id.textViewTitleText);


        } else {

            textView = convertView.findViewById(R.id.textViewTitleText);

        }


        // toUpperCase with no argument uses the device's default locale.
        textView.setText(indexList.get(position).getMeaning().toUpperCase());

        // The background comes from fixed sets of positions, checked in order. For example,
        // position 12 is in the second set, and position 3 is in none, so it takes the final
        // color. Every position above 24 also takes the final color.
        if (position == 0 || position == 5 || position == 10 || position == 16 || position == 15 || position == 21) {
            textView.setBackgroundColor(Color.parseColor("#FF4081"));
        } else if (position == 1 || position == 6 || position == 11 || position == 17 || position == 12 || position == 22) {
            textView.setBackgroundColor(Color.parseColor("#304ffe"));
        } else if (position == 2 || position == 7 || position == 8 || position == 13 || position == 18 || position == 23 || position == 24) {
            textView.setBackgroundColor(Color.parseColor("#9c27b0"));
        } else {
            textView.setBackgroundColor(Color.parseColor("#d50000"));
        }


        // A new listener is set on every bind, so a recycled cell opens the entry at the position
        // it was last bound to.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passDataToDetail(mContext, position);
            }
        });


        return convertView;
    }


    /**
     * The category preference is written before the activity is started.
     */
    public void passDataToDetail(Context context, int position) {
        sharPrefManager.setCatagory(indexList.get(position).getMeaning().toString());

        // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a Context that need not be an
        // Activity, and the constructor accepts any Context.
        Intent intent = new Intent(context, CategoryActivityPhrases.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);


    }

}
