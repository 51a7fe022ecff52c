/*
 * Finds the setItem text view of a PersonalAdapter row by id when binding, failing if it is
 * absent, and sets the field back to null when unbinding.
 */
package com.drarotor.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.drarotor.activity.R;

public class PersonalAdapter$MyViewHolder$$ViewBinder<T extends PersonalAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.set_item, "field 'setItem'");
    target.setItem = finder.castView(view, R.id.set_item, "field 'setItem'");
  }

  @Override public void unbind(T target) {
    target.setItem = null;
  }
}
