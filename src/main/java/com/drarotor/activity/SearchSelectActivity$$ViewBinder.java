/*
 * Binds the search-select activity's four views by id: the hot-search flow layout, the search text
 * box, the history list and the search button. Each view is found as a required view and cast into
 * the matching target field. No listeners are set here, and unbind sets all four fields back to
 * null.
 */
package com.drarotor.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.drarotor.view.XCFlowLayout;

public class SearchSelectActivity$$ViewBinder<T extends com.drarotor.activity.SearchSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // If an id is missing, findRequiredView fails the bind rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.recycler_tab, "field 'recyclerTab'");
    target.recyclerTab = finder.castView(view, R.id.recycler_tab, "field 'recyclerTab'");
    view = finder.findRequiredView(source, R.id.et_searchView, "field 'searchView'");
    target.searchView = finder.castView(view, R.id.et_searchView, "field 'searchView'");
    view = finder.findRequiredView(source, R.id.history, "field 'recyclerHistory'");
    target.recyclerHistory = finder.castView(view, R.id.history, "field 'recyclerHistory'");
    view = finder.findRequiredView(source, R.id.bt_search, "field 'bt_search'");
    target.bt_search = finder.castView(view, R.id.bt_search, "field 'bt_search'");
  }

  @Override public void unbind(T target) {
    target.recyclerTab = null;
    target.searchView = null;
    target.recyclerHistory = null;
    target.bt_search = null;
  }
}
