/*
 * Finds the notice RecyclerView and the top back button in the source by id, casts each to its
 * field's type and assigns it to the target activity; unbind sets both fields back to null.
 */
package com.drarotor.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

public class MemberNoticeActivity$$ViewBinder<T extends MemberNoticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names the field in the error findRequiredView raises when the id is absent.
    view = finder.findRequiredView(source, R.id.recycler_memeber_notic, "field 'recyclerMemeberNotic'");
    target.recyclerMemeberNotic = finder.castView(view, R.id.recycler_memeber_notic, "field 'recyclerMemeberNotic'");
    view = finder.findRequiredView(source, R.id.bt_top_back, "field 'btBack'");
    target.btBack = finder.castView(view, R.id.bt_top_back, "field 'btBack'");
  }

  @Override public void unbind(T target) {
    target.recyclerMemeberNotic = null;
    target.btBack = null;
  }
}
