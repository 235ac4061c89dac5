/*
 * Feeds a RecyclerView one row per entry of images, from two parallel arrays indexed by adapter
 * position. onCreateViewHolder inflates the row layout and wraps it in viewholder, which finds the
 * image view and one text view once; onBindViewHolder then fills both from the arrays at the given
 * position.
 */
package com.mirefen.dictionary.englishdictionary.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirefen.dictionary.englishdictionary.R;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.CategoryWBDetailsActivity13;

public class Adepters13 extends RecyclerView.Adapter<Adepters13.viewholder> {
    CategoryWBDetailsActivity13 categoryWBDetailsActivity;
    /**
     * Drawable resource ids, one per row, which setImageResource shows.
     */
    int[] images;
    String[] names;

    public Adepters13(CategoryWBDetailsActivity13 categoryWBDetailsActivity, int[] images, String[] names) {
        this.categoryWBDetailsActivity = categoryWBDetailsActivity;
        this.images=images;
        this.names=names;

    }


    @Override
    public Adepters13.viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the layout params of the layout's root are resolved.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_item_model_wb_pic,parent,false);
        return new Adepters13.viewholder(view);

    }

    @Override
    public void onBindViewHolder(viewholder holder, final int position) {
        // Both views are overwritten on every bind, so a recycled holder keeps nothing from an
        // earlier row; position 2 shows names[2] and images[2].
        holder.textViewEnglishVerb.setText(names[position]);
        holder.imageViewWB.setImageResource(images[position]);

    }

    @Override
    public int getItemCount() {
        // Only images sets the row count, so names needs at least as many entries, or binding
        // throws ArrayIndexOutOfBoundsException.
        return images.length;
    }

    public class viewholder extends RecyclerView.ViewHolder
     {
      ImageView imageViewWB;
      TextView textViewEnglishVerb;

        public viewholder(View itemView) {
            super(itemView);
            // These lookups run once per holder; an id absent from the row layout leaves its field
            // null, and the next bind throws NullPointerException.
            imageViewWB=itemView.findViewById(R.id.imageViewWB);
            textViewEnglishVerb=itemView.findViewById(R.id.textViewEnglishVerb);

        }
    }
}
