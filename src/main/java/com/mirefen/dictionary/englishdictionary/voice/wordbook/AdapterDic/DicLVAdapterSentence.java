/*
 * Shows example sentences for a searched word, each with an optional translated meaning, and
 * highlights the searched word in both texts. Each row can share its text through the system
 * chooser or speak the English sentence through TextToVoice. Tapping a row opens a dialog that
 * adds the sentence and meaning to the short list via DbManager. Rows whose meaning is "NA" hide
 * the meaning block and show a second share button instead. The constructor stores the two search
 * words that getView highlights, and fromHtml turns the marked-up strings into styled text.
 */
package com.mirefen.dictionary.englishdictionary.voice.wordbook.AdapterDic;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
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

public class DicLVAdapterSentence extends BaseAdapter {

    Context mContext;
    LayoutInflater inflater;
    /**
     * The shown list, which is the caller's list itself. getView, the share and speak buttons and
     * the dialog all index into it by position.
     */
    public List<   DataModel > arrayObjectlist = new ArrayList<DataModel>();
    private ArrayList<   DataModel  > arraylist = new ArrayList<DataModel>();
    TextToVoice textToVoice;
    /**
     * Holds the text of the last share tap. Each share listener overwrites it before building the
     * intent.
     */
    String shareUrl;
    public  SharPrefManager sharPrefManager;
    DbManager dbManager;

    /**
     * Search words for highlighting. The constructor overwrites both.
     */
    String searchWordEn = "JJMM";
    String searchWordL2 = "JJJJJMM";

    /**
     * wordEn is highlighted in the English sentence, and wordlanguage2 in the meaning.
     */
    public DicLVAdapterSentence(Context context, List<  DataModel > sentences, String wordEn, String wordlanguage2) {
        mContext = context;
        this.arrayObjectlist = sentences;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<>();
        this.arraylist.addAll(sentences);
        textToVoice = new TextToVoice();
        sharPrefManager = new SharPrefManager(mContext);
        textToVoice.init(mContext);
        dbManager = new DbManager(context);

        searchWordEn = wordEn;
        searchWordL2 = wordlanguage2;

    }

    private static class ViewHolder {
        TextView tvMeaningSentence, tvEnglishSentence;
        ImageView btnShare, btnShare2;
        ImageView btnSpeak;
        LinearLayout linearLayoutMeaning, linearLayoutBack;

    }

    @Override
    public int getCount() {
        return arrayObjectlist.size();
    }

