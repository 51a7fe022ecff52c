/*
 * Binds StoreActivity's view fields to views in its layout and attaches the click handlers for the
 * back button and the two tab buttons. bind finds each view id in source through finder, casts it
 * to the field's type and stores it on target. unbind later sets the same fields back to null.
 * Each finder call takes a description string naming the field and, where one exists, the handler
 * method for that view.
 */
package com.drarotor.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.drarotor.R;

public class StoreActivity$$ViewBinder<T extends com.drarotor.activity.StoreActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from source, so every one of these views must
   * exist in the layout. The local view variable is reused, so each setOnClickListener call
   * attaches to the view found just above it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_top_back, "field 'btTopBack' and method 'onClick'");
    target.btTopBack = finder.castView(view, R.id.bt_top_back, "field 'btTopBack'");
    // The back button goes to the no-argument onClick, which finishes the activity. It is distinct
    // from the onClick(View) overload used by the tabs.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.topTv, "field 'topTv'");
    target.topTv = finder.castView(view, R.id.topTv, "field 'topTv'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
    target.swiperefreshlayout = finder.castView(view, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
    // Both radio buttons share one handler, onClick(View). That handler switches on the view id to
    // choose which fragment to show, so p0 must be passed through.
    view = finder.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onClick'");
    target.btn1 = finder.castView(view, R.id.btn1, "field 'btn1'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Same routing as btn1; only the id seen by onClick(View) differs.
    view = finder.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onClick'");
    target.btn2 = finder.castView(view, R.id.btn2, "field 'btn2'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ad_view, "field 'adView'");
    target.adView = finder.castView(view, R.id.ad_view, "field 'adView'");
    view = finder.findRequiredView(source, R.id.sort_logo, "field 'sortLogo'");
    target.sortLogo = finder.castView(view, R.id.sort_logo, "field 'sortLogo'");
    view = finder.findRequiredView(source, R.id.sort_names, "field 'sortNames'");
    target.sortNames = finder.castView(view, R.id.sort_names, "field 'sortNames'");
    view = finder.findRequiredView(source, R.id.sort_grade, "field 'sortGrade'");
    target.sortGrade = finder.castView(view, R.id.sort_grade, "field 'sortGrade'");
    // The layout id scrollView maps to the field myScrollView, and foot_tv below maps to footTtv.
    // These field names must match the activity's declarations exactly.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'myScrollView'");
    target.myScrollView = finder.castView(view, R.id.scrollView, "field 'myScrollView'");
    view = finder.findRequiredView(source, R.id.foot_tv, "field 'footTtv'");
    target.footTtv = finder.castView(view, R.id.foot_tv, "field 'footTtv'");
    view = finder.findRequiredView(source, R.id.progressBar1, "field 'progressBar1'");
    target.progressBar1 = finder.castView(view, R.id.progressBar1, "field 'progressBar1'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
  }

  /**
   * Nulls the same 14 fields that bind set. The click listeners attached in bind stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.btTopBack = null;
    target.topTv = null;
    target.container = null;
    target.swiperefreshlayout = null;
    target.btn1 = null;
    target.btn2 = null;
    target.adView = null;
    target.sortLogo = null;
    target.sortNames = null;
    target.sortGrade = null;
    target.myScrollView = null;
    target.footTtv = null;
    target.progressBar1 = null;
    target.radioGroup = null;
  }
}
