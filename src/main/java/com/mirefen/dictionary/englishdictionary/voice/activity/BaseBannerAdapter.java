/*
 * Shows one full-page picture per drawable id in the given list, in list order, and passes taps to
 * an optional BannerLayout click listener. The listener can be set at any time through the setter,
 * and a tap made while none is set does nothing. Each holder keeps its ImageView, so binding only
 * swaps the image resource and the click handler.
 */
package com.mirefen.dictionary.englishdictionary.voice.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.moeidbannerlibrary.banner.BannerLayout;
import com.mirefen.dictionary.englishdictionary.R;

import java.util.ArrayList;

/**
 * Adapter of Home's banner carousel: one picture per page, in the order of the drawable ids it is
 * given. A tap reports the page's position to the click listener.
 */
public class BaseBannerAdapter extends RecyclerView.Adapter<BaseBannerAdapter.viewholder> {
    Context context;
    ArrayList<Integer> images;
    /**
     * Null until setOnBannerItemClickListener is called, so it is checked on every tap.
     */
    BannerLayout.OnBannerItemClickListener onBannerItemClickListener;

    public BaseBannerAdapter(Context context, ArrayList<Integer> images) {
        this.context = context;
        this.images = images;
    }

    public void setOnBannerItemClickListener(BannerLayout.OnBannerItemClickListener listener) {
        this.onBannerItemClickListener = listener;
    }

    @NonNull
    @Override
    public viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_banner, parent, false);
        return new viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewholder holder, final int position) {
        // Each entry is used directly as a drawable resource id for the page at that position.
        holder.ivBanner.setImageResource(images.get(position));
        // A new listener is set on every bind, so a recycled holder reports the position of its
        // latest bind. For example, a holder rebound from page 0 to page 3 reports 3.
        holder.ivBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onBannerItemClickListener != null) {
                    onBannerItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public class viewholder extends RecyclerView.ViewHolder {
        ImageView ivBanner;

        public viewholder(View itemView) {
            super(itemView);
            ivBanner = itemView.findViewById(R.id.ivBanner);
        }
    }
}
