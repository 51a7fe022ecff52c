package com.drarotor.adapter;

/**
 * 分类详情适配器。BarterActivity 只声明了这个类型的字段，从未创建，所以这里没有成员。
 */
public class ClassDesAdapter {
}
