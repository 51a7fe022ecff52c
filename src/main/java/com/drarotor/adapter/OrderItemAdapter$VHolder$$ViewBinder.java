/*
 * Binds the six row views of an OrderItemAdapter holder by id, including the spread-line and
 * extension labels, and clears them on unbind. ButterKnife.bind in the holder's constructor
 * reaches this class.
 */
package com.drarotor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarotor.activity.R;

public class OrderItemAdapter$VHolder$$ViewBinder<T extends OrderItemAdapter.VHolder> implements ButterKnife.ViewBinder<T>
{
  /**
   * Each id is required. An absent view, or a view of another type, fails with the quoted field
   * name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_spread_line, "field 'tvSpreadLine'");
    target.tvSpreadLine = finder.castView(view, R.id.tv_spread_line, "field 'tvSpreadLine'");
    view = finder.findRequiredView(source, R.id.tv_extension, "field 'tvExtension'");
    target.tvExtension = finder.castView(view, R.id.tv_extension, "field 'tvExtension'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_num, "field 'tvGoodsNum'");
    target.tvGoodsNum = finder.castView(view, R.id.tv_goods_num, "field 'tvGoodsNum'");
    view = finder.findRequiredView(source, R.id.img_goods, "field 'img'");
    target.img = finder.castView(view, R.id.img_goods, "field 'img'");
  }

  /**
   * Nulls every field that bind set, so the holder stops pointing at the row's views.
   */
  @Override public void unbind(T target) {
    target.tvGoodsName = null;
    target.tvSpreadLine = null;
    target.tvExtension = null;
    target.tvGoodsPrice = null;
    target.tvGoodsNum = null;
    target.img = null;
  }
}
