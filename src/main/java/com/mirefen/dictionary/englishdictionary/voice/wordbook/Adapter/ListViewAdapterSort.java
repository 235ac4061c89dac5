/*
 * Shows short-list entries, each with its English sentence and, unless the meaning is the marker
 * "NA", its meaning. Each row has buttons to speak, email, copy or delete the entry.
 * arrayObjectlist is the same list object passed to the constructor, so filter and delete change
 * the caller's list too, while arraylist is a separate snapshot that filter searches. Email and
 * copy build the same text into the shared field shareUrl: the sentence alone when the meaning is
 * "NA", otherwise the sentence, a newline and the meaning. Delete removes the entry from the
 * database through DbManager and from both lists.
 */
package com.mirefen.dictionary.englishdictionary.voice.wordbook.Adapter;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import com.mirefen.dictionary.englishdictionary.voice.wordbook.TextToVoice;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListViewAdapterSort extends BaseAdapter {

    /**
     * Holds the rows on display; it is the caller's own list object, not a copy.
     */
    public List<DataModel> arrayObjectlist = null;
    LayoutInflater inflater;
    Context mContext;
    ListViewAdapterSort listViewAdapter;
    DbManager dbManager;
    /**
     * Holds every entry not yet deleted, and filter rebuilds arrayObjectlist from it.
     */
    private ArrayList<DataModel> arraylist;
    /**
     * The email and copy handlers write this right before using it, so it only ever holds the last
     * text built.
     */
    String shareUrl;
    TextToVoice textToVoice;

    /**
     * An empty shortlist gives zero rows, and filter then has nothing to restore.
     */
    public ListViewAdapterSort(Context context, ArrayList<DataModel> shortlist) {
        mContext = context;

        this.arrayObjectlist = shortlist;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<>();
        this.arraylist.addAll(shortlist);
        listViewAdapter = this;
        this.textToVoice = new TextToVoice();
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
     * Keeps a row's six child views in its tag so recycled rows can skip the lookups.
     */
    private static class ViewHolder {
        TextView tvBanglaSentence;
        TextView tvEnglishSentence;
        LinearLayout linearLayoutBack;

        ImageView btnShortList;
        ImageView btnEmail;
        ImageView btnCopy;
        ImageView btnSpeak;
    }

    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.listview_single_model_sort_list, null);

            holder.tvBanglaSentence = view.findViewById(R.id.textViewSentenceMeaning);

            holder.tvEnglishSentence = view.findViewById(R.id.textViewEnglishVerb);

            holder.linearLayoutBack = view.findViewById(R.id.layoutBackGround);
            holder.btnCopy = view.findViewById(R.id.imageViewCopy);
            holder.btnShortList = view.findViewById(R.id.imageViewShotList);
            holder.btnEmail = view.findViewById(R.id.imageViewEmail);
            holder.btnSpeak = view.findViewById(R.id.imageViewSpeak);


            view.setTag(holder);


        } else {
            holder = (ViewHolder) view.getTag();
        }


        // equals is exact and case-sensitive, so only "NA" hides the meaning. The else branch
        // makes the view visible again, which a recycled row needs after it has shown an "NA"
        // entry.
        if (arrayObjectlist.get(position).getMeaning().equals("NA")) {
            holder.tvBanglaSentence.setVisibility(View.GONE);
        } else {
            holder.tvBanglaSentence.setVisibility(View.VISIBLE);

            holder.tvBanglaSentence.setText(arrayObjectlist.get(position).getMeaning());
        }

        holder.tvEnglishSentence.setText(arrayObjectlist.get(position).getSentence());
        // Even positions get colorrOne and odd ones colorTwo. After a delete, the rows below move
        // up one position and switch colors when rebound.
        if (position % 2 == 0) {
            holder.linearLayoutBack.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorrOne));
        } else {
            holder.linearLayoutBack.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorTwo));
        }

        holder.btnSpeak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the sentence is spoken; the meaning is never passed to TextToVoice.
                textToVoice.initQueue(arrayObjectlist.get(position).getSentence());
            }
        });


        holder.btnEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Here, as in the copy handler, an "NA" meaning is left out, so the email text is
                // just the sentence.
                if (arrayObjectlist.get(position).getMeaning().equals("NA")) {
                    shareUrl = arrayObjectlist.get(position).getSentence();
                } else {
                    shareUrl = arrayObjectlist.get(position).getSentence() + "\n" + arrayObjectlist.get(position).getMeaning();
                }
                Intent email = new Intent(Intent.ACTION_SEND);
                // The message/rfc822 type limits handlers to mail apps. No chooser is used, so the
                // system picks an app or asks; with no mail app a toast says so.
                email.setType("message/rfc822");
                email.putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.app_name));
                email.putExtra(Intent.EXTRA_TEXT, shareUrl);
                email.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    mContext.startActivity(email);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(mContext, mContext.getString(R.string.string_no_email_app), Toast.LENGTH_SHORT).show();
                }


            }
        });
        holder.btnShortList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The database row is deleted by id first, then the list entry at the bound
                // position. notifyDataSetChanged rebinds the rows, so later rows get new
                // positions. The entry also leaves the snapshot in arraylist, so a later filter
                // call does not show it again.
                dbManager.deleteShortlist(arrayObjectlist.get(position).get_id());
                // remove(int) returns the removed DataModel, and remove(Object) then drops that
                // same object from arraylist by equals.
                arraylist.remove(arrayObjectlist.remove(position));
                listViewAdapter.notifyDataSetChanged();
                Toast.makeText(mContext, mContext.getString(R.string.string_deleted_dialog), Toast.LENGTH_SHORT).show();


            }
        });

        holder.btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (arrayObjectlist.get(position).getMeaning().equals("NA")) {
                    shareUrl = arrayObjectlist.get(position).getSentence();
                } else {
                    shareUrl = arrayObjectlist.get(position).getSentence() + "\n" + arrayObjectlist.get(position).getMeaning();
                }
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // The text goes to the clipboard as plain text under the label "label".
                ClipData clip = ClipData.newPlainText("label", shareUrl);
                clipboard.setPrimaryClip(clip);

                Toast.makeText(mContext, mContext.getString(R.string.string_copy_dialog) + " \n", Toast.LENGTH_LONG).show();
            }
        });
        return view;
    }

    /**
     * The query and each field are lowered with the default locale. An empty query refills the
     * rows from arraylist. Otherwise an entry is kept once when its sentence or its meaning
     * contains the query. "NA" meanings are searched too, so the query "na" keeps every entry
     * whose meaning is "NA". arrayObjectlist is the caller's list, so that list is cleared and
     * refilled as well.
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


}
