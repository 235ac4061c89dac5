/*
 * Lists adb_ModelLanguage entries by showing each language name in one TextView per row. The
 * adapter keeps the caller's list, so its size and order decide what is shown.
 */
package com.mirefen.dictionary.englishdictionary.Extra.cameragallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mirefen.dictionary.englishdictionary.R;

import java.util.ArrayList;

public class adb_Ad_Language extends BaseAdapter {
    Context context;
    ArrayList<adb_ModelLanguage> allang = new ArrayList<>();

    public adb_Ad_Language(Context context, ArrayList<adb_ModelLanguage> languages) {
        this.context=context;
        // Replaces the initial empty list with the caller's reference; passing null would make
        // getCount throw.
        this.allang=languages;
    }

    @Override
    public int getCount() {
        return allang.size();
    }

    @Override
    public adb_ModelLanguage getItem(int position) {
        return allang.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // A new row is inflated on every call and convertView is ignored; passing parent with
        // attachToRoot false applies the row's layout params without adding the row.
        View v = layoutInflater.inflate(R.layout.ad_language, parent, false);
        TextView setlang = v.findViewById(R.id.setlang);
        // Only the display name is shown; the language code is used by whoever reads getItem.
        setlang.setText(allang.get(position).getLanguage());


        return v;
    }
}
