/*
 * Measures a grid so its height fits every item. onMeasure packs items into rows by span size,
 * measures each one at its share of the width through SyLinearLayoutManager.measureItem, and sums
 * the tallest item of each row.
 */
package com.drarotor.layout;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View.MeasureSpec;

/**
 * 适应内容高度的网格布局管理器：列表放在 ScrollView 中、高度为 wrap_content 时，
 * 逐行测量全部条目，列表高度等于各行最高条目之和，由外层滚动。
 */
public class SyGridLayoutManager extends GridLayoutManager {

    public SyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Returning false makes RecyclerView call the onMeasure below instead of auto-measuring.
        return false;
    }

    /** 测量时按改动后的全部条目计，不做预布局。 */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int width = Math.max(0, MeasureSpec.getSize(widthSpec) - getPaddingLeft() - getPaddingRight());
        int height = 0, rowSpans = 0, rowHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            int span = getSpanSizeLookup().getSpanSize(i);
            // An item that would overflow the row starts a new one: with 3 spans and sizes 1, 1,
            // 2, 1, the rows are items 0 and 1, then 2 and 3; the last row is added after the
            // loop.
            if (rowSpans + span > getSpanCount()) {
                height += rowHeight;
                rowSpans = 0;
                rowHeight = 0;
            }
            rowSpans += span;
            // Exact cell width: 300 px over 3 spans gives 100 for a span-1 item and 200 for a
            // span-2 item.
            int cell = MeasureSpec.makeMeasureSpec(width * span / getSpanCount(), MeasureSpec.EXACTLY);
            rowHeight = Math.max(rowHeight, SyLinearLayoutManager.measureItem(this, recycler, i, cell, MeasureSpec.UNSPECIFIED)[1]);
        }
        setMeasuredDimension(chooseSize(widthSpec, MeasureSpec.getSize(widthSpec), getMinimumWidth()),
                chooseSize(heightSpec, height + rowHeight + getPaddingTop() + getPaddingBottom(), getMinimumHeight()));
    }
}
