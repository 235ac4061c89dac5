/*
 * Turns busi_Bean entries into list rows, each showing the english and bangla fields. Tapping a
 * row shows an interstitial through AppManage; its callback records the row index in
 * busi_HomeFragment.pos and opens busi_Details. updateEntries replaces the whole list. A null list
 * keeps the current rows and opens an Exit dialog that finishes the activity.
 */
package com.mirefen.dictionary.englishdictionary.Extra.Busi;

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

public class busi_WordListAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater;
    private List<busi_Bean> wordList = new ArrayList<busi_Bean>();
    public busi_DictionaryDB dictionaryDB;
    public Activity context;

    public busi_WordListAdapter(Activity context,
                                busi_DictionaryDB dictionaryDB) {
        this.context = context;
        this.dictionaryDB = dictionaryDB;
        mLayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return wordList.size();
    }

    public Object getItem(int position) {
        return wordList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {



        // Runs on every bind, so each row drawn while scrolling triggers another load request.
        AppManage.getInstance(context).loadInterstitialAd(context, AppManage.ADMOB_I1,  AppManage.FACEBOOK_I1);


        busi_Bean word = wordList.get(position);

        // Reuses a recycled row when one is given. A new row is inflated without a parent.
        if (convertView == null) {
            convertView = mLayoutInflater
                    .inflate(R.layout.fic_word, null);
        }

        TextView wordView = convertView.findViewById(R.id.english);
        RelativeLayout cardview = convertView.findViewById(R.id.cardview);

        TextView phoneticView = convertView
                .findViewById(R.id.bangla);

        // The font is read from assets on every bind.
        phoneticView.setTypeface(Typeface.createFromAsset(context.getAssets(),
                busi_HomeFragment.FONT));
        wordView.setText(word.english);
        phoneticView.setText(word.bangla);

        // The listener is set on every bind so the captured position matches the row now shown.
        cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppManage.getInstance(context).showInterstitialAd(context, new AppManage.MyCallback() {
                    @Override
                    public void callbackCall() {

                        Intent intent = new Intent(context, busi_Details.class);
                        // pos is written before startActivity so it is already set when
                        // busi_Details starts.
                        busi_HomeFragment.pos = position;
                        context.startActivity(intent);
                    }
                });
            }
        });

        return convertView;
    }

    class ExitDialogListener implements DialogInterface.OnClickListener {

        public void onClick(DialogInterface dialog,
                            int which) {
            context.finish();
        }
    }

    /**
     * On null the existing rows stay and only the dialog appears; otherwise the list reference is
     * taken as is and the view redraws.
     */
    public void updateEntries(List<busi_Bean> wordList) {
        if (wordList == null) {
            new AlertDialog.Builder(context)
                    .setTitle("Sorry!")
                    .setMessage("Your phone doesn't support pre-built database")
                    .setNeutralButton("Exit",
                            new ExitDialogListener()).create()
                    .show();
            return;
        }
        this.wordList = wordList;
        notifyDataSetChanged();
    }
}
