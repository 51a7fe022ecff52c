/*
 * Draws theme divider lines between RecyclerView items and reserves space for them. getItemOffsets
 * and onDraw both ask isLastColumn and isLastRow, so the space given and the lines drawn always
 * agree for an item.
 */
package com.drarotor.fragment;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线（用主题的 listDivider）：条目之间画竖线和横线，最后一列不画右边线，最后一行不画下边线。
 * 网格按列数分行；竖直列表每条一行；横向列表所有条目在同一行。
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private Drawable mDivider;

    public DividerGridItemDecoration(Context context) {
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        // The drawable's intrinsic width sets the thickness of the vertical lines and its
        // intrinsic height that of the horizontal lines.
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are drawn, but the last-row test uses the adapter's full count.
        int itemCount = parent.getAdapter().getItemCount();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (!isLastRow(parent, position, itemCount)) {
                // 下边线
                int left = child.getLeft() - params.leftMargin;
                // Reaching one divider width past the right margin fills the corner where this
                // bottom line meets the right line.
                int right = child.getRight() + params.rightMargin + mDivider.getIntrinsicWidth();
                int top = child.getBottom() + params.bottomMargin;
                mDivider.setBounds(left, top, right, top + mDivider.getIntrinsicHeight());
                mDivider.draw(c);
            }
            if (!isLastColumn(parent, position, itemCount)) {
                // 右边线
                int top = child.getTop() - params.topMargin;
                int bottom = child.getBottom() + params.bottomMargin;
                int left = child.getRight() + params.rightMargin;
                mDivider.setBounds(left, top, left + mDivider.getIntrinsicWidth(), bottom);
                mDivider.draw(c);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();
        // Right and bottom offsets equal the divider sizes, leaving room beside each child for
        // onDraw; the last column and last row get zero.
        outRect.set(0, 0,
                isLastColumn(parent, position, itemCount) ? 0 : mDivider.getIntrinsicWidth(),
                isLastRow(parent, position, itemCount) ? 0 : mDivider.getIntrinsicHeight());
    }

    private boolean isLastColumn(RecyclerView parent, int position, int itemCount) {
        if (isHorizontalList(parent)) {
            // In a horizontal list only the final item ends the row.
            return position == itemCount - 1;
        }
        // With 3 spans, positions 2, 5 and 8 end a row; with the span count of 1 used for linear
        // lists every position does, so vertical lists get no right lines.
        return (position + 1) % getSpanCount(parent) == 0;
    }

    private boolean isLastRow(RecyclerView parent, int position, int itemCount) {
        if (isHorizontalList(parent)) {
            // A horizontal list is one row, so no item gets a bottom line.
            return true;
        }
        int spanCount = getSpanCount(parent);
        // Example: 7 items in 3 spans leave 1 in the last row, so only position 6 qualifies; 6
        // items leave a full row of 3, positions 3 to 5.
        int lastRowCount = itemCount % spanCount == 0 ? spanCount : itemCount % spanCount;
        return position >= itemCount - lastRowCount;
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return 1;
    }

    private boolean isHorizontalList(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Grids count as vertical; any other manager is cast to LinearLayoutManager to read its
        // orientation.
        return !(layoutManager instanceof GridLayoutManager)
                && ((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.HORIZONTAL;
    }
}
