/*
 * Connects a goods row's holder to the views of its inflated layout, and lets go of them again.
 * bind finds each of the five ids in source, fails if one is missing, and casts the view to the
 * field's type before storing it on target. unbind sets those same five fields to null so the
 * holder no longer refers to the row's views.
 */
package com.drarotor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarotor.activity.R;

public class BusinessOrderDesRecyclerViewAdapter$MyViewHolder$$ViewBinder<T extends BusinessOrderDesRecyclerViewAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is used only in the error raised when the view is absent or has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.img, "field 'orderImg'");
    target.orderImg = finder.castView(view, R.id.img, "field 'orderImg'");
    view = finder.findRequiredView(source, R.id.tv_order_name, "field 'tvOrderName'");
    target.tvOrderName = finder.castView(view, R.id.tv_order_name, "field 'tvOrderName'");
    view = finder.findRequiredView(source, R.id.tv_order_price, "field 'tvOrderPrice'");
    target.tvOrderPrice = finder.castView(view, R.id.tv_order_price, "field 'tvOrderPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_price_for, "field 'tvOrderPricefor'");
    target.tvOrderPricefor = finder.castView(view, R.id.tv_order_price_for, "field 'tvOrderPricefor'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrdernum'");
    target.tvOrdernum = finder.castView(view, R.id.tv_order_num, "field 'tvOrdernum'");
  }

  @Override public void unbind(T target) {
    target.orderImg = null;
    target.tvOrderName = null;
    target.tvOrderPrice = null;
    target.tvOrderPricefor = null;
    target.tvOrdernum = null;
  }
}
