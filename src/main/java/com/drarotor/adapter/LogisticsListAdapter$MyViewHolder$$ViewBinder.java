/*
 * Wires the two text views of a logistics row holder to their layout ids and clears them again.
 * bind looks each view up as required and fails if one is missing, while unbind nulls both fields
 * so the holder drops its views.
 */
package com.drarotor.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.drarotor.activity.R;

public class LogisticsListAdapter$MyViewHolder$$ViewBinder<T extends LogisticsListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.logistics_des, "field 'logisticsDes'");
    target.logisticsDes = finder.castView(view, R.id.logistics_des, "field 'logisticsDes'");
    view = finder.findRequiredView(source, R.id.logistics_time, "field 'logisticsTime'");
    target.logisticsTime = finder.castView(view, R.id.logistics_time, "field 'logisticsTime'");
  }

  @Override
  public void unbind(T target) {
    target.logisticsDes = null;
    target.logisticsTime = null;
  }
}
