/*
 * RecyclerView layout manager that places items left to right and wraps to a new row at the right
 * padding edge. Each layout pass scraps every attached view and lays out all items from the top.
 * It does not override scrolling, so the list does not scroll.
 */
package com.dorvatra.caricature.controller.manager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 自动换行的布局：子项从左到右排列，一行放不下时换到下一行(如搜索历史的关键词)
 */
public class AutoLineManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Detaches the views from the previous pass first, so that a re-layout after a data change
        // starts from empty and reuses the old views.
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        // Every item is fetched, measured and placed on each pass, not just the visible ones.
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            // Margins are counted in both size values, so spacing declared in the item layout is
            // respected.
            int height = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // Wraps to a new line when the item does not fit; an item wider than the line gets one of its own.
            if (x + width > right && x > left) {
                x = left;
                y += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(child, x, y, x + width, y + height);
            x += width;
            // Example: with content from 0 to 300 and items 120, 120 and 100 wide, the third item
            // would end at 340. It therefore starts a new row at y plus the taller of the first
            // two items.
            lineHeight = Math.max(lineHeight, height);
        }
    }
}
