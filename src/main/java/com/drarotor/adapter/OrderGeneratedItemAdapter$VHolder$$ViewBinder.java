/*
 * Looks up the four row views of an OrderGeneratedItemAdapter holder by id, stores them in its
 * fields, and clears them again on unbind.
 */
package com.drarotor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarotor.activity.R;

public class OrderGeneratedItemAdapter$VHolder$$ViewBinder<T extends OrderGeneratedItemAdapter.VHolder> implements ButterKnife.ViewBinder<T>
{
  /**
   * Each pair finds a required view in source and casts it to the field's type. A missing id or a
   * view of the wrong type fails with the quoted field description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_num, "field 'tvGoodsNum'");
    target.tvGoodsNum = finder.castView(view, R.id.tv_goods_num, "field 'tvGoodsNum'");
    view = finder.findRequiredView(source, R.id.img_goods, "field 'img'");
    target.img = finder.castView(view, R.id.img_goods, "field 'img'");
  }

  /**
   * Drops every view reference that bind set.
   */
  @Override public void unbind(T target) {
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvGoodsNum = null;
    target.img = null;
  }
}
