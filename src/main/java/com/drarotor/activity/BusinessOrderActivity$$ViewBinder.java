/*
 * Connects the order screen's layout views to the activity's fields. bind finds each view by id
 * and casts it into its field. The back button and the three menu tabs also get a debouncing
 * listener that passes the clicked view to onClick(View), and unbind clears the same fields. The
 * progress bar, menu image and container are only assigned and get no listener.
 */
package com.drarotor.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class BusinessOrderActivity$$ViewBinder<T extends com.drarotor.activity.BusinessOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_top_back, "field 'btTopBack' and method 'onClick'");
    target.btTopBack = finder.castView(view, R.id.bt_top_back, "field 'btTopBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.topTv, "field 'topTv'");
    target.topTv = finder.castView(view, R.id.topTv, "field 'topTv'");
    view = finder.findRequiredView(source, R.id.headba_left_load, "field 'headbaLeftLoad'");
    target.headbaLeftLoad = finder.castView(view, R.id.headba_left_load, "field 'headbaLeftLoad'");
    view = finder.findRequiredView(source, R.id.bt_top_menu, "field 'btTopMenu'");
    target.btTopMenu = finder.castView(view, R.id.bt_top_menu, "field 'btTopMenu'");
    // This listener is the one that menuAll.callOnClick() in onCreate reaches, so the first tab
    // opens through the same path as a user tap.
    view = finder.findRequiredView(source, R.id.menu_all, "field 'menuAll' and method 'onClick'");
    target.menuAll = finder.castView(view, R.id.menu_all, "field 'menuAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.menu_obligations, "field 'menuObligations' and method 'onClick'");
    target.menuObligations = finder.castView(view, R.id.menu_obligations, "field 'menuObligations'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.menu_not_yet_dispatched, "field 'menuNotYetDispatched' and method 'onClick'");
    target.menuNotYetDispatched = finder.castView(view, R.id.menu_not_yet_dispatched, "field 'menuNotYetDispatched'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredView fails with an error naming the quoted field when an id is absent, so all
    // eight ids must be in the inflated layout.
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
  }

  /**
   * Nulls every field that bind set, releasing the views held by the activity.
   */
  @Override public void unbind(T target) {
    target.btTopBack = null;
    target.topTv = null;
    target.headbaLeftLoad = null;
    target.btTopMenu = null;
    target.menuAll = null;
    target.menuObligations = null;
    target.menuNotYetDispatched = null;
    target.container = null;
  }
}
