/*
 * Feeds the category list from three parallel arrays built once in the constructor. They are image
 * file names listed from the assets "category" folder, names from the R.array.category resource,
 * and word counts that WSDatabase returns for those names. Index i in each array describes the
 * same row, so the image files must line up by position with the names. Row taps go to the
 * listener set through setOnClickListner, along with the position and the upper-cased name.
 */
package com.mirefen.dictionary.englishdictionary.Extra.puzzle.puzzl;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirefen.dictionary.englishdictionary.R;
import com.squareup.picasso.Picasso;

import java.io.IOException;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    onClick onClickListner;

    String[] imageArray;
    String[] catName;
    String[] wordCounts;

    int sdk = Build.VERSION.SDK_INT;


    public CategoryAdapter(Context context) {
        this.context = context;

        // Only IOException is caught, and it can come from the asset listing. In that case catName
        // and wordCounts are never assigned and stay null.
        try {
            imageArray = context.getAssets().list("category");
            catName = context.getResources().getStringArray(R.array.category);

            // The database is opened, queried once and closed before any row binds. The counts
            // shown are therefore a snapshot taken when the adapter was built.
            WSDatabase wsDatabase = new WSDatabase(context);
            wsDatabase.open();
            wordCounts = wsDatabase.getCount(catName);
            wsDatabase.close();

        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    public void setOnClickListner(onClick onClickListner) {
        this.onClickListner = onClickListner;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent without attaching, so the RecyclerView's layout
        // params apply and the RecyclerView adds the view itself.
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        // toUpperCase uses the default Locale, which BaseActivity set to the saved language. A
        // Turkish locale, for example, turns "i" into "İ".
        viewHolder.textViewCategoryName.setText(catName[position].toUpperCase());


        // Backgrounds cycle by position. Rows 0, 3, 6, 9 and 12 get gri_bor1; rows 1, 4, 7, 10 and
        // 13 get gri_bor2; rows 2, 5, 8 and 11 get gri_bor3. Row 14 and later get no setBackground
        // call, so a recycled holder keeps the background from its previous bind.
        if (position == 0) {
            viewHolder.relativeLayout.setBackground(context.getResources().getDrawable(R.drawable.gri_bor1));
        } else if (position == 1) {
            viewHolder.relativeLayout.setBackground(context.getResources().getDrawable(R.drawable.gri_bor2));
        } else if (position == 2) {
            viewHolder.relativeLayout.setBackground(context.getResources().getDrawable(R.drawable.gri_bor3));
        } else if (position == 3) {
            viewHolder.relativeLayout.setBackground(context.getResources().getDrawable(R.drawable.gri_bor1));
        } else if (position == 4) {
            viewHolder.relativeLayout.setBackground(context.getResources().getDrawable(R.drawable.gri_bor2));
        } else if (position == 5) {
            viewHolder.relativeLayout.setBackground(context.getResources().getDrawable(R.drawable.gri_bor3));
        } else if (position == 6) {
            viewHolder.relativeLayout.setBackground(context.getResources().getDrawable(R.drawable.gri_bor1));
        } else if (position == 7) {
            viewHolder.relativeLayout.setBackground(context.getResources().getDrawable(R.drawable.gri_bor2));
        } else if (position == 8) {
            viewHolder.relativeLayout.setBackground(context.getResources().getDrawable(R.drawable.gri_bor3));
        } else if (position == 9) {
            viewHolder.relativeLayout.setBackground(context.getResources().getDrawable(R.drawable.gri_bor1));
        } else if (position == 10) {
            viewHolder.relativeLayout.setBackground(context.getResources().getDrawable(R.drawable.gri_bor2));
        } else if (position == 11) {
            viewHolder.relativeLayout.setBackground(context.getResources().getDrawable(R.drawable.gri_bor3));
        } else if (position == 12) {
            viewHolder.relativeLayout.setBackground(context.getResources().getDrawable(R.drawable.gri_bor1));
        } else if (position == 13) {
            viewHolder.relativeLayout.setBackground(context.getResources().getDrawable(R.drawable.gri_bor2));
        }

        Picasso.get().load("file:///android_asset/category/" + imageArray[position]).into(viewHolder.imageCategory);
        // Each count is shown next to the localized "word" string; for example, "25" becomes "25 "
        // followed by that string.
        viewHolder.textViewCount.setText(wordCounts[position] + " " + context.getString(R.string.word));
    }


    @Override
    public int getItemCount() {
        // Only catName decides the row count, so a shorter imageArray or wordCounts array makes
        // binding index past its end.
        return catName.length;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageCategory;
        CustomTextView textViewCategoryName, textViewCount;
        LinearLayout relativeLayout, namebg;


        public ItemViewHolder(View itemView) {
            super(itemView);

            imageCategory = itemView.findViewById(R.id.imageCategory);
            textViewCategoryName = itemView.findViewById(R.id.textViewCategoryName);
            textViewCount = itemView.findViewById(R.id.textViewCount);

            relativeLayout = itemView.findViewById(R.id.relativeLayout);
            namebg = itemView.findViewById(R.id.namebg);

            relativeLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            if (onClickListner != null) {
                // The position is read at click time rather than bind time, so the name matches
                // the row as the adapter currently sees it.
                onClickListner.onClick(getAdapterPosition(), catName[getAdapterPosition()].toUpperCase());
            }
        }
    }
}
