/*
 * Turns scroll events into page requests. onScrolled first marks a pending load done once the item
 * count exceeds the recorded count, then calls onLoadMore with the next page when the last item is
 * on screen and no load is pending.
 */
package com.drarotor.listener;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 上拉加载更多：列表滑到最后一条时请求下一页。
 * 请求发出后，直到条目数增加（下一页到达）才会再次请求；没有更多数据时不再重复请求。
 */
public abstract class EndLessOnScrollListener extends RecyclerView.OnScrollListener {

    private LinearLayoutManager mLinearLayoutManager;
    //当前页
    private int currentPage = 1;
    //上一次加载完成时的条目总数
    private int previousTotal = 0;
    //是否正在等待下一页
    private boolean loading = true;

    public EndLessOnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = mLinearLayoutManager.getItemCount();
        int firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        // loading starts true, so the first scroll with any items only records the count.
        if (loading && totalItemCount > previousTotal) {
            //数据已到达
            loading = false;
            previousTotal = totalItemCount;
        }
        // Example: 20 items, 5 on screen and first visible 15 give 15 <= 15, so page 2 is
        // requested.
        if (!loading && totalItemCount - visibleItemCount <= firstVisibleItem) {
            //已滑到最后一条
            currentPage++;
            onLoadMore(currentPage);
            loading = true;
        }
    }

    /**
     * 重新加载（从第一页开始）时调用，清空计数
     */
    public void reload() {
        // Needed before refilling from page 1: a previousTotal left from a longer old list would
        // keep loading true.
        currentPage = 1;
        previousTotal = 0;
        loading = true;
    }

    /**
     * 加载下一页
     *
     * @param currentPage 要加载的页码
     */
    public abstract void onLoadMore(int currentPage);
}
