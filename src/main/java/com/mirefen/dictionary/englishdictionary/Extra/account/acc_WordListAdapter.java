/*
 * Binds search results to list rows, showing each entry's english and bangla text.
 * acc_HomeFragment feeds it through updateEntries. A null list is taken as an unusable database
 * and opens a dialog whose only button finishes the activity. Tapping a row asks the ad manager to
 * show an interstitial, and the ad manager's callback records the row in acc_HomeFragment.pos
 * before opening acc_Details.
 */
package com.mirefen.dictionary.englishdictionary.Extra.account;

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

import com.mirefen.dictionary.englishdictionary.Extra.chemistry.chem_Bean;
import com.mirefen.dictionary.englishdictionary.R;
import com.pesonal.adsdk.AppManage;

import java.util.ArrayList;
import java.util.List;

public class acc_WordListAdapter extends BaseAdapter {
    public Activity context;
    public acc_DictionaryDB dictionaryDB;
    private LayoutInflater mLayoutInflater;
    /**
     * Replaced, not copied, by updateEntries; it starts empty so getCount is 0 before the first
     * load.
     */
    private List<chem_Bean> wordList = new ArrayList<chem_Bean>();

    public acc_WordListAdapter(Activity context, acc_DictionaryDB dictionaryDB) {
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
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // An interstitial load is requested every time a row is bound, not once per list.
        AppManage.getInstance(context).loadInterstitialAd(context, AppManage.ADMOB_I1, AppManage.FACEBOOK_I1);
        chem_Bean word = wordList.get(position);
        // Rows are recycled: a passed-in view is reused and inflation happens only when none is
        // given, so every field below is set again on each bind.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.fic_word, null);
        }

        TextView eng = convertView.findViewById(R.id.english);
        RelativeLayout cardview = convertView.findViewById(R.id.cardview);
        TextView bng = convertView.findViewById(R.id.bangla);
        // The typeface is created from assets on every bind.
        bng.setTypeface(Typeface.createFromAsset(context.getAssets(), acc_HomeFragment.FONT));
        eng.setText(word.english);
        bng.setText(word.bangla);
        cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManage.getInstance(context).showInterstitialAd(context, new AppManage.MyCallback() {
                    @Override
                    public void callbackCall() {
                        Intent i = new Intent(context, acc_Details.class);
                        // pos is set just before acc_Details starts; it indexes wordList, which
                        // after a successful load is the same list held in acc_HomeFragment.list.
                        acc_HomeFragment.pos = position;
                        context.startActivity(i);
                    }
                });
            }
        });

        return convertView;
    }

    public void updateEntries(List<chem_Bean> list) {
        // A null list leaves the current entries in place and shows the dialog instead.
        if (list == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Sorry!")
                    .setMessage("Your phone doesn't support pre-built database")
                    .setNeutralButton("Exit", new ExitDialogClickListener()).create().show();
        } else {
            wordList = list;
            notifyDataSetChanged();
        }
    }

    class ExitDialogClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Finishing the hosting activity closes the screen that showed the dialog.
            context.finish();
        }
    }
}
