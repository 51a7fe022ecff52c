/*
 * Copies views from MoreStyleActivity's layout into its five bound fields and clears them. bind
 * finds each required id through the Finder and casts the view to the field's type. unbind sets
 * those fields to null.
 */
package com.drarotor.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MoreStyleActivity$$ViewBinder<T extends com.drarotor.activity.MoreStyleActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Both recyclerClassTab and recyclerClassCont must be RecyclerView instances in the layout, or
   * the cast fails when the activity binds.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.class_tab, "field 'recyclerClassTab'");
    target.recyclerClassTab = finder.castView(view, R.id.class_tab, "field 'recyclerClassTab'");
    view = finder.findRequiredView(source, R.id.adv_image, "field 'advImage'");
    target.advImage = finder.castView(view, R.id.adv_image, "field 'advImage'");
    view = finder.findRequiredView(source, R.id.class_content, "field 'recyclerClassCont'");
    target.recyclerClassCont = finder.castView(view, R.id.class_content, "field 'recyclerClassCont'");
    view = finder.findRequiredView(source, R.id.bt_top_back, "field 'bt_back'");
    target.bt_back = finder.castView(view, R.id.bt_top_back, "field 'bt_back'");
    view = finder.findRequiredView(source, R.id.topTv, "field 'topTv'");
    target.topTv = finder.castView(view, R.id.topTv, "field 'topTv'");
  }

  /**
   * Every field set in bind is nulled here, so the activity keeps no view references afterwards.
   */
  @Override public void unbind(T target) {
    target.recyclerClassTab = null;
    target.advImage = null;
    target.recyclerClassCont = null;
    target.bt_back = null;
    target.topTv = null;
  }
}
