package com.mirefen.dictionary.englishdictionary.Extra.Finance;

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

/**
 * Backs the word list. updateEntries replaces the list whole and never edits it in place.
 */
public class Fic_WordListAdapter extends BaseAdapter {
    public Activity context;
    public Fic_DictionaryDB dictionaryDB;
    private List<Fic_Bean> wordList = new ArrayList<>();
    private LayoutInflater mLayoutInflater;

    public Fic_WordListAdapter(Activity context, Fic_DictionaryDB dictionaryDB) {
        this.context = context;
        this.dictionaryDB = dictionaryDB;
        this.mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // Ids are positions, so they change whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Requests an interstitial every time a row is drawn, including while scrolling.
        AppManage.getInstance(context).loadInterstitialAd(context,AppManage.ADMOB_I1,AppManage.FACEBOOK_I1);
        Fic_Bean word = wordList.get(position);
        // Reuses recycled rows. Every field below is set again each time, so no text carries over
        // from an earlier word.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.fic_word, null);
        }
        TextView english = convertView.findViewById(R.id.english);
        RelativeLayout cardview = convertView.findViewById(R.id.cardview);
        TextView bangla = convertView.findViewById(R.id.bangla);
        // Builds a new Typeface from the asset on every row bind.
        bangla.setTypeface(Typeface.createFromAsset(context.getAssets(), Fic_HomeFragment.FONT));
        english.setText(word.english);
        bangla.setText(word.bangla);

        cardview.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {
                // The details screen opens only once callbackCall runs. pos is written just before
                // the start so the details screen sees the tapped row.
                AppManage.getInstance(context).showInterstitialAd(context,new AppManage.MyCallback() {
                    @Override
                    public void callbackCall() {
                        Intent intent=new Intent(context,Fic_Details.class);
                        Fic_HomeFragment.pos = position;
                        context.startActivity(intent);
                    }
                });
            }
        });

        return convertView;
    }

    /**
     * A null list is taken to mean the phone cannot use the database. A dialog offers only Exit
     * and the current list stays as it is. Any other list is used as given, not copied.
     */
    public void updateEntries(List<Fic_Bean> wordList) {
        if (wordList == null) {
            new AlertDialog.Builder(context).
                    setTitle("Sorry!").
                    setMessage("Your phone doesn't support pre-built database").
                    setNeutralButton("Exit", new ExitDialogListener()).
                    create().show();
        } else {
            this.wordList = wordList;
            this.notifyDataSetChanged();
        }
    }
    class ExitDialogListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Closes the hosting activity.
            context.finish();
        }
    }
}
