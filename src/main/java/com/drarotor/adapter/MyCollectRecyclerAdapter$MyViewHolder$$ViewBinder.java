/*
 * Binds the five views of a collection row to MyCollectRecyclerAdapter.MyViewHolder fields and
 * clears them on unbind; the image field orderImg is looked up under the id img.
 */
package com.drarotor.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.drarotor.activity.R;

public class MyCollectRecyclerAdapter$MyViewHolder$$ViewBinder<T extends MyCollectRecyclerAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the id is missing from the row, and castView needs the view to match
    // the field's type, so bt_delete must be a Button in this layout.
    view = finder.findRequiredView(source, R.id.img, "field 'orderImg'");
    target.orderImg = finder.castView(view, R.id.img, "field 'orderImg'");
    view = finder.findRequiredView(source, R.id.tv_order_name, "field 'tvOrderName'");
    target.tvOrderName = finder.castView(view, R.id.tv_order_name, "field 'tvOrderName'");
    view = finder.findRequiredView(source, R.id.tv_share_limit, "field 'tvShareLimit'");
    target.tvShareLimit = finder.castView(view, R.id.tv_share_limit, "field 'tvShareLimit'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.bt_delete, "field 'btDelete'");
    target.btDelete = finder.castView(view, R.id.bt_delete, "field 'btDelete'");
  }

  @Override
  public void unbind(T target) {
    // Clears every reference so the holder no longer holds the row's views.
    target.orderImg = null;
    target.tvOrderName = null;
    target.tvShareLimit = null;
    target.tvGoodsPrice = null;
    target.btDelete = null;
  }
}
