/*
 * Connects the header holder of the order details list to its layout. It finds the consignee name,
 * phone and address views by id, throws with the quoted field name if one is missing, and stores
 * each view in the holder.
 */
package com.drarotor.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarotor.activity.R;

public class OrderDesRecyclerViewAdapter$VHHeader$$ViewBinder<T extends com.drarotor.adapter.OrderDesRecyclerViewAdapter.VHHeader> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_consignee_name, "field 'tvConsigneeName'");
    target.tvConsigneeName = finder.castView(view, R.id.tv_consignee_name, "field 'tvConsigneeName'");
    view = finder.findRequiredView(source, R.id.tv_consignee_phone, "field 'tvConsigneePhone'");
    target.tvConsigneePhone = finder.castView(view, R.id.tv_consignee_phone, "field 'tvConsigneePhone'");
    view = finder.findRequiredView(source, R.id.tv_consignee_address, "field 'tvConsigneeAddress'");
    target.tvConsigneeAddress = finder.castView(view, R.id.tv_consignee_address, "field 'tvConsigneeAddress'");
  }

  @Override
  public void unbind(T target) {
    target.tvConsigneeName = null;
    target.tvConsigneePhone = null;
    target.tvConsigneeAddress = null;
  }
}
