/*
 * Connects SendGoodsPopupWindow's bound fields to views in its inflated layout and routes clicks
 * on kuaidi_gongsi, bt_commit and bt_cancel to the popup's onClick. bind runs when the popup's
 * constructor calls ButterKnife.bind on its layout, and unbind sets the fields back to null.
 */
package com.calvilor.popupwindow;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarotor.activity.R;

public class SendGoodsPopupWindow$$ViewBinder<T extends SendGoodsPopupWindow> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout,
    // and castView fails when the view is not of the field's type, so a layout change breaks here
    // at bind time rather than later as a null field.
    view = finder.findRequiredView(source, R.id.quxiao, "field 'quxiao'");
    target.quxiao = finder.castView(view, R.id.quxiao, "field 'quxiao'");
    view = finder.findRequiredView(source, R.id.shouhuo_name, "field 'shouhuoName'");
    target.shouhuoName = finder.castView(view, R.id.shouhuo_name, "field 'shouhuoName'");
    view = finder.findRequiredView(source, R.id.phone_no, "field 'phoneNo'");
    target.phoneNo = finder.castView(view, R.id.phone_no, "field 'phoneNo'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.order_time, "field 'orderTime'");
    target.orderTime = finder.castView(view, R.id.order_time, "field 'orderTime'");
    view = finder.findRequiredView(source, R.id.num_count, "field 'numCount'");
    target.numCount = finder.castView(view, R.id.num_count, "field 'numCount'");
    view = finder.findRequiredView(source, R.id.order_price, "field 'orderPrice'");
    target.orderPrice = finder.castView(view, R.id.order_price, "field 'orderPrice'");
    view = finder.findRequiredView(source, R.id.kuaidi_gongsi, "field 'kuaidiGongsi' and method 'onClick'");
    target.kuaidiGongsi = finder.castView(view, R.id.kuaidi_gongsi, "field 'kuaidiGongsi'");
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.kuaidi_bianhao, "field 'kuaidiBianhao'");
    target.kuaidiBianhao = finder.castView(view, R.id.kuaidi_bianhao, "field 'kuaidiBianhao'");
    view = finder.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onClick'");
    target.btCommit = finder.castView(view, R.id.bt_commit, "field 'btCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // bt_cancel has no field, only the click binding, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.bt_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.quxiao = null;
    target.shouhuoName = null;
    target.phoneNo = null;
    target.address = null;
    target.orderTime = null;
    target.numCount = null;
    target.orderPrice = null;
    target.kuaidiGongsi = null;
    target.kuaidiBianhao = null;
    target.btCommit = null;
  }
}
