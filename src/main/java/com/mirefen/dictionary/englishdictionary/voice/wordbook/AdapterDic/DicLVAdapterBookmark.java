/*
 * Lists bookmarked dictionary entries with their word, meaning, part of speech and an optional
 * example sentence, lets each row be deleted, and filters the list by text. The passed list is
 * shown directly, while a copy serves as the filter's snapshot. Deleting removes the entry from
 * the database, the shown list and the snapshot, so a later filter does not bring it back. The
 * constructor also sets up a TextToVoice and a DbManager with the given context.
 */
package com.mirefen.dictionary.englishdictionary.voice.wordbook.AdapterDic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirefen.dictionary.englishdictionary.R;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.Database.DataModelDic;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.Database.DbManager;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.TextToVoice;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DicLVAdapterBookmark extends BaseAdapter {
    /**
     * Public, and shown directly by the ListView. It is the same object the caller passed, so
     * filter and delete change the caller's list too.
     */
    public List<DataModelDic> arrayBookmarkList = new ArrayList<DataModelDic>();
    Context mContext;
    LayoutInflater inflater;
    /**
     * The full set of bookmarks that filter matches against. Only the delete button removes
     * entries from it.
     */
    private ArrayList<DataModelDic> arraylist = new ArrayList<DataModelDic>();
    DicLVAdapterBookmark listViewAdapterBookmark;
    TextToVoice textToVoice;
    DbManager dbManager;

    /**
     * bookmarks must be non-null. Its contents are copied once into the snapshot.
     */
    public DicLVAdapterBookmark(Context context, List<DataModelDic> bookmarks) {
        mContext = context;
        this.arrayBookmarkList = bookmarks;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<>();
        this.arraylist.addAll(bookmarks);
        listViewAdapterBookmark = this;
        textToVoice = new TextToVoice();
        textToVoice.init(mContext);
        dbManager = new DbManager(context);

    }

    private static class ViewHolder {
        TextView tvWord, tvMeaning, tvPos, tvSentence;
        ImageView ivDelete;
    }

    @Override
    public int getCount() {
        return arrayBookmarkList.size();
    }

    @Override
    public DataModelDic getItem(int i) {
        return arrayBookmarkList.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.dic_single_item_bookmark, null);

            holder.tvWord = view.findViewById(R.id.textViewWord);
            holder.tvMeaning = view.findViewById(R.id.textViewMeaning);
            holder.tvPos = view.findViewById(R.id.textViewPos);
            holder.tvSentence = view.findViewById(R.id.textViewSentence);
            holder.ivDelete = view.findViewById(R.id.imageViewDelete);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Set the results into TextViews
        holder.tvWord.setText(arrayBookmarkList.get(position).getWord());
        holder.tvMeaning.setText(arrayBookmarkList.get(position).getMeaning());
        holder.tvPos.setText(arrayBookmarkList.get(position).getPos());
        // A sentence shorter than 4 characters, such as an empty one, hides the sentence view. A
        // longer one makes the view visible again, which a recycled row needs after showing a
        // hidden entry. getSentence must not return null here.
        if(arrayBookmarkList.get(position).getSentence().length()<4){
            holder.tvSentence.setVisibility(View.GONE);
        }else {
            holder.tvSentence.setVisibility(View.VISIBLE);
            holder.tvSentence.setText(arrayBookmarkList.get(position).getSentence());
        }

        // A new listener replaces the old one on every bind, so the position it captures is always
        // the one currently bound to this row.
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes by the stored id first, then drops the row at this position from the
                // shown list and from the filter's snapshot. notifyDataSetChanged rebinds every
                // row, so later positions shift down by one.
                dbManager.deleteSingalBookmark(arrayBookmarkList.get(position).get_id());
                // List.remove(int) returns the removed entry, which is then removed from the
                // snapshot by equals, taking its first matching occurrence.
                arraylist.remove(arrayBookmarkList.remove(position));
                listViewAdapterBookmark.notifyDataSetChanged();
            }
        });

        return view;
    }

    /**
     * Matches by default-locale lowercase substring search on the word, then on the meaning, and
     * adds each matching bookmark once in snapshot order. An empty query shows every remaining
     * bookmark.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        arrayBookmarkList.clear();
        if (charText.length() == 0) {
            arrayBookmarkList.addAll(arraylist);
        } else {
            for (DataModelDic arrayObject : arraylist) {
                if (arrayObject.getWord().toLowerCase(Locale.getDefault()).contains(charText)) {
                    arrayBookmarkList.add(arrayObject);
                } else if (arrayObject.getMeaning().toLowerCase(Locale.getDefault()).contains(charText)) {
                    arrayBookmarkList.add(arrayObject);
                }
            }
        }
        notifyDataSetChanged();
    }
}