    @Override
    public  DataModel  getItem(int i) {
        return arrayObjectlist.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final  ViewHolder holder;
        if (view == null) {
            holder = new  ViewHolder();
            view = inflater.inflate(R.layout.dic_lv_item_model_sentence, null);

            holder.tvMeaningSentence = view.findViewById(R.id.textViewSentenceMeaning);
            holder.tvEnglishSentence = view.findViewById(R.id.textViewEnglishSentence);
            holder.btnShare = view.findViewById(R.id.imageViewShare);
            holder.btnShare2 = view.findViewById(R.id.imageViewShare2);
            holder.btnSpeak = view.findViewById(R.id.imageViewSay);
            holder.linearLayoutMeaning = view.findViewById(R.id.linearLayoutMeaning);
            holder.linearLayoutBack = view.findViewById(R.id.linearLayoutBack);

            view.setTag(holder);
        } else {
            holder = ( ViewHolder) view.getTag();
        }
        // The search word is put into a regular expression after a space and matched
        // case-insensitively. Each match, space included, is replaced by a red bold font tag
        // holding searchWordEn as given. For the sentence "I Run fast" and the word "run", the
        // result is "I<font color='#EE0000'> <b>run</b></font> fast". A word at the very start of
        // the sentence, with no space before it, is not matched.
        String sentenceEn1 = arrayObjectlist.get(position).getSentence().replaceAll("(?i) " + searchWordEn,"<font color='#EE0000'> <b>" + searchWordEn + "</b></font>");

        // "NA" marks a sentence without meaning, so the meaning block is hidden and btnShare2 is
        // shown. Otherwise the reverse happens, which recycled rows need since they keep the
        // visibility from their previous entry.
        if(arrayObjectlist.get(position).getMeaning().equals("NA")){
            holder.linearLayoutMeaning.setVisibility(View.GONE);
            holder.btnShare2.setVisibility(View.VISIBLE);
        }else{
            // Unlike the English pass, this match is case-sensitive and needs a space after the
            // word, and that space ends up inside the purple font tag.
            String sentenceL2 = arrayObjectlist.get(position).getMeaning().replaceAll(searchWordL2 + " ", "<font color='#d500f9'> <b>" + searchWordL2 + "</b> </font>");
            holder.linearLayoutMeaning.setVisibility(View.VISIBLE);
            holder.btnShare2.setVisibility(View.GONE);
            holder.tvMeaningSentence.setText(fromHtml(sentenceL2));
        }
        holder.tvEnglishSentence.setText(fromHtml(sentenceEn1));

        // Even positions use colorrOne and odd ones colorTwo, so position 4 gives colorrOne.
        if ((position % 2) == 0) {
            holder.linearLayoutBack.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorrOne));
        } else {
            holder.linearLayoutBack.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorTwo));
        }

        holder.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A sentence without meaning is shared alone. Otherwise the sentence and meaning
                // are joined by a newline.
                if(arrayObjectlist.get(position).getMeaning().equals("NA")){
                    shareUrl = arrayObjectlist.get(position).getSentence();
                }else {
                    shareUrl = arrayObjectlist.get(position).getSentence() + "\n" + arrayObjectlist.get(position).getMeaning();
                }

                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an Activity.
                mContext.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.app_name))
                        .putExtra(Intent.EXTRA_TEXT, shareUrl).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), "Share via"));
            }
        });

        // btnShare2 is visible only for rows whose meaning is "NA", and its action matches
        // btnShare.
        holder.btnShare2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(arrayObjectlist.get(position).getMeaning().equals("NA")){
                    shareUrl = arrayObjectlist.get(position).getSentence();
                }else {
                    shareUrl = arrayObjectlist.get(position).getSentence() + "\n" + arrayObjectlist.get(position).getMeaning();
                }

                mContext.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.app_name))
                        .putExtra(Intent.EXTRA_TEXT, shareUrl).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), "Share via"));
            }
        });

        holder.btnSpeak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The English sentence, not the meaning, is passed to TextToVoice.
                textToVoice.initQueue(arrayObjectlist.get(position).getSentence());
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog(mContext,position);

            }
        });

        return view;
    }

    /**
     * The yes button inserts the meaning and sentence at this position into the short list. A
     * return value of -1 from insertShortList is reported as an existing entry. Any other value is
     * reported as success and followed by sharPrefManager.setMemory(4). The no button cancels the
     * dialog, and the dialog can also be dismissed since it is cancelable.
     */
    public void myDialog(final Context context,final int position){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.string_sortlist_dialog));
        builder.setCancelable(true)
                .setPositiveButton(context.getString(R.string.string_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        long insertSuccessOrNot = dbManager.insertShortList(arrayObjectlist.get(position).getMeaning(), arrayObjectlist.get(position).getSentence());

                        if(insertSuccessOrNot != -1){
                            Toast.makeText(context, context.getString(R.string.string_successfully_added_favorite), Toast.LENGTH_SHORT).show();
                            sharPrefManager.setMemory(4);
                        } else {
                            Toast.makeText(context, context.getString(R.string.string_already_exists), Toast.LENGTH_SHORT).show();
                        }

                    }
                })
                .setNegativeButton(context.getString(R.string.string_no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }
    /**
     * Html.fromHtml(String) is the only form before API 24 (N). From N on, FROM_HTML_MODE_LEGACY
     * gives the same older parsing.
     */
    public static Spanned fromHtml(String html){
        Spanned result;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            result = Html.fromHtml(html);
        } else {
            result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return result;
    }

}
