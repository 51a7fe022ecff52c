/*
 * Connects the activity's layout views to its fields and click handlers. bind looks up each view
 * by id and casts it into the matching field of target. For clickable views it also installs a
 * debouncing listener that forwards to the activity, and unbind clears the same fields. The back
 * button goes to the no-argument onClick, while btn1, btn2 and btn3 go to onClick(View) with the
 * clicked view.
 */
package com.drarotor.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class BusinessCollegeActivity$$ViewBinder<T extends com.drarotor.activity.BusinessCollegeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is missing, so every
    // id used here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.bt_top_back, "field 'btTopBack' and method 'onClick'");
    target.btTopBack = finder.castView(view, R.id.bt_top_back, "field 'btTopBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.topTv, "field 'topTv'");
    target.topTv = finder.castView(view, R.id.topTv, "field 'topTv'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
    target.swiperefreshlayout = finder.castView(view, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
    view = finder.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onClick'");
    target.btn1 = finder.castView(view, R.id.btn1, "field 'btn1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onClick'");
    target.btn2 = finder.castView(view, R.id.btn2, "field 'btn2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ad_view, "field 'adView'");
    target.adView = finder.castView(view, R.id.ad_view, "field 'adView'");
    view = finder.findRequiredView(source, R.id.img_store_img, "field 'imgStoreImg'");
    target.imgStoreImg = finder.castView(view, R.id.img_store_img, "field 'imgStoreImg'");
    // btn3 has no field on the activity, so it only gets a listener and needs nothing cleared in
    // unbind.
    view = finder.findRequiredView(source, R.id.btn3, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, so the activity no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.btTopBack = null;
    target.topTv = null;
    target.container = null;
    target.swiperefreshlayout = null;
    target.btn1 = null;
    target.btn2 = null;
    target.adView = null;
    target.imgStoreImg = null;
  }
}
