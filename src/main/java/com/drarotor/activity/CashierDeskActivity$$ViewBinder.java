/*
 * Binds the cashier desk activity's views and click handlers. bind looks up seven views in the
 * given source and casts each into the matching field of the target, then attaches click listeners
 * to five of them. unbind clears the same seven fields. The description strings passed to the
 * finder are what it reports if a required view is missing from the layout.
 */
package com.drarotor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CashierDeskActivity$$ViewBinder<T extends CashierDeskActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each clickable view gets a DebouncingOnClickListener, which discards rapid repeat taps before
   * they reach the activity. The five clickable views are the back button, the order-center text
   * and the three payment rows.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_top_back, "field 'btTopBack' and method 'onClick'");
    target.btTopBack = finder.castView(view, R.id.bt_top_back, "field 'btTopBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.topTv, "field 'topTv'");
    target.topTv = finder.castView(view, R.id.topTv, "field 'topTv'");
    view = finder.findRequiredView(source, R.id.tv_order_center, "field 'tvOrderCenter' and method 'onClick'");
    target.tvOrderCenter = finder.castView(view, R.id.tv_order_center, "field 'tvOrderCenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The order-center text calls the no-argument onClick overload. The other listeners pass
        // the clicked view to onClick(View), which switches on its id.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_price, "field 'tvOrderPrice'");
    target.tvOrderPrice = finder.castView(view, R.id.tv_order_price, "field 'tvOrderPrice'");
    view = finder.findRequiredView(source, R.id.item_weixin, "field 'itemWeixin' and method 'onClick'");
    target.itemWeixin = finder.castView(view, R.id.item_weixin, "field 'itemWeixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_alipay, "field 'itemAlipay' and method 'onClick'");
    target.itemAlipay = finder.castView(view, R.id.item_alipay, "field 'itemAlipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_union_pay, "field 'itemUnionPay' and method 'onClick'");
    target.itemUnionPay = finder.castView(view, R.id.item_union_pay, "field 'itemUnionPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.btTopBack = null;
    target.topTv = null;
    target.tvOrderCenter = null;
    target.tvOrderPrice = null;
    target.itemWeixin = null;
    target.itemAlipay = null;
    target.itemUnionPay = null;
  }
}
