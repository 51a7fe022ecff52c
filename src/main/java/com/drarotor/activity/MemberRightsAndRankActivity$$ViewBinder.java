/*
 * Binds the three views of the rights and rank screen to the activity's fields by required ID
 * lookup and cast: the title text, the RecyclerView list and the back button. unbind sets the same
 * three back to null.
 */
package com.drarotor.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MemberRightsAndRankActivity$$ViewBinder<T extends com.drarotor.activity.MemberRightsAndRankActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topTv, "field 'topTv'");
    target.topTv = finder.castView(view, R.id.topTv, "field 'topTv'");
    // The view is cast to RecyclerView, the field's type, so the layout must use that widget under
    // this ID.
    view = finder.findRequiredView(source, R.id.rank_and_rights, "field 'rankAndRights'");
    target.rankAndRights = finder.castView(view, R.id.rank_and_rights, "field 'rankAndRights'");
    view = finder.findRequiredView(source, R.id.bt_top_back, "field 'btBack'");
    target.btBack = finder.castView(view, R.id.bt_top_back, "field 'btBack'");
  }

  @Override public void unbind(T target) {
    target.topTv = null;
    target.rankAndRights = null;
    target.btBack = null;
  }
}
