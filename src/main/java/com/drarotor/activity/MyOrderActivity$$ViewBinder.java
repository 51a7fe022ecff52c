/*
 * Binds MyOrderActivity's layout views to its fields and its click handling when the activity
 * calls ButterKnife.bind(this). bind looks up ten view ids in the given source, casts each view to
 * its field's type and stores it on the target. The back button and the five menu tabs also get a
 * listener that forwards to target.onClick, where the view id decides the action. unbind clears
 * the same ten fields.
 */
package com.drarotor.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is missing from source, so the layout must hold all ten ids;
   * the quoted text only feeds that error message. The local view is reused, so each
   * setOnClickListener attaches to the view looked up just before it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_top_back, "field 'btTopBack' and method 'onClick'");
    target.btTopBack = finder.castView(view, R.id.bt_top_back, "field 'btTopBack'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it with a
    // posted runnable, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.topTv, "field 'topTv'");
    target.topTv = finder.castView(view, R.id.topTv, "field 'topTv'");
    view = finder.findRequiredView(source, R.id.headba_left_load, "field 'headbaLeftLoad'");
    target.headbaLeftLoad = finder.castView(view, R.id.headba_left_load, "field 'headbaLeftLoad'");
    view = finder.findRequiredView(source, R.id.bt_top_menu, "field 'btTopMenu'");
    target.btTopMenu = finder.castView(view, R.id.bt_top_menu, "field 'btTopMenu'");
    view = finder.findRequiredView(source, R.id.menu_all, "field 'menuAll' and method 'onClick'");
    target.menuAll = finder.castView(view, R.id.menu_all, "field 'menuAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.menu_obligations, "field 'menuObligations' and method 'onClick'");
    target.menuObligations = finder.castView(view, R.id.menu_obligations, "field 'menuObligations'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.menu_not_yet_dispatched, "field 'menuNotYetDispatched' and method 'onClick'");
    target.menuNotYetDispatched = finder.castView(view, R.id.menu_not_yet_dispatched, "field 'menuNotYetDispatched'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.menu_delivered, "field 'menuDelivered' and method 'onClick'");
    target.menuDelivered = finder.castView(view, R.id.menu_delivered, "field 'menuDelivered'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.menu_done_deal, "field 'menuDoneDeal' and method 'onClick'");
    target.menuDoneDeal = finder.castView(view, R.id.menu_done_deal, "field 'menuDoneDeal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // container gets no listener; the activity adds its fragments into this id.
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay on the views and still call
   * target.onClick if clicked.
   */
  @Override public void unbind(T target) {
    target.btTopBack = null;
    target.topTv = null;
    target.headbaLeftLoad = null;
    target.btTopMenu = null;
    target.menuAll = null;
    target.menuObligations = null;
    target.menuNotYetDispatched = null;
    target.menuDelivered = null;
    target.menuDoneDeal = null;
    target.container = null;
  }
}
