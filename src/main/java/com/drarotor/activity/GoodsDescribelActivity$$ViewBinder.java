/*
 * Binds the goods description screen's back arrow and image list to the activity's fields by
 * layout id. The arrow gets a debounced click handler that calls the activity's onClick, which
 * closes the screen. unbind clears both fields again.
 */
package com.drarotor.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class GoodsDescribelActivity$$ViewBinder<T extends com.drarotor.activity.GoodsDescribelActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The finder reports this description if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'rvProductDesc'");
    target.rvProductDesc = finder.castView(view, R.id.recyclerView, "field 'rvProductDesc'");
  }

  @Override public void unbind(T target) {
    target.imgBack = null;
    target.rvProductDesc = null;
  }
}
