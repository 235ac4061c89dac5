/*
 * Lists idioms by name and description, and filters them by idiom name. A tap on either text calls
 * star on the host DetailTopicsActivity with the row position. arr is what is shown and
 * mOriginalValues keeps the full list; the Filter builds a filtered list from mOriginalValues and
 * swaps it into arr, so an empty query restores every idiom.
 */
package com.mirefen.dictionary.englishdictionary.Extra.idioms;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirefen.dictionary.englishdictionary.R;

import java.util.ArrayList;

public class Adapter_idioms extends BaseAdapter implements Filterable {
    ArrayList<idiom> arr;
    Context context;
    public ArrayList<idiom> mOriginalValues;
    /**
     * arr and mOriginalValues start as the same list object, so outside changes to that list show
     * in both until a filter replaces arr.
     */
    public Adapter_idioms(Context context, ArrayList<idiom> arr){
        this.arr=arr;
        this.context=context;
        this.mOriginalValues=arr;
    }
    @Override
    public int getCount() {
        return arr.size();
    }

    @Override
    public Object getItem(int i) {
        return arr.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if(view==null){
            // A ViewHolder stored in the row's tag keeps the views found once, so recycled rows
            // reuse them.
            LayoutInflater inflater= (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
            view=inflater.inflate(R.layout.idio_item_lv,viewGroup,false);
            viewHolder=new ViewHolder();
            viewHolder.tvTieuDe= view.findViewById(R.id.tvTieuDe);
            viewHolder.tvMoTa= view.findViewById(R.id.tvMoTa);
            viewHolder.imvRating= view.findViewById(R.id.imvRating);

            view.setTag(viewHolder);
        }else{
            viewHolder= (ViewHolder) view.getTag();
        }
        idiom item= arr.get(i);
        if(item!=null){
            viewHolder.tvTieuDe.setText(item.getIdiom_name());
            viewHolder.tvMoTa.setText(item.getDescription());
            // Both listeners are replaced on every bind, so a recycled row reports its new
            // position. i is the position in the current, possibly filtered, arr, not in
            // mOriginalValues. The context must be a DetailTopicsActivity, or the cast throws
            // ClassCastException when a row is tapped.
            viewHolder.tvTieuDe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((DetailTopicsActivity)context).star(i);
                }
            });
            viewHolder.tvMoTa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((DetailTopicsActivity)context).star(i);
                }
            });
        }

        return view;
    }
    static class ViewHolder{
        TextView tvTieuDe,tvMoTa;
        ImageView imvRating;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread and points arr at either mOriginalValues or the new
                // filtered list.
                arr = (ArrayList<idiom>) filterResults.values;
                notifyDataSetChanged();
            }

            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                ArrayList<idiom> FilteredArrList = new ArrayList<idiom>();

                // The constructor already sets mOriginalValues, so this copy is taken only if the
                // field was later set to null.
                if (mOriginalValues == null) {
                    mOriginalValues = new ArrayList<idiom>(arr); // saves the original data in mOriginalValues
                }


                if (charSequence == null || charSequence.length() == 0) {
                    filterResults.count = mOriginalValues.size();
                    filterResults.values = mOriginalValues;
                } else {

                    for (int i = 0; i < mOriginalValues.size(); i++) {
                        String data = mOriginalValues.get(i).getIdiom_name();
                        // Only the idiom name is matched, upper-cased while the query stays as
                        // typed: "BREAK" finds "break the ice" but "break" does not.
                        if (data.toUpperCase().indexOf(charSequence.toString()) >= 0) {
                            FilteredArrList.add(mOriginalValues.get(i));
                        }
                    }
                    filterResults.count = FilteredArrList.size();
                    filterResults.values = FilteredArrList;
                }
                return filterResults;
            }
        };
    }
}
