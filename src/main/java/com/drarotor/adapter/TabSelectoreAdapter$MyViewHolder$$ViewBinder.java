/*
 * Finds the tab text view and its container in a tab row by id, stores them in
 * TabSelectoreAdapter.MyViewHolder, and clears both on unbind.
 */
package com.drarotor.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarotor.activity.R;

public class TabSelectoreAdapter$MyViewHolder$$ViewBinder<T extends TabSelectoreAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tab_text, "field 'tvTab'");
    target.tvTab = finder.castView(view, R.id.tv_tab_text, "field 'tvTab'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    // layout is a plain View field, so it is stored without castView.
    target.layout = view;
  }

  @Override public void unbind(T target) {
    target.tvTab = null;
    target.layout = null;
  }
}
