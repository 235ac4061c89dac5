/*
 * Stand-in for the banner carousel library (com.example.moeidbannerlibrary), which no registry
 * serves: a horizontal RecyclerView that shows its adapter's items one page at a time and moves on
 * to the next page every few seconds.
 */
package com.example.moeidbannerlibrary.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class BannerLayout extends FrameLayout {
    private static final long INTERVAL_MS = 4000;

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }

    private final RecyclerView pager;
    private int current;
    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter<?> adapter = pager.getAdapter();
            if (adapter != null && adapter.getItemCount() > 1) {
                current = (current + 1) % adapter.getItemCount();
                pager.smoothScrollToPosition(current);
            }
            postDelayed(this, INTERVAL_MS);
        }
    };

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new RecyclerView(context);
        pager.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(pager);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        pager.setAdapter(adapter);
        current = 0;
        removeCallbacks(advance);
        postDelayed(advance, INTERVAL_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(advance);
        super.onDetachedFromWindow();
    }
}
