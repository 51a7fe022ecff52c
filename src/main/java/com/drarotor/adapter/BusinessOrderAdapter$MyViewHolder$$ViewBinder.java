/*
 * Wires each view field of a BusinessOrderAdapter.MyViewHolder to its widget in the order item
 * layout, and clears those fields again. bind looks up each id under source through the finder and
 * casts the found view to the field's declared type; unbind sets the same nine fields back to null
 * so the holder stops holding the views.
 */
package com.drarotor.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarotor.activity.R;

public class BusinessOrderAdapter$MyViewHolder$$ViewBinder<T extends BusinessOrderAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Each field takes a find step and then a
    // cast step, and the quoted field name is the description ButterKnife puts in the error when a
    // required view is absent or cannot be cast.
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
    // btDelete is declared as an ImageView in the holder, so the cast targets ImageView even
    // though the other action widgets are Buttons.
    view = finder.findRequiredView(source, R.id.bt_delete, "field 'btDelete'");
    target.btDelete = finder.castView(view, R.id.bt_delete, "field 'btDelete'");
    view = finder.findRequiredView(source, R.id.bt_cancel_order, "field 'btCancelOrder'");
    target.btCancelOrder = finder.castView(view, R.id.bt_cancel_order, "field 'btCancelOrder'");
    view = finder.findRequiredView(source, R.id.bt_goto_pay, "field 'btGotoPay'");
    target.btGotoPay = finder.castView(view, R.id.bt_goto_pay, "field 'btGotoPay'");
    view = finder.findRequiredView(source, R.id.bt_buy_again, "field 'btBuyAgain'");
    target.btBuyAgain = finder.castView(view, R.id.bt_buy_again, "field 'btBuyAgain'");
  }

  @Override
  public void unbind(T target) {
    // unbind must null exactly the fields that bind assigns, so a field added to one method needs
    // the matching line in the other.
    target.tvOrderId = null;
    target.tvCountPrice = null;
    target.tvOrderType = null;
    target.tvCount = null;
    target.recyclerView = null;
    target.btDelete = null;
    target.btCancelOrder = null;
    target.btGotoPay = null;
    target.btBuyAgain = null;
  }
}
