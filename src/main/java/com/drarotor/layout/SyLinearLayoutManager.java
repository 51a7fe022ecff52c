package com.drarotor.layout;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 适应内容高度的线性布局管理器：列表放在 ScrollView 或其它列表中、高度为 wrap_content 时，
 * 由 RecyclerView 的自动测量把全部条目排出来，列表高度等于全部内容的高度。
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
        return true;
    }
}
