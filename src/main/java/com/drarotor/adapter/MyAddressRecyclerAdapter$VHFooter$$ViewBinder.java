/*
 * Binds the footer holder's single button to its layout id and sets it back to null in unbind, so
 * the holder no longer refers to the view.
 */
package com.drarotor.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.drarotor.activity.R;

public class MyAddressRecyclerAdapter$VHFooter$$ViewBinder<T extends MyAddressRecyclerAdapter.VHFooter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.button, "field 'button'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
  }

  @Override
  public void unbind(T target) {
    target.button = null;
  }
}
