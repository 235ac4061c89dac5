/*
 * Supplies a ListView with anato_Bean word pairs, binding the english and bangla text of each into
 * an inflated row. The list is empty until updateEntries provides entries; a null list instead
 * shows a dialog whose Exit button finishes the activity. Tapping a row shows an interstitial ad,
 * and only in the ad callback is the position saved to anato_HomeFragment.pos and anato_Details
 * started.
 */
package com.mirefen.dictionary.englishdictionary.Extra.anatomy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirefen.dictionary.englishdictionary.R;
import com.pesonal.adsdk.AppManage;

import java.util.ArrayList;
import java.util.List;

public class anato_WordListAdapter extends BaseAdapter {

    public Activity context;
    public anato_DictionaryDB dictionaryDB;
    private LayoutInflater mLayoutInflater;
    private List<anato_Bean> wordList = new ArrayList<anato_Bean>();

    public anato_WordListAdapter(Activity context, anato_DictionaryDB dictionaryDB) {
        this.context = context;
        this.dictionaryDB = dictionaryDB;
        mLayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return wordList.size();
    }

    @Override
    public Object getItem(int position) {
        return wordList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // This runs on every bind, so scrolling issues an interstitial load request for each row
        // that becomes visible.
        AppManage.getInstance(context).loadInterstitialAd(context, AppManage.ADMOB_I1, AppManage.FACEBOOK_I1);

        anato_Bean entry = wordList.get(position);


        if (convertView == null) {
            // Views are inflated only when none can be recycled; with a null parent, the root
            // layout params of the row layout are not applied.
            convertView = mLayoutInflater.inflate(R.layout.fic_word, null);
        }

        TextView english = convertView.findViewById(R.id.english);
        RelativeLayout cardView = convertView.findViewById(R.id.cardview);

        TextView bangla = convertView.findViewById(R.id.bangla);

        // The font is loaded from assets on each bind and applied only to the bangla text; if the
        // asset is absent, createFromAsset throws.
        Typeface tfRoboto = Typeface.createFromAsset(context.getAssets(), "Roboto-Light.ttf");

        bangla.setTypeface(tfRoboto);
        english.setText(entry.english);
        bangla.setText(entry.bangla);

        // The listener is replaced on each bind, so a recycled row opens the item at its current
        // position, not the one it first showed.
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                     AppManage.getInstance(context).showInterstitialAd(context, new AppManage.MyCallback() {
                            @Override
                            public void callbackCall() {
                                Intent intent = new Intent(context, anato_Details.class);
                                // The position is stored in a static field before the activity
                                // starts, because that field is the only way the index reaches
                                // anato_Details here.
                                anato_HomeFragment.pos = position;
                                context.startActivity(intent);
                            }
                        });

                    }
        });

        return convertView;
    }

    public void updateEntries(List<anato_Bean> entries) {
        if (entries == null) {
            new AlertDialog.Builder(context)
                    .setTitle("Sorry!")
                    .setMessage("Your phone doesn't support pre-built database")
                    .setNeutralButton("Exit", new ExitClickListener())
                    .create().show();
            // On null, the previous list and the views showing it are left unchanged.
            return;
        }

        // The caller's list is kept by reference, so later changes to it show only after another
        // notifyDataSetChanged.
        wordList = entries;


        notifyDataSetChanged(); // Notifies attached observers that the
        // underlying data has been changed
        // and any View reflecting the data set
        // should refresh itself.
    }

    class ExitClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Finishing the hosting activity is the only way out of the null-database dialog.
            context.finish();
        }
    }

}
