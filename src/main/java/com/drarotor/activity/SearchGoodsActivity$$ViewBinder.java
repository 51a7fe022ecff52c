/*
 * Connects the search-goods activity to its layout. bind looks up the title text and the results
 * list by id and stores them in the target's fields, and it gives the back button a click listener
 * that calls the target's onClick. unbind clears the two fields again.
 */
package com.drarotor.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SearchGoodsActivity$$ViewBinder<T extends com.drarotor.activity.SearchGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topTv, "field 'topTv'");
    target.topTv = finder.castView(view, R.id.topTv, "field 'topTv'");
    view = finder.findRequiredView(source, R.id.search_recycler, "field 'searchRecycler'");
    target.searchRecycler = finder.castView(view, R.id.search_recycler, "field 'searchRecycler'");
    view = finder.findRequiredView(source, R.id.bt_top_back, "method 'onClick'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap on
    // back reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Only the two fields are cleared, and the back button keeps its listener.
   */
  @Override public void unbind(T target) {
    target.topTv = null;
    target.searchRecycler = null;
  }
}
