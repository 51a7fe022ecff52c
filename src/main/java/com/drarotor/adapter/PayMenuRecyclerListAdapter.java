/*
 * Reuses SortRecyclerAdapter unchanged: the same image grid, layout and listener, fed a list of
 * drawable ids.
 */
package com.drarotor.adapter;

import android.content.Context;

import java.util.List;

/**
 * 支付专区菜单：与分类图片菜单相同，每格一张图片（drawable 资源 id），点击按位置回调。
 */
public class PayMenuRecyclerListAdapter extends SortRecyclerAdapter {

    public PayMenuRecyclerListAdapter(Context context, List<Integer> datas) {
        super(context, datas);
    }
}
