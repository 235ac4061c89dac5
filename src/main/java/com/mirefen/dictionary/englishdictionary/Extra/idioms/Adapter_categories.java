/*
 * Lists categories, each row showing a 1-based number and the name followed by its count, and
 * supports filtering by name. arr is what the list shows, while mOriginalValues keeps the full
 * list. The Filter builds a new list from mOriginalValues and swaps it into arr, so clearing the
 * query brings back every entry.
 */
package com.mirefen.dictionary.englishdictionary.Extra.idioms;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.mirefen.dictionary.englishdictionary.R;

import java.util.ArrayList;

public class Adapter_categories extends BaseAdapter implements Filterable {
    /**
     * Starts as the same object as mOriginalValues; after a non-empty filter it becomes a separate
     * filtered list.
     */
    ArrayList<categories> arr;
    Context context;
    public ArrayList<categories> mOriginalValues;
    public Adapter_categories(Context context, ArrayList<categories> arr){
        this.arr=arr;
        this.mOriginalValues=arr;
        this.context=context;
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if(view==null){
            // ViewHolder keeps the two TextViews in the row's tag, so recycled rows skip
            // findViewById.
            LayoutInflater inflater= (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
            view=inflater.inflate(R.layout.idio_item_list,viewGroup,false);
            viewHolder=new ViewHolder();
            viewHolder.tvName= view.findViewById(R.id.tvName);
            viewHolder.tvNum= view.findViewById(R.id.tvNum);
            view.setTag(viewHolder);
        }
        else {
            viewHolder= (ViewHolder) view.getTag();
        }
        categories category= arr.get(i);
        if(category!=null){
            // Example: "Animals" with count 12 at position 0 shows "Animals  (12)" and "1". The
            // number follows the position in the current, possibly filtered, list.
            viewHolder.tvName.setText(category.getName()+"  ("+category.getCount()+")");
            viewHolder.tvNum.setText(""+(i+1));

        }
        return view;
    }
    static class ViewHolder{
        TextView tvName;
        TextView tvNum;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread; afterwards arr is either mOriginalValues itself or the
                // new filtered list.
                arr = (ArrayList<categories>) filterResults.values;
                notifyDataSetChanged();
            }

            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                ArrayList<categories> FilteredArrList = new ArrayList<categories>();

                // The constructor already sets mOriginalValues, so this copy of the current arr is
                // made only if the field was later set to null.
                if (mOriginalValues == null) {
                    mOriginalValues = new ArrayList<categories>(arr); // saves the original data in mOriginalValues
                }


                if (charSequence == null || charSequence.length() == 0) {
                    filterResults.count = mOriginalValues.size();
                    filterResults.values = mOriginalValues;
                } else {

                    for (int i = 0; i < mOriginalValues.size(); i++) {
                        String data = mOriginalValues.get(i).getName();
                        // Names are upper-cased but the query is not, so matching ignores case
                        // only for an upper-case query: "AN" matches "Animals" but "an" does not.
                        // A null name throws here.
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
