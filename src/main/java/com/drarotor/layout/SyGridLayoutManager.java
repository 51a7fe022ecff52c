package com.drarotor.layout;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 适应内容高度的网格布局管理器：列表放在 ScrollView 中、高度为 wrap_content 时，
 * 由 RecyclerView 的自动测量把全部条目排出来，列表高度等于全部行的高度。
 */
public class SyGridLayoutManager extends GridLayoutManager {

    public SyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}
