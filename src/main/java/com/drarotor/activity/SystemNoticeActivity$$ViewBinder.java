/*
 * Binds the back image and the notice list of SystemNoticeActivity: bind finds each required view
 * by id in the source and casts it into the matching target field, and unbind sets both fields
 * back to null.
 */
package com.drarotor.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.drarotor.R;

public class SystemNoticeActivity$$ViewBinder<T extends SystemNoticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_left, "field 'back'");
    target.back = finder.castView(view, R.id.back_left, "field 'back'");
    view = finder.findRequiredView(source, R.id.system_notice, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.system_notice, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.recyclerView = null;
  }
}
