/*
 * Reuses RecyclerAdapter unchanged for the customer service topics and passes the context and
 * MenuBean list straight to its constructor.
 */
package com.drarotor.adapter;

import android.content.Context;

import com.drarotor.bean.MenuBean;

import java.util.List;

/**
 * 客服中心的帮助主题：与首页菜单相同，每格一个图标和文字，点击按位置回调。
 */
public class CustomerServiceAdapter extends RecyclerAdapter {

    public CustomerServiceAdapter(Context context, List<MenuBean> datas) {
        super(context, datas);
    }
}
