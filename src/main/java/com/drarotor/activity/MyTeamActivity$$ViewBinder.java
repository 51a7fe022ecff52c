/*
 * Looks up the title text view and the team list in the source by id and assigns them to the
 * target activity's fields. It then wires the back button to the activity's onClick(); unbind
 * clears the two fields. bind must run after the layout is set, because findRequiredView throws
 * when an id is not in the view tree.
 */
package com.drarotor.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarotor.R;

public class MyTeamActivity$$ViewBinder<T extends MyTeamActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topTv, "field 'topTv'");
    target.topTv = finder.castView(view, R.id.topTv, "field 'topTv'");
    view = finder.findRequiredView(source, R.id.recycycycler_view, "field 'recycycyclerView'");
    target.recycycyclerView = finder.castView(view, R.id.recycycycler_view, "field 'recycycyclerView'");
    view = finder.findRequiredView(source, R.id.bt_top_back, "method 'onClick'");
    // DebouncingOnClickListener ignores taps that follow the previous one too closely, so quick
    // repeated taps don't call onClick() more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Only the two view fields are nulled; the click listener set in bind stays on the back button
   * view.
   */
  @Override public void unbind(T target) {
    target.topTv = null;
    target.recycycyclerView = null;
  }
}
