package com.drarotor.adapter;

/**
 * 弹窗菜单适配器。BarterGoodsDetailActivity 只声明了这个类型的字段，从未创建，所以这里没有成员。
 */
public class PopupWindowAdapter {
}
