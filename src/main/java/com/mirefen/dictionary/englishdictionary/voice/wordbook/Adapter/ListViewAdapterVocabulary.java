/*
 * Shows vocabulary entries, each a word and its meaning, in a ListView with alternating row
 * colours and a text filter. The constructor keeps the passed list as the shown list and copies it
 * into a snapshot. filter clears the shown list and refills it from the snapshot, then
 * notifyDataSetChanged makes getCount, getItem and getView read the new contents. getView reuses
 * row views through a ViewHolder stored as each view's tag.
 */
package com.mirefen.dictionary.englishdictionary.voice.wordbook.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mirefen.dictionary.englishdictionary.R;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.Database.DataModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListViewAdapterVocabulary extends BaseAdapter {

    Context mContext;
    LayoutInflater inflater;
    private List<DataModel> arrayObjectlist = null;
    private ArrayList<DataModel> arraylist;
    ListViewAdapterVocabulary listViewAdapter;

    /**
     * The shown list is the caller's own list object, not a copy, so filter empties and refills
     * the caller's list as well. The snapshot is taken here once, and later changes to the
     * caller's list do not reach it.
     */
    public ListViewAdapterVocabulary(Context context, ArrayList<DataModel> vocabulary) {
        mContext = context;
        this.arrayObjectlist = vocabulary;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<DataModel>();
        this.arraylist.addAll(vocabulary);
        listViewAdapter = this;

    }

    private static class ViewHolder {
        TextView tvBanglaSentence, tvEnglishSentence;
        LinearLayout linearLayout;


    }

    @Override
    public int getCount() {
        return arrayObjectlist.size();
    }

    @Override
    public DataModel getItem(int i) {
        return arrayObjectlist.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        // A null view means no recycled row is available, so a new row is inflated and its child
        // views are looked up once and cached in the tag. Recycled rows reuse the cached holder.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.listview_item_model_vocabulary, null);

            holder.tvBanglaSentence = view.findViewById(R.id.textViewSentenceMeaning);
            holder.tvEnglishSentence = view.findViewById(R.id.textViewEnglishVerb);
            holder.linearLayout = view.findViewById(R.id.linearLayoutBack);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Set the results into TextViews

        holder.tvBanglaSentence.setText(arrayObjectlist.get(position).getMeaning());
        holder.tvEnglishSentence.setText(arrayObjectlist.get(position).getWord());


        // Even positions get colorrOne and odd ones colorTwo, so position 3 gives colorTwo. Both
        // branches set the colour because a recycled row keeps the one from its last position.
        if ((position % 2) == 0) {
            holder.linearLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorrOne));
        } else {
            holder.linearLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorTwo));

        }

        return view;
    }

    /**
     * charText must not be null. The query and each word and meaning are lowercased with the
     * default locale, so "Ap" matches "apple". An empty query restores the full snapshot.
     * Otherwise matches keep snapshot order, and the else-if adds an item that matches in both
     * word and meaning only once.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        arrayObjectlist.clear();
        if (charText.length() == 0) {
            arrayObjectlist.addAll(arraylist);
        } else {
            for (DataModel arrayObject : arraylist) {
                if (arrayObject.getWord().toLowerCase(Locale.getDefault()).contains(charText)) {
                    arrayObjectlist.add(arrayObject);
                } else if (arrayObject.getMeaning().toLowerCase(Locale.getDefault()).contains(charText)) {
                    arrayObjectlist.add(arrayObject);
                }
            }
        }
        notifyDataSetChanged();
    }
}
