package com.pelrelix.studyabroad.view.stack;

import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays out the first few items as a stack of cards: the first item on top, each following one
 * behind it, shifted down and slightly smaller. It does not scroll.
 */
public class StackLayoutManager extends RecyclerView.LayoutManager {
    private static final int MAX_VISIBLE = 4;
    private static final float SCALE_STEP = 0.05f;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = Math.min(getItemCount(), MAX_VISIBLE);
        // Each card behind is shifted down by 8dp.
        int offset = Math.round(8 * Resources.getSystem().getDisplayMetrics().density);
        // Added back to front, so the first item is drawn last and stays on top.
        for (int i = count - 1; i >= 0; i--) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            int left = (getWidth() - width) / 2;
            int top = getPaddingTop() + i * offset;
            layoutDecoratedWithMargins(view, left, top, left + width, top + height);
            view.setScaleX(1 - i * SCALE_STEP);
            view.setScaleY(1 - i * SCALE_STEP);
        }
    }
}
