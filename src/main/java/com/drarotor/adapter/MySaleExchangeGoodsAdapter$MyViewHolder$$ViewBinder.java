/*
 * Binds and releases the row views of a sold-goods order holder in MySaleExchangeGoodsAdapter.
 * ButterKnife.bind calls bind once from the holder constructor, and it fills the twelve view
 * fields from their layout ids. unbind sets the same twelve fields back to null, so the holder no
 * longer references its row views.
 */
package com.drarotor.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.drarotor.activity.R;

public class MySaleExchangeGoodsAdapter$MyViewHolder$$ViewBinder<T extends MySaleExchangeGoodsAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for every lookup. Each field is looked up and then cast to its declared
    // type before the next field is handled.
    View view;
    // findRequiredView fails when the id is absent from the inflated row, and the quoted field
    // name is the text used in that failure. So item_my_sale_good must contain every id listed
    // here.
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
    view = finder.findRequiredView(source, R.id.tv_buy_user, "field 'tvBuyUser'");
    target.tvBuyUser = finder.castView(view, R.id.tv_buy_user, "field 'tvBuyUser'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_contact_way, "field 'tvContactWay'");
    target.tvContactWay = finder.castView(view, R.id.tv_contact_way, "field 'tvContactWay'");
    // layoutAddress is bound last, and the holder constructor relies on it being set when it makes
    // the address block visible.
    view = finder.findRequiredView(source, R.id.layout_address, "field 'layoutAddress'");
    target.layoutAddress = finder.castView(view, R.id.layout_address, "field 'layoutAddress'");
  }

  @Override
  public void unbind(T target) {
    // The fields are cleared in the same order they were bound. Once unbind has run, no holder
    // field points at a view until bind runs again.
    target.img = null;
    target.tvGoodsName = null;
    target.tvOrderStatus = null;
    target.tvOrderId = null;
    target.tvGoodsPrice = null;
    target.btCancel = null;
    target.btReceiving = null;
    target.btDelete = null;
    target.tvBuyUser = null;
    target.tvAddress = null;
    target.tvContactWay = null;
    target.layoutAddress = null;
  }
}
