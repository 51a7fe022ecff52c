/*
 * Binds ExtractIntegralDetailFragment's RecyclerView and SwipeRefreshLayout fields to their views
 * by id, failing if either id is missing. unbind nulls both fields, which lets the fragment's
 * reply handler tell that the view tree is gone.
 */
package com.drarotor.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.drarotor.activity.R;

public class ExtractIntegralDetailFragment$$ViewBinder<T extends com.drarotor.fragment.ExtractIntegralDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
    target.swiperefreshlayout = finder.castView(view, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.swiperefreshlayout = null;
  }
}
