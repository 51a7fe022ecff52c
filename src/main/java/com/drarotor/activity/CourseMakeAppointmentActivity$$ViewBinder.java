/*
 * Copies views from the inflated layout onto the five view fields of
 * CourseMakeAppointmentActivity. bind looks up each id in source with findRequiredView, which
 * fails with the quoted field description if that id is absent. castView then converts each view
 * to the field's declared type, and unbind sets the same five fields back to null so the activity
 * no longer holds its views.
 */
package com.drarotor.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CourseMakeAppointmentActivity$$ViewBinder<T extends CourseMakeAppointmentActivity>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_top_back, "field 'btTopBack'");
    target.btTopBack = finder.castView(view, R.id.bt_top_back, "field 'btTopBack'");
    view = finder.findRequiredView(source, R.id.topTv, "field 'topTv'");
    target.topTv = finder.castView(view, R.id.topTv, "field 'topTv'");
    view = finder.findRequiredView(source, R.id.headba_left_load, "field 'headbaLeftLoad'");
    target.headbaLeftLoad = finder.castView(view, R.id.headba_left_load, "field 'headbaLeftLoad'");
    view = finder.findRequiredView(source, R.id.bt_top_menu, "field 'btTopMenu'");
    target.btTopMenu = finder.castView(view, R.id.bt_top_menu, "field 'btTopMenu'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.btTopBack = null;
    target.topTv = null;
    target.headbaLeftLoad = null;
    target.btTopMenu = null;
    target.recyclerView = null;
  }
}
