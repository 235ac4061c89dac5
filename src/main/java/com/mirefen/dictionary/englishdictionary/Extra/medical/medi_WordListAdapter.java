/*
 * Shows a list of word pairs, each row with an English and a Bangla text, and opens medi_Details
 * when a row's card is tapped. updateEntries replaces the whole list and refreshes the view. When
 * it is handed null, it instead shows a dialog whose only button finishes the activity. A tap
 * first goes through AppManage's interstitial. Only in its callback is the row position stored in
 * the static medi_HomeFragment.pos, just before medi_Details is started.
 */
package com.mirefen.dictionary.englishdictionary.Extra.medical;

import android.app.Activity;
import android.app.AlertDialog;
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

public class medi_WordListAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater;

    /**
     * The list starts empty, so no rows show until updateEntries supplies a list. That list is
     * kept by reference, so later changes to it appear after the next notifyDataSetChanged.
     */
    private List<medi_Bean> wordList = new ArrayList<medi_Bean>();
    public medi_DictionaryDB dictionaryDB;
    public Activity context;

    public medi_WordListAdapter(Activity context, medi_DictionaryDB dictionaryDB) {
        this.context = context;
        this.dictionaryDB = dictionaryDB;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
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

        // This runs on every getView call, so each row that is bound or rebound during scrolling
        // asks AppManage to load an interstitial.
        AppManage.getInstance(context).loadInterstitialAd(context, AppManage.ADMOB_I1,AppManage.FACEBOOK_I1);
        medi_Bean bean = wordList.get(position);
        if (convertView == null) {
            // Recycled rows are reused as they are. A new row is inflated with no parent, so the
            // layout root's own layout params are not applied.
            convertView = mLayoutInflater.inflate(R.layout.fic_word, null);
        }
        TextView english = convertView.findViewById(R.id.english);
        RelativeLayout cardview = convertView.findViewById(R.id.cardview);
        TextView bangla = convertView.findViewById(R.id.bangla);

        // The font is created from assets on each bind; nothing here caches it.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "Roboto-Light.ttf");
        bangla.setTypeface(tf);


        english.setText(bean.english);
        bangla.setText(bean.bangla);

        // The listener is set again on every bind, and it captures the final position, so a
        // recycled view always opens the row it currently shows.
        cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AppManage.getInstance(context).showInterstitialAd(context, new AppManage.MyCallback() {
                    @Override
                    public void callbackCall() {
                        Intent i = new Intent(context, medi_Details.class);
                        // The position must be stored before startActivity, because the callback
                        // passes nothing else to medi_Details.
                        medi_HomeFragment.pos = position;
                        context.startActivity(i);
                    }
                });
            }
        });
        return convertView;
    }

    public void updateEntries(List<medi_Bean> newlist) {
        if (newlist == null) {
            new AlertDialog.Builder(context)
                    .setTitle("Sorry!")
                    .setMessage("Your phone doesn't support pre-built database")
                    .setNeutralButton("Exit", new ExitDialogClickListener())
                    .create().show();
        } else {
            wordList = newlist;
            notifyDataSetChanged();
        }
    }

    class ExitDialogClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            context.finish();
        }
    }
}
