/*
 * Connects the five views of the member rights screen to the activity's fields. bind finds each
 * required view by ID in the source, casts it to the field's declared type and stores it, and
 * unbind resets all five to null. The btBack field is bound from the bt_top_back ID, so its name
 * and ID differ. A missing view makes the required lookup fail during bind rather than later.
 */
package com.drarotor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MemberRightsActivity$$ViewBinder<T extends com.drarotor.activity.MemberRightsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topTv, "field 'topTv'");
    target.topTv = finder.castView(view, R.id.topTv, "field 'topTv'");
    view = finder.findRequiredView(source, R.id.user_money_value, "field 'userMoneyValue'");
    target.userMoneyValue = finder.castView(view, R.id.user_money_value, "field 'userMoneyValue'");
    view = finder.findRequiredView(source, R.id.frozen_money_value, "field 'frozenMoneyValue'");
    target.frozenMoneyValue = finder.castView(view, R.id.frozen_money_value, "field 'frozenMoneyValue'");
    view = finder.findRequiredView(source, R.id.rank_name_value, "field 'rankNameValue'");
    target.rankNameValue = finder.castView(view, R.id.rank_name_value, "field 'rankNameValue'");
    view = finder.findRequiredView(source, R.id.bt_top_back, "field 'btBack'");
    target.btBack = finder.castView(view, R.id.bt_top_back, "field 'btBack'");
  }

  /**
   * Mirrors bind field for field, so the activity keeps no view references once unbound.
   */
  @Override public void unbind(T target) {
    target.topTv = null;
    target.userMoneyValue = null;
    target.frozenMoneyValue = null;
    target.rankNameValue = null;
    target.btBack = null;
  }
}
