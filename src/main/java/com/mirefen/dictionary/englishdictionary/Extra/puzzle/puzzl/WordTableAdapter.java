/*
 * Feeds a list of words into a list view, drawing each with a WordView and picking its color from
 * the night mode setting. For each word it draws a random letter position, kept by index in
 * positionBlank. That position is passed to the view together with escapeLetters. Rows are never
 * enabled, so the list shows words but does not react to taps.
 */
package com.mirefen.dictionary.englishdictionary.Extra.puzzle.puzzl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import androidx.core.content.ContextCompat;

import com.mirefen.dictionary.englishdictionary.R;

import java.util.List;
import java.util.Random;

public class WordTableAdapter extends BaseAdapter implements ListAdapter {
    private List<Word> words;
    private Context context;
    public float textSize;
    public boolean escapeLetters;
    public int[] positionBlank;
    private boolean night;

    public WordTableAdapter(Context context, List<Word> words, boolean escapeLetters) {
        this.context = context;
        this.words = words;
        positionBlank = new int[words.size()];
        night = Settings.getBooleanValue(context, "nightModeOn", false);

        for (int i = 0; i < this.words.size(); i++) {
            // nextInt(length - 1) + 1 gives 1 to length - 1, so index 0 is never picked; a
            // five-letter word gets 1 to 4. Each word needs at least two characters, since nextInt
            // throws for a bound of zero.
            positionBlank[i] = new Random().nextInt(words.get(i).getText().length() - 1) + 1;
        }
        this.escapeLetters = escapeLetters;
    }

    /**
     * Re-reads the night mode flag so that a changed setting shows when the rows redraw.
     */
    public void update() {
        night = Settings.getBooleanValue(context, "nightModeOn", false);
        notifyDataSetChanged();
    }

    /**
     * Does not notify the list, so callers call update or notifyDataSetChanged afterwards for the
     * rows to redraw.
     */
    public void setWords(List<Word> words) {
        this.words = words;
        positionBlank = new int[words.size()];
        for (int i = 0; i < this.words.size(); i++) {
            positionBlank[i] = new Random().nextInt(words.get(i).getText().length() - 1) + 1;
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // An empty list skips the notification, so this call does not refresh the view.
        if (words.size() != 0) {
            super.notifyDataSetChanged();
        }
    }


    public int getCount() {
        return words.size();
    }

    public void setWordFound() {
        notifyDataSetChanged();
    }

    public Object getItem(int pos) {
        return words.get(pos);
    }

    public long getItemId(int pos) {
        return pos;

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // inflate the layout for each list row
        if (convertView == null) {
            convertView = LayoutInflater.from(context).
                    inflate(R.layout.word_item1, null);
        }
        try {
            // get current item to be displayed
            if (position < words.size()) {

                // get the WordView for the item
                WordView wordView = convertView.findViewById(R.id.txt_word);
                Word word = (Word) getItem(position);
                wordView.setWord(word, escapeLetters, positionBlank[position]);

                convertView.setFocusable(false);
                wordView.setFocusable(false);

                if (night) {
                    wordView.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));


                } else
                    wordView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            }
        } catch (Exception e) {
            // A failure while binding is printed and the row is still returned, possibly showing
            // content left from a recycled view.
            e.printStackTrace();
        }
        //the view will be used to render each item
        return convertView;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }
}
