/*
 * Fills a grid with word-book categories. Each cell shows the entry's second category as its title
 * and a drawable found by name from the entry's image location. Every bind asks AppManage to load
 * an interstitial ad. A tap stores the entry's category, second category and image flag in
 * SharPrefManager, then asks AppManage to show that ad. CategoryWBDetailsActivity is started only
 * from the ad callback, so navigation depends on AppManage calling it. The first fourteen cells
 * get one of three border drawables in a repeating order, and titles turn white when night mode is
 * on.
 */
package com.mirefen.dictionary.englishdictionary.voice.wordbook.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.mirefen.dictionary.englishdictionary.R;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.CategoryWBDetailsActivity;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.Database.DataModel;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.Database.DbManager;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.Database.SharPrefManager;
import com.pesonal.adsdk.AppManage;

import java.util.ArrayList;

public class IndexWordBookAdapter extends BaseAdapter {
    public Activity mContext;
    private ArrayList<DataModel> indexList;
    private ArrayList<DataModel> filterList;
    DbManager db;
    SharPrefManager sharPrefManager;
    FragmentTransaction fragmentTransaction;

    /**
     * indexList and filterList both refer to the caller's list object, not a copy, and every count
     * and lookup reads indexList.
     */
    public IndexWordBookAdapter(Activity mContext, ArrayList<DataModel> indexList, FragmentTransaction ft) {
        super();
        this.mContext = mContext;
        this.indexList = indexList;
        this.filterList = indexList;
        db = new DbManager(mContext);
        this.fragmentTransaction = ft;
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
     * No holder is kept, so both child views are looked up on every bind.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater;
        TextView textView;
        ImageView img;


        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.single_item_gird_view, null);

        }
        // This runs on every bind, before the cell's content is set, so scrolling the grid calls
        // loadInterstitialAd once per bound cell.
        AppManage.getInstance(mContext).loadInterstitialAd(mContext, AppManage.ADMOB_I1, "");
        textView = convertView.findViewById(R.id.textViewTitleText);
        img = convertView.findViewById(R.id.imageView);
        // getIdentifier turns the entry's image location into a drawable id by resource name
        // within this app's package. It returns 0 when no drawable has that name.
        img.setImageResource(mContext.getResources().getIdentifier(indexList.get(position).getImgLocation(), "drawable", mContext.getPackageName()));
        textView.setText(indexList.get(position).getCategoryTwo());
        // Only night mode sets a text color; day mode sets none and leaves the layout's own color.
        if (sharPrefManager.getNightMode() == true) {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
        }


        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passDataToDetail(mContext, position);

            }
        });
        LinearLayout layout = convertView.findViewById(R.id.android_custom_gridview_layout);

        // The chain cycles gri_bor1, gri_bor2 and gri_bor3 by position % 3 for positions 0 to 13.
        // For example, position 10 gives 10 % 3 = 1, so it gets gri_bor2. No branch matches
        // positions from 14 upward.
        if (position == 0) {
            layout.setBackground(mContext.getResources().getDrawable(R.drawable.gri_bor1));
        } else if (position == 1) {
            layout.setBackground(mContext.getResources().getDrawable(R.drawable.gri_bor2));
        } else if (position == 2) {
            layout.setBackground(mContext.getResources().getDrawable(R.drawable.gri_bor3));
        } else if (position == 3) {
            layout.setBackground(mContext.getResources().getDrawable(R.drawable.gri_bor1));
        } else if (position == 4) {
            layout.setBackground(mContext.getResources().getDrawable(R.drawable.gri_bor2));
        } else if (position == 5) {
            layout.setBackground(mContext.getResources().getDrawable(R.drawable.gri_bor3));
        } else if (position == 6) {
            layout.setBackground(mContext.getResources().getDrawable(R.drawable.gri_bor1));
        } else if (position == 7) {
            layout.setBackground(mContext.getResources().getDrawable(R.drawable.gri_bor2));
        } else if (position == 8) {
            layout.setBackground(mContext.getResources().getDrawable(R.drawable.gri_bor3));
        } else if (position == 9) {
            layout.setBackground(mContext.getResources().getDrawable(R.drawable.gri_bor1));
        } else if (position == 10) {
            layout.setBackground(mContext.getResources().getDrawable(R.drawable.gri_bor2));
        } else if (position == 11) {
            layout.setBackground(mContext.getResources().getDrawable(R.drawable.gri_bor3));
        } else if (position == 12) {
            layout.setBackground(mContext.getResources().getDrawable(R.drawable.gri_bor1));
        } else if (position == 13) {
            layout.setBackground(mContext.getResources().getDrawable(R.drawable.gri_bor2));
        }

        return convertView;
    }


    /**
     * The parameter mContext hides the field of the same name. The ad call and the intent both use
     * this passed Context, which the click listener supplies from the Activity field.
     */
    public void passDataToDetail(Context mContext, int position) {
        sharPrefManager.setCatagory(indexList.get(position).getCategory());
        sharPrefManager.setCatagoryTwo(indexList.get(position).getCategoryTwo());

        // equals runs on the stored value and is case-sensitive, so only the exact text "yes" sets
        // the image flag. Any other value, such as "Yes", clears it.
        if (indexList.get(position).getHaveImage().equals("yes")) {
            sharPrefManager.setYesNoPic(true);
        } else {
            sharPrefManager.setYesNoPic(false);
        }
        // The three preference writes come before this call, so they finish before the callback
        // can start the detail activity.
        AppManage.getInstance(mContext).showInterstitialAd(mContext, new AppManage.MyCallback() {
            @Override
            public void callbackCall() {
                Intent intent = new Intent(mContext, CategoryWBDetailsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });


    }
}
