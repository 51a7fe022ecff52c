/*
 * Connects the order footer holder to its six text views and four buttons in the inflated footer
 * layout, and clears them again. bind looks up each id in source, failing if it is missing, and
 * casts the view to the field's type. The adapter's footer binding then writes text and button
 * state through these fields. unbind nulls the same ten fields, so it has to keep step with bind
 * when a field is added.
 */
package com.drarotor.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarotor.activity.R;

public class BusinessOrderDesRecyclerViewAdapter$VHFooter$$ViewBinder<T extends BusinessOrderDesRecyclerViewAdapter.VHFooter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_pay_on_delivery, "field 'tvPayOnDelivery'");
    target.tvPayOnDelivery = finder.castView(view, R.id.tv_pay_on_delivery, "field 'tvPayOnDelivery'");
    view = finder.findRequiredView(source, R.id.tv_delivery_way, "field 'tvDeliveryWay'");
    target.tvDeliveryWay = finder.castView(view, R.id.tv_delivery_way, "field 'tvDeliveryWay'");
    view = finder.findRequiredView(source, R.id.tv_invoice_info, "field 'tvInvoiceInfo'");
    target.tvInvoiceInfo = finder.castView(view, R.id.tv_invoice_info, "field 'tvInvoiceInfo'");
    view = finder.findRequiredView(source, R.id.tv_price_info, "field 'tvPriceInfo'");
    target.tvPriceInfo = finder.castView(view, R.id.tv_price_info, "field 'tvPriceInfo'");
    view = finder.findRequiredView(source, R.id.tv_pay_count, "field 'tvPayCount'");
    target.tvPayCount = finder.castView(view, R.id.tv_pay_count, "field 'tvPayCount'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
    // The four buttons are bound the same way as the text views; the adapter hides all of them on
    // each bind and shows pay and cancel only for state 10.
    view = finder.findRequiredView(source, R.id.bt_goto_pay, "field 'btGotoPay'");
    target.btGotoPay = finder.castView(view, R.id.bt_goto_pay, "field 'btGotoPay'");
    view = finder.findRequiredView(source, R.id.bt_cancel_order, "field 'btCancelOrder'");
    target.btCancelOrder = finder.castView(view, R.id.bt_cancel_order, "field 'btCancelOrder'");
    view = finder.findRequiredView(source, R.id.bt_confirm_receipt, "field 'btConfirmReceipt'");
    target.btConfirmReceipt = finder.castView(view, R.id.bt_confirm_receipt, "field 'btConfirmReceipt'");
    view = finder.findRequiredView(source, R.id.bt_buy_again, "field 'btBuyAgain'");
    target.btBuyAgain = finder.castView(view, R.id.bt_buy_again, "field 'btBuyAgain'");
  }

  /**
   * After unbind the fields are null, so the holder must be bound again before the adapter touches
   * them.
   */
  @Override public void unbind(T target) {
    target.tvPayOnDelivery = null;
    target.tvDeliveryWay = null;
    target.tvInvoiceInfo = null;
    target.tvPriceInfo = null;
    target.tvPayCount = null;
    target.tvOrderTime = null;
    target.btGotoPay = null;
    target.btCancelOrder = null;
    target.btConfirmReceipt = null;
    target.btBuyAgain = null;
  }
}
