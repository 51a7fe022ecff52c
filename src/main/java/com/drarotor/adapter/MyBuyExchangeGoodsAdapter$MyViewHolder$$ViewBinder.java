/*
 * Looks up the nine views of an exchange-goods order row by id and stores each one in the matching
 * MyBuyExchangeGoodsAdapter.MyViewHolder field, then clears those fields again on unbind.
 * ButterKnife.bind in the holder's constructor runs bind with the inflated row as source, so every
 * id below must exist in that row.
 */
package com.drarotor.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.drarotor.activity.R;

public class MyBuyExchangeGoodsAdapter$MyViewHolder$$ViewBinder<T extends MyBuyExchangeGoodsAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the row, naming the field in its message.
    // castView then casts the view to the field's type, so bt_delete must be an ImageView here and
    // the other buttons must be Buttons.
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.bt_cancel, "field 'btCancel'");
    target.btCancel = finder.castView(view, R.id.bt_cancel, "field 'btCancel'");
    view = finder.findRequiredView(source, R.id.bt_receiving, "field 'btReceiving'");
    target.btReceiving = finder.castView(view, R.id.bt_receiving, "field 'btReceiving'");
    view = finder.findRequiredView(source, R.id.bt_delete, "field 'btDelete'");
    target.btDelete = finder.castView(view, R.id.bt_delete, "field 'btDelete'");
    view = finder.findRequiredView(source, R.id.bt_goto_pay, "field 'btGotoPay'");
    target.btGotoPay = finder.castView(view, R.id.bt_goto_pay, "field 'btGotoPay'");
  }

  @Override
  public void unbind(T target) {
    // Drops every view reference held by the holder; the fields stay null until bind runs again.
    target.img = null;
    target.tvGoodsName = null;
    target.tvOrderStatus = null;
    target.tvOrderId = null;
    target.tvGoodsPrice = null;
    target.btCancel = null;
    target.btReceiving = null;
    target.btDelete = null;
    target.btGotoPay = null;
  }
}
