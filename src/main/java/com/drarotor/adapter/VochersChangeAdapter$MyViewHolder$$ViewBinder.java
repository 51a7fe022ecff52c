/*
 * Binds the four view fields of a VochersChangeAdapter.MyViewHolder to views found by id in the
 * row, and clears them again on unbind; bind must run before any of the holder's fields are read.
 */
package com.drarotor.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarotor.activity.R;

public class VochersChangeAdapter$MyViewHolder$$ViewBinder<T extends VochersChangeAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the id is absent from source, naming the quoted field in the message;
    // castView then casts the found view to the field's type.
    view = finder.findRequiredView(source, R.id.integral, "field 'integral'");
    target.integral = finder.castView(view, R.id.integral, "field 'integral'");
    view = finder.findRequiredView(source, R.id.tv_member_name, "field 'tvMemberName'");
    target.tvMemberName = finder.castView(view, R.id.tv_member_name, "field 'tvMemberName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.checkBox, "field 'checkBox'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's references to the row's views.
    target.integral = null;
    target.tvMemberName = null;
    target.tvTime = null;
    target.checkBox = null;
  }
}
