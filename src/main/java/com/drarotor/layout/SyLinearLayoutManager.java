/*
 * Measures a linear list so it wraps all of its items. onMeasure measures every item with
 * measureItem, sums sizes along the orientation and keeps the largest across it, then resolves
 * each dimension against the parent spec with chooseSize; SyGridLayoutManager reuses measureItem
 * for its cells.
 */
package com.drarotor.layout;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.MeasureSpec;

/**
 * 适应内容高度的线性布局管理器：列表放在 ScrollView 或其它列表中、高度为 wrap_content 时，
 * 逐条测量全部条目，列表高度（横向时为宽度）等于全部条目之和，由外层滚动。
 */
public class SyLinearLayoutManager extends LinearLayoutManager {

    public SyLinearLayoutManager(Context context) {
        super(context);
    }

    public SyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Forces RecyclerView to use the onMeasure override.
        return false;
    }

    /** 测量时按改动后的全部条目计，不做预布局。 */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        boolean vertical = getOrientation() == VERTICAL;
        int width = MeasureSpec.getSize(widthSpec) - getPaddingLeft() - getPaddingRight();
        int height = MeasureSpec.getSize(heightSpec) - getPaddingTop() - getPaddingBottom();
        // The cross axis gets the available size in the parent's mode; the main axis gets
        // UNSPECIFIED, whose constant is itself a spec of size 0, so items take their natural
        // length.
        int cellWidth = vertical ? MeasureSpec.makeMeasureSpec(Math.max(0, width), MeasureSpec.getMode(widthSpec)) : MeasureSpec.UNSPECIFIED;
        int cellHeight = vertical ? MeasureSpec.UNSPECIFIED : MeasureSpec.makeMeasureSpec(Math.max(0, height), MeasureSpec.getMode(heightSpec));
        int along = 0, across = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            int[] size = measureItem(this, recycler, i, cellWidth, cellHeight);
            // Example, vertical: items 40, 60 and 50 high and 100, 120 and 80 wide give along 150
            // and across 120, before padding.
            along += size[vertical ? 1 : 0];
            across = Math.max(across, size[vertical ? 0 : 1]);
        }
        setMeasuredDimension(chooseSize(widthSpec, (vertical ? across : along) + getPaddingLeft() + getPaddingRight(), getMinimumWidth()),
                chooseSize(heightSpec, (vertical ? along : across) + getPaddingTop() + getPaddingBottom(), getMinimumHeight()));
    }

    /** 在给定的格子里测量一个条目，返回它连同分隔与外边距的宽和高。 */
    static int[] measureItem(RecyclerView.LayoutManager manager, RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec) {
        View view = recycler.getViewForPosition(position);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        Rect insets = new Rect();
        // Decoration insets and margins count as padding when measuring and are added back to the
        // returned size.
        manager.calculateItemDecorationsForChild(view, insets);
        int horizontal = insets.left + insets.right + lp.leftMargin + lp.rightMargin;
        int vertical = insets.top + insets.bottom + lp.topMargin + lp.bottomMargin;
        // A fixed child size is measured exactly; wrap_content becomes at most the cell, or
        // unspecified when the cell is unspecified.
        view.measure(getChildMeasureSpec(MeasureSpec.getSize(widthSpec), MeasureSpec.getMode(widthSpec), horizontal, lp.width, false),
                getChildMeasureSpec(MeasureSpec.getSize(heightSpec), MeasureSpec.getMode(heightSpec), vertical, lp.height, false));
        int[] size = {view.getMeasuredWidth() + horizontal, view.getMeasuredHeight() + vertical};
        // The view goes back to the recycler right after measuring, so layout can reuse it.
        recycler.recycleView(view);
        return size;
    }
}
