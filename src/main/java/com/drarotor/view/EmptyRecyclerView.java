/*
 * A RecyclerView that switches its own visibility against an empty view and shows or hides extra
 * views along with it. setAdapter moves one shared observer onto the new adapter. That observer
 * and each setter call checkIfEmpty, which reads the item count and sets the visibilities.
 */
package com.drarotor.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表为空时显示空视图（并隐藏列表），不为空时显示列表及随列表显示的视图（如结算栏）
 */
public class EmptyRecyclerView extends RecyclerView {

    private View emptyView;
    private List<View> showViews = new ArrayList<View>();

    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }
    };

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            // Unregistering from the old adapter stops its later changes from driving visibility
            // after it has been replaced.
            oldAdapter.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        checkIfEmpty();
    }

    /**
     * 设置列表为空时显示的视图
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkIfEmpty();
    }

    /**
     * 添加只在列表不为空时显示的视图
     */
    public void addShowView(View view) {
        showViews.add(view);
        checkIfEmpty();
    }

    private void checkIfEmpty() {
        // A missing adapter counts as empty.
        boolean empty = getAdapter() == null || getAdapter().getItemCount() == 0;
        if (emptyView != null) {
            // The list hides itself only when an empty view is set; without one it stays visible
            // and only the added views change.
            emptyView.setVisibility(empty ? VISIBLE : GONE);
            setVisibility(empty ? GONE : VISIBLE);
        }
        for (View view : showViews) {
            // With 0 items these views are GONE; after an item is inserted, the observer shows
            // them again.
            view.setVisibility(empty ? GONE : VISIBLE);
        }
    }
}
