package com.mirefen.dictionary.englishdictionary.Tokandata.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pesonal.adsdk.MoreApp_Data;

import java.util.List;

// SKELETON: to be written for real by the start/Home work.
public class AppList_Adapter_splash1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public AppList_Adapter_splash1(Context context, List<MoreApp_Data> apps) {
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
