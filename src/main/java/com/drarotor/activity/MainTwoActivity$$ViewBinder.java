/*
 * Looks up the required searchView view in the given source, casts it to EditText and assigns it
 * to the target activity; unbind sets that field back to null.
 */
package com.drarotor.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

public class MainTwoActivity$$ViewBinder<T extends MainTwoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.searchView, "field 'searchView'");
    target.searchView = finder.castView(view, R.id.searchView, "field 'searchView'");
  }

  @Override public void unbind(T target) {
    target.searchView = null;
  }
}
