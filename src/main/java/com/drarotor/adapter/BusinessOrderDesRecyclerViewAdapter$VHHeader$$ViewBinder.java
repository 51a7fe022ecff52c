/*
 * Connects the order header holder to the order number view and the consignee's name, phone and
 * address views, and clears them in unbind. Each lookup fails if its id is missing from source,
 * and each view is cast to the field's type.
 */
package com.drarotor.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarotor.activity.R;

public class BusinessOrderDesRecyclerViewAdapter$VHHeader$$ViewBinder<T extends BusinessOrderDesRecyclerViewAdapter.VHHeader> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // tvOderId is bound to the tv_order_id view.
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOderId'");
    target.tvOderId = finder.castView(view, R.id.tv_order_id, "field 'tvOderId'");
    view = finder.findRequiredView(source, R.id.tv_consignee_name, "field 'tvConsigneeName'");
    target.tvConsigneeName = finder.castView(view, R.id.tv_consignee_name, "field 'tvConsigneeName'");
    view = finder.findRequiredView(source, R.id.tv_consignee_phone, "field 'tvConsigneePhone'");
    target.tvConsigneePhone = finder.castView(view, R.id.tv_consignee_phone, "field 'tvConsigneePhone'");
    view = finder.findRequiredView(source, R.id.tv_consignee_address, "field 'tvConsigneeAddress'");
    target.tvConsigneeAddress = finder.castView(view, R.id.tv_consignee_address, "field 'tvConsigneeAddress'");
  }

  /**
   * Nulls exactly the four fields set in bind.
   */
  @Override public void unbind(T target) {
    target.tvOderId = null;
    target.tvConsigneeName = null;
    target.tvConsigneePhone = null;
    target.tvConsigneeAddress = null;
  }
}
