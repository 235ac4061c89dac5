package com.mirefen.dictionary.englishdictionary.Tokandata.Adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirefen.dictionary.englishdictionary.R;
import com.pesonal.adsdk.MoreApp_Data;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The "more apps" grid: each cell shows an app's logo and name, and a tap opens the app's store
 * page.
 */
public class AppList_Adapter_splash1 extends RecyclerView.Adapter<AppList_Adapter_splash1.viewholder> {
    /**
     * Used to start the store activity and to show the toast; the inflater takes its context from
     * the parent instead.
     */
    Context context;
    List<MoreApp_Data> apps;

    public AppList_Adapter_splash1(Context context, List<MoreApp_Data> apps) {
        this.context = context;
        this.apps = apps;
    }

    @NonNull
    @Override
    public viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_more_app, parent, false);
        return new viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewholder holder, int position) {
        // Final so that the click listener below reads the same item this cell was bound to.
        final MoreApp_Data app = apps.get(position);
        holder.tvAppName.setText(app.getApp_name());
        Picasso.get().load(app.getApp_logo()).into(holder.ivAppLogo);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + app.getApp_packageName())));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, R.string.home_no_store_app, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public class viewholder extends RecyclerView.ViewHolder {
        ImageView ivAppLogo;
        TextView tvAppName;

        public viewholder(View itemView) {
            super(itemView);
            ivAppLogo = itemView.findViewById(R.id.ivAppLogo);
            tvAppName = itemView.findViewById(R.id.tvAppName);
        }
    }
}
