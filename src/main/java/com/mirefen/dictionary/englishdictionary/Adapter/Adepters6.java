package com.mirefen.dictionary.englishdictionary.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirefen.dictionary.englishdictionary.R;
import com.mirefen.dictionary.englishdictionary.voice.wordbook.CategoryWBDetailsActivity6;

/**
 * Shows one row per entry from three parallel arrays: a picture, an English word and its Hindi name.
 */
public class Adepters6 extends RecyclerView.Adapter<Adepters6.viewholder> {

    CategoryWBDetailsActivity6 categoryWBDetailsActivity;
    int images [];
    String names[],hindiNames[];

    /**
     * The third argument becomes names (the word view) and the fourth becomes hindiNames (the
     * sentence view), so callers must pass them in that order.
     */
    public Adepters6(CategoryWBDetailsActivity6 categoryWBDetailsActivity, int[] images, String[] names,String[] hindiNames) {
        this.categoryWBDetailsActivity = categoryWBDetailsActivity;
        this.images = images;
        this.names = names;
        this.hindiNames=hindiNames;

    }

    @Override
    public viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_item_model_wb_pic,parent,false);
        return new viewholder(view);
    }

    @Override
    public void onBindViewHolder(viewholder holder, final int position) {

        // names and hindiNames must be at least as long as images, because position runs up to
        // images.length - 1.
        holder.textViewEnglishVerb.setText(names[position]);
        holder.imageViewWB.setImageResource(images[position]);
        holder.textViewSentenceMeaning.setText(hindiNames[position]);



    }

    @Override
    public int getItemCount() {
        // images alone sets the row count; a shorter names or hindiNames array throws
        // ArrayIndexOutOfBoundsException while binding.
        return images.length;
    }

    public class viewholder extends RecyclerView.ViewHolder
    {
        ImageView imageViewWB;
        TextView textViewEnglishVerb,textViewSentenceMeaning;

        public viewholder(View itemView) {
            super(itemView);

            imageViewWB=itemView.findViewById(R.id.imageViewWB);
            textViewEnglishVerb=itemView.findViewById(R.id.textViewEnglishVerb);
            textViewSentenceMeaning=itemView.findViewById(R.id.textViewSentenceMeaning);
        }
    }
}
