/*
 * Lists dictionary history entries with their word, meaning and part of speech, and filters them
 * by text. The list given to the constructor is the one shown, while a copy taken at construction
 * is what filter searches, so filtering rewrites the caller's list in place. The constructor also
 * creates a SharPrefManager, a DbManager and a TextToVoice initialised with the context.
 */
package com.mirefen.dictionary.englishdictionary.voice.wordbook.AdapterDic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mirefen.dictionary.englishdictionary.R;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.Database.DataModelDic;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.Database.DbManager;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.Database.SharPrefManager;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.TextToVoice;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DicLVAdapterHistory extends BaseAdapter {
    /**
     * The shown list. After construction it is the caller's list object, which filter clears and
     * refills.
     */
    private List<DataModelDic> arrayHistoryList = new ArrayList<DataModelDic>();
    Context mContext;
    LayoutInflater inflater;
    /**
     * A snapshot copied from the history list at construction. filter reads it, and nothing in
     * this class changes it.
     */
    private ArrayList<DataModelDic> arraylist = new ArrayList<DataModelDic>();
    DicLVAdapterHistory dicLVAdapterHistory;
    TextToVoice textToVoice;
    private SharPrefManager prefManager;
    DbManager dbManager;

    public DicLVAdapterHistory(Context context, List<DataModelDic> history) {
        mContext = context;
        this.arrayHistoryList = history;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<DataModelDic>();
        this.arraylist.addAll(history);
        dicLVAdapterHistory = this;
        textToVoice = new TextToVoice();
        prefManager = new SharPrefManager(mContext);
        textToVoice.init(mContext);
        dbManager = new DbManager(context);

    }

    private static class ViewHolder {
        TextView tvWord, tvMeaning, tvPos;

    }

    @Override
    public int getCount() {
        return arrayHistoryList.size();
    }

    @Override
    public DataModelDic getItem(int i) {
        return arrayHistoryList.get(i);
    }

    /**
     * The position is returned as the id, so an entry's id changes when filtering moves it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        // Only newly inflated rows look up their three text views. Recycled rows get them back
        // from the tag, so the layout ids are resolved once per row view.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.dic_single_item_history, null);

            holder.tvWord = view.findViewById(R.id.textViewWord);
            holder.tvMeaning = view.findViewById(R.id.textViewMeaning);
            holder.tvPos = view.findViewById(R.id.textViewPos);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Set the results into TextViews
        holder.tvWord.setText(arrayHistoryList.get(position).getWord());
        holder.tvMeaning.setText(arrayHistoryList.get(position).getMeaning());
        holder.tvPos.setText(arrayHistoryList.get(position).getPos());

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        return view;
    }

    /**
     * charText must not be null. For the query "Run", lowercased to "run", an entry whose word is
     * "running" is added. An entry whose meaning contains "run" but whose word does not is added
     * by the second test. Each entry is added at most once and in snapshot order, and an empty
     * query restores all entries.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        arrayHistoryList.clear();
        if (charText.length() == 0) {
            arrayHistoryList.addAll(arraylist);
        } else {
            for (DataModelDic arrayObject : arraylist) {
                if (arrayObject.getWord().toLowerCase(Locale.getDefault()).contains(charText)) {
                    arrayHistoryList.add(arrayObject);
                } else if (arrayObject.getMeaning().toLowerCase(Locale.getDefault()).contains(charText)) {
                    arrayHistoryList.add(arrayObject);
                }
            }
        }
        notifyDataSetChanged();
    }
}
