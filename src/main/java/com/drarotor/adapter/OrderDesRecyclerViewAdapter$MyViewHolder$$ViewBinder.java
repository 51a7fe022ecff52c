/*
 * Connects the goods row holder of the order details list to its layout. bind finds six views by
 * id in the row and stores them in the holder's fields, and unbind clears them. ButterKnife.bind
 * in the holder's constructor finds this class by its name and calls bind with the row view as the
 * source.
 */
package com.drarotor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarotor.activity.R;

public class OrderDesRecyclerViewAdapter$MyViewHolder$$ViewBinder<T extends com.drarotor.adapter.OrderDesRecyclerViewAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, which throws with the quoted field name if the row
   * lacks that id. castView then converts the view to the field's declared type, so an id that
   * points to another kind of widget fails here.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_goods, "field 'goodImage'");
    target.goodImage = finder.castView(view, R.id.img_goods, "field 'goodImage'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_num, "field 'tvGoodsNum'");
    target.tvGoodsNum = finder.castView(view, R.id.tv_goods_num, "field 'tvGoodsNum'");
    view = finder.findRequiredView(source, R.id.tv_spread_line, "field 'tvSpreadLine'");
    target.tvSpreadLine = finder.castView(view, R.id.tv_spread_line, "field 'tvSpreadLine'");
    view = finder.findRequiredView(source, R.id.tv_share_limit, "field 'tvShareLimit'");
    target.tvShareLimit = finder.castView(view, R.id.tv_share_limit, "field 'tvShareLimit'");
  }

  @Override
  public void unbind(T target) {
    target.goodImage = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvGoodsNum = null;
    target.tvSpreadLine = null;
    target.tvShareLimit = null;
  }
}
