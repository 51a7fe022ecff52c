/*
 * Vertical variant that adds nothing beyond the parent's wrap-content measuring.
 */
package com.drarotor.layout;

import android.content.Context;

/**
 * 适应内容高度的竖直线性布局管理器（订单详情：头部、商品、底部三类条目）。
 */
public class SyLinearLayoutManager2 extends SyLinearLayoutManager {

    public SyLinearLayoutManager2(Context context) {
        super(context);
    }
}
