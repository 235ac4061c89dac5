/*
 * Shows phrases as rows holding an English sentence and its meaning. Each row has a share button
 * for the pair and a speak button that reads the sentence through TextToVoice. Tapping a row
 * offers to add the phrase to the short list through DbManager. Two lists are kept: arraylist
 * holds every phrase given to the constructor and never changes, while arrayObjectlist is what the
 * rows show, rebuilt by filter from arraylist. Each click handler reads arrayObjectlist when
 * clicked, using the position captured at bind time. filter's notifyDataSetChanged rebinds the
 * rows so those positions match the current list.
 */
package com.mirefen.dictionary.englishdictionary.voice.wordbook.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.mirefen.dictionary.englishdictionary.R;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.Database.DataModel;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.Database.DbManager;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.Database.SharPrefManager;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.TextToVoice;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListViewAdapterPhrase extends BaseAdapter {

    /**
     * Holds the rows on display; filter clears and refills it, and being public, callers can read
     * it directly.
     */
    public List<DataModel> arrayObjectlist = new ArrayList<DataModel>();
    LayoutInflater inflater;
    Activity mContext;
    ListViewAdapterPhrase listViewAdapterPhrase;
    /**
     * Holds the full set of phrases that filter searches; it is filled once in the constructor and
     * never changed afterwards.
     */
    private ArrayList<DataModel> arraylist = new ArrayList<>();
    public SharPrefManager sharPrefManager;
    DbManager dbManager;
    TextToVoice textToVoice;


    /**
     * Both lists are new ArrayList objects filled from phrases, so filtering here leaves the
     * caller's list as it was. The DataModel objects inside are shared, though.
     */
    public ListViewAdapterPhrase(Activity context, ArrayList<DataModel> phrases) {
        mContext = context;
        this.arrayObjectlist.addAll(phrases);
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<>();
        this.arraylist.addAll(phrases);
        this.listViewAdapterPhrase = this;
        this.textToVoice = new TextToVoice();
        sharPrefManager = new SharPrefManager(mContext);
        // One TextToVoice is created and initialised per adapter, and every row's speak button
        // uses that instance.
        this.textToVoice.init(mContext);


        dbManager = new DbManager(context);
    }

    @Override
    public int getCount() {
        return arrayObjectlist.size();
    }

    @Override
    public DataModel getItem(int position) {
        return arrayObjectlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Keeps a row's child views in the row's tag so a recycled row can skip the findViewById
     * lookups.
     */
    private static class ViewHolder {
        TextView tvBanglaSentence;
        TextView tvEnglishSentence;
        LinearLayout linearLayoutBack;

        ImageView btnShare;
        ImageView btnSpeak;
    }

    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.listview_item_model_phrase, null);

            holder.tvBanglaSentence = view.findViewById(R.id.textViewSentenceMeaning);

            holder.tvEnglishSentence = view.findViewById(R.id.textViewEnglishVerb);
            holder.btnShare = view.findViewById(R.id.imageViewShare);
            holder.btnSpeak = view.findViewById(R.id.imageViewSay);

            holder.linearLayoutBack =view.findViewById(R.id.linearLayoutBack);
            view.setTag(holder);


        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.tvBanglaSentence.setText(arrayObjectlist.get(position).getMeaning());

        holder.tvEnglishSentence.setText(arrayObjectlist.get(position).getSentence());
        // Even positions get colorrOne and odd ones colorTwo, so rows alternate; for example,
        // position 4 gives 4 % 2 = 0 and colorrOne.
        if (position%2==0){
            holder.linearLayoutBack.setBackgroundColor(ContextCompat.getColor(mContext,R.color.colorrOne));
        }else {
            holder.linearLayoutBack.setBackgroundColor(ContextCompat.getColor(mContext,R.color.colorTwo));
        }



        holder.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The sentence and meaning are read at click time. The shared text is the
                // sentence, a newline, then the meaning of whatever arrayObjectlist holds at that
                // position.
                String shareBody = arrayObjectlist.get(position).getSentence().toString();
                String shareBodyTwo = arrayObjectlist.get(position).getMeaning().toString();

                mContext.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.app_name))
                        .putExtra(Intent.EXTRA_TEXT, shareBody+"\n"+shareBodyTwo)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),"Share via"));

            }
        });

        holder.btnSpeak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the sentence is passed to TextToVoice; the meaning is never spoken.
                textToVoice.initQueue(arrayObjectlist.get(position).getSentence().toString());
            }
        });


        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 myDialog(mContext, position);

            }
        });
        return view;
    }

    /**
     * Case is ignored by lowering both the query and each field with the default locale. An empty
     * query restores every phrase. Otherwise a phrase is kept when its sentence or its meaning
     * contains the query, and the else-if adds it only once even when both match, so "go" keeps
     * "Go home" a single time. Results keep arraylist's order.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        arrayObjectlist.clear();
        if (charText.length() == 0) {
            arrayObjectlist.addAll(arraylist);
        } else {
            for (DataModel item : arraylist) {
                if (item.getSentence().toLowerCase(Locale.getDefault()).contains(charText)) {
                    arrayObjectlist.add(item);
                } else if (item.getMeaning().toLowerCase(Locale.getDefault()).contains(charText)) {
                    arrayObjectlist.add(item);
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Only the Yes button changes anything; No or a cancel leaves the short list unchanged.
     */
    public void myDialog(final Context context, final int position) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle(context.getString(R.string.string_sortlist_dialog));
        alertDialog
                .setCancelable(true)
                .setPositiveButton(context.getString(R.string.string_yes), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        // insertShortList takes the meaning first and the sentence second. Any
                        // result of -1 is reported as an entry that already exists.
                        long result = dbManager.insertShortList(arrayObjectlist.get(position).getMeaning().toString(), arrayObjectlist.get(position).getSentence().toString());

                        if (result != -1) {
                            Toast.makeText(context, context.getString(R.string.string_successfully_added_favorite), Toast.LENGTH_SHORT).show();
                            // setMemory(4) runs only after an insert whose result is not -1.
                            sharPrefManager.setMemory(4);
                        } else {
                            Toast.makeText(context, context.getString(R.string.string_already_exists), Toast.LENGTH_SHORT).show();
                        }


                    }
                })
                .setNegativeButton(context.getString(R.string.string_no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.cancel();
                    }
                });

        AlertDialog alertD = alertDialog.create();

        alertD.show();

    }


}
