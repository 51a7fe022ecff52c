/*
 * Fixes MenuAdapter's row layout to menu_item_home; list handling, binding and clicks all come
 * from MenuAdapter.
 */
package com.drarotor.adapter;

import android.content.Context;

import com.drarotor.activity.R;
import com.drarotor.bean.MenuBean;

import java.util.List;

/**
 * 首页等处的菜单：每格一个图标和文字（menu_item_home），点击按位置回调。
 */
public class RecyclerAdapter extends MenuAdapter {

    public RecyclerAdapter(Context context, List<MenuBean> datas) {
        super(context, datas, R.layout.menu_item_home);
    }
}
