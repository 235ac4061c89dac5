package com.mirefen.dictionary.englishdictionary.voice.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.moeidbannerlibrary.banner.BannerLayout;

import java.util.ArrayList;

// SKELETON: to be written for real by the start/Home work.
public class BaseBannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public BaseBannerAdapter(Context context, ArrayList<Integer> images) {
    }

    public void setOnBannerItemClickListener(BannerLayout.OnBannerItemClickListener listener) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
