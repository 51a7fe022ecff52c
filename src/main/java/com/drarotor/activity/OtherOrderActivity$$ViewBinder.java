/*
 * Finds the eight header, tab and container views in the source by id and assigns them to the
 * target activity's fields. Four of them, the back button and the three tab labels, also get a
 * debouncing listener that calls the activity's onClick(View) with the tapped view. The activity
 * tells the four apart by id in that one handler. unbind nulls all eight fields.
 */
package com.drarotor.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarotor.R;

public class OtherOrderActivity$$ViewBinder<T extends OtherOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a missing id reports both uses in
    // the exception message.
    view = finder.findRequiredView(source, R.id.bt_top_back, "field 'btTopBack' and method 'onClick'");
    target.btTopBack = finder.castView(view, R.id.bt_top_back, "field 'btTopBack'");
    // The tapped view p0 is passed through, which is how the shared onClick(View) switches on
    // getId().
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
    // This listener is what makes menuAll.callOnClick() in onCreate select the first tab, so bind
    // has to run before that call.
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
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
  }

  /**
   * The listeners set in bind stay on the views; only the activity's references are cleared.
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
