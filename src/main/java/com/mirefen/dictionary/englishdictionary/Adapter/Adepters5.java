/*
 * Feeds a RecyclerView one row per entry of images, from three parallel arrays indexed by adapter
 * position. onCreateViewHolder inflates the row layout and wraps it in viewholder, which finds the
 * image view and both text views once; onBindViewHolder then fills those views from the arrays at
 * the given position.
 */
package com.mirefen.dictionary.englishdictionary.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirefen.dictionary.englishdictionary.R;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.CategoryWBDetailsActivity5;

public class Adepters5 extends RecyclerView.Adapter<Adepters5.viewholder> {
    CategoryWBDetailsActivity5 categoryWBDetailsActivity;
    /**
     * Drawable resource ids, one per row, which setImageResource shows; this array's length alone
     * sets the row count.
     */
    int[] images;
    String[] names;
    String[] hindiNames;

    /**
     * names comes before hindiNames here, the order every caller passes them in. The arrays are
     * kept by reference, not copied.
     */
    public Adepters5(CategoryWBDetailsActivity5 categoryWBDetailsActivity, int[] images, String[] names, String []hindiNames) {
        this.categoryWBDetailsActivity = categoryWBDetailsActivity;
        this.images=images;
        this.names=names;
        this.hindiNames=hindiNames;

    }


    @Override
    public Adepters5.viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the layout params of the layout's root are resolved.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_item_model_wb_pic,parent,false);
        return new Adepters5.viewholder(view);

    }

    @Override
    public void onBindViewHolder(viewholder holder, final int position) {
        // A recycled holder gets all three views overwritten here, so nothing from an earlier row
        // remains; position 2 shows names[2], images[2] and hindiNames[2].
        holder.textViewEnglishVerb.setText(names[position]);
        holder.imageViewWB.setImageResource(images[position]);
        holder.textViewSentenceMeaning.setText(hindiNames[position]);

    }

    @Override
    public int getItemCount() {
        // Row count comes from images alone. names and hindiNames need at least as many entries, or
        // binding throws ArrayIndexOutOfBoundsException.
        return images.length;
    }

    public class viewholder extends RecyclerView.ViewHolder
     {
      ImageView imageViewWB;
      TextView textViewEnglishVerb,textViewSentenceMeaning;

        public viewholder(View itemView) {
            super(itemView);
            // These lookups run once per holder, not on every bind; an id absent from the row
            // layout leaves its field null, and the next bind throws NullPointerException.
            imageViewWB=itemView.findViewById(R.id.imageViewWB);
            textViewEnglishVerb=itemView.findViewById(R.id.textViewEnglishVerb);
            textViewSentenceMeaning=itemView.findViewById(R.id.textViewSentenceMeaning);

        }
    }
}
