/*
 * Connects the footer holder of the order details list to its layout. bind fills seven text fields
 * (freight, total, time, id, payment, delivery and invoice) from views found by id in the footer
 * row, and unbind clears the same seven fields.
 */
package com.drarotor.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarotor.activity.R;

public class OrderDesRecyclerViewAdapter$VHFooter$$ViewBinder<T extends com.drarotor.adapter.OrderDesRecyclerViewAdapter.VHFooter> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id is looked up as a required view, so a footer layout missing any of them throws during
   * binding, with the quoted field name in the message. The cast that follows checks that each
   * view matches the field's type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_freight, "field 'tvFreight'");
    target.tvFreight = finder.castView(view, R.id.tv_freight, "field 'tvFreight'");
    view = finder.findRequiredView(source, R.id.tv_pay_count, "field 'tvPayCount'");
    target.tvPayCount = finder.castView(view, R.id.tv_pay_count, "field 'tvPayCount'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'");
    target.tvPayType = finder.castView(view, R.id.tv_pay_type, "field 'tvPayType'");
    view = finder.findRequiredView(source, R.id.tv_distribution, "field 'tvDistribution'");
    target.tvDistribution = finder.castView(view, R.id.tv_distribution, "field 'tvDistribution'");
    view = finder.findRequiredView(source, R.id.tv_invoice_info, "field 'tvInvoiceInfo'");
    target.tvInvoiceInfo = finder.castView(view, R.id.tv_invoice_info, "field 'tvInvoiceInfo'");
  }

  @Override
  public void unbind(T target) {
    target.tvFreight = null;
    target.tvPayCount = null;
    target.tvOrderTime = null;
    target.tvOrderId = null;
    target.tvPayType = null;
    target.tvDistribution = null;
    target.tvInvoiceInfo = null;
  }
}
