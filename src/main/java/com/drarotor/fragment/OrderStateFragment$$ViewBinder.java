/*
 * Binds the order list, its empty view and the pull-to-refresh layout into an OrderStateFragment,
 * failing if any id is missing from the inflated layout, and nulls all three on unbind.
 */
package com.drarotor.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.drarotor.activity.R;
import com.drarotor.view.EmptyRecyclerView;

public class OrderStateFragment$$ViewBinder<T extends OrderStateFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.id_empty_view, "field 'emptyView'");
    // No cast is needed here: the field is a plain View, so any view type under this id is
    // accepted.
    target.emptyView = view;
    view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
    target.swiperefreshlayout = finder.castView(view, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.emptyView = null;
    target.swiperefreshlayout = null;
  }
}
