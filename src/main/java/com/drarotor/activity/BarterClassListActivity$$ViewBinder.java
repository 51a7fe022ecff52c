/*
 * Binds BarterClassListActivity's back button and its scroll view (from R.id.scrollview) when
 * ButterKnife.bind runs, and nulls both in unbind. The title and the goods list are looked up by
 * the activity itself with findViewById.
 */
package com.drarotor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.ButterKnife;

public class BarterClassListActivity$$ViewBinder<T extends com.drarotor.activity.BarterClassListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_top_back, "field 'btTopBack'");
    target.btTopBack = finder.castView(view, R.id.bt_top_back, "field 'btTopBack'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'myScrollview'");
    target.myScrollview = finder.castView(view, R.id.scrollview, "field 'myScrollview'");
  }

  @Override public void unbind(T target) {
    target.btTopBack = null;
    target.myScrollview = null;
  }
}
