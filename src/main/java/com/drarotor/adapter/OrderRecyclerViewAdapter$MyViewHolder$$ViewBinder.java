/*
 * Connects the view fields of an order row's holder to the views in its layout, and later releases
 * them. bind looks up each view by its resource id inside source and stores it, cast to the
 * field's declared type, on the target holder. unbind sets the same ten fields back to null. The
 * holder's fields are only usable between bind and unbind.
 */
package com.drarotor.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.drarotor.activity.R;

public class OrderRecyclerViewAdapter$MyViewHolder$$ViewBinder<T extends OrderRecyclerViewAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the id is absent from source, and the quoted field name is used
   * in that error. castView then casts the found view to the type of the field it is assigned to,
   * so a layout view of the wrong class fails here rather than at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_order_price_count, "field 'tvCountPrice'");
    target.tvCountPrice = finder.castView(view, R.id.tv_order_price_count, "field 'tvCountPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_type, "field 'tvOrderType'");
    target.tvOrderType = finder.castView(view, R.id.tv_order_type, "field 'tvOrderType'");
    view = finder.findRequiredView(source, R.id.tv_order_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_order_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.bt_cancel_order, "field 'btCancelOrder'");
    target.btCancelOrder = finder.castView(view, R.id.bt_cancel_order, "field 'btCancelOrder'");
    view = finder.findRequiredView(source, R.id.bt_goto_pay, "field 'btGotoPay'");
    target.btGotoPay = finder.castView(view, R.id.bt_goto_pay, "field 'btGotoPay'");
    view = finder.findRequiredView(source, R.id.bt_delete_order, "field 'btDeleteOrder'");
    target.btDeleteOrder = finder.castView(view, R.id.bt_delete_order, "field 'btDeleteOrder'");
    view = finder.findRequiredView(source, R.id.bt_logistics, "field 'btLogistics'");
    target.btLogistics = finder.castView(view, R.id.bt_logistics, "field 'btLogistics'");
    view = finder.findRequiredView(source, R.id.bt_contact_seller, "field 'btContactSeller'");
    target.btContactSeller = finder.castView(view, R.id.bt_contact_seller, "field 'btContactSeller'");
  }

  /**
   * Clears every field set in bind, so the holder no longer keeps references to the row's views.
   */
  @Override public void unbind(T target) {
    target.tvOrderId = null;
    target.tvCountPrice = null;
    target.tvOrderType = null;
    target.tvCount = null;
    target.recyclerView = null;
    target.btCancelOrder = null;
    target.btGotoPay = null;
    target.btDeleteOrder = null;
    target.btLogistics = null;
    target.btContactSeller = null;
  }
}
