/*
 * Attaches the three view fields of BusinessOrderStateFragment from its inflated layout and clears
 * them again. bind looks each one up by id as a required view, casting the list and the refresh
 * layout to their field types; unbind sets all three to null.
 */
package com.drarotor.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.drarotor.activity.R;
import com.drarotor.view.EmptyRecyclerView;

public class BusinessOrderStateFragment$$ViewBinder<T extends com.drarotor.fragment.BusinessOrderStateFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife throws when a required id is absent, so the layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.id_empty_view, "field 'emptyView'");
    target.emptyView = view;
    view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
    target.swiperefreshlayout = finder.castView(view, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
  }

  @Override
  public void unbind(T target) {
    // Called when the views go away, so the fragment must not touch these fields afterwards.
    target.recyclerView = null;
    target.emptyView = null;
    target.swiperefreshlayout = null;
  }
}
