/*
 * Connects MultIntegralActivity to its layout. bind looks up each required view by ID in the
 * source, casts it to the matching field's type and stores it on the target. It also routes clicks
 * on the back and submit buttons to the target's onClick. unbind clears the same thirteen fields,
 * so the activity stops holding view references. bind must run after the layout is set, because
 * every lookup here is required.
 */
package com.drarotor.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class MultIntegralActivity$$ViewBinder<T extends com.drarotor.activity.MultIntegralActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names this description when the ID is missing. So
    // a layout without the back button stops binding here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.bt_top_back, "field 'btTopBack' and method 'onClick'");
    target.btTopBack = finder.castView(view, R.id.bt_top_back, "field 'btTopBack'");
    // The debouncing wrapper drops a second click that arrives before the first is handled, so a
    // quick double tap on back calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.topTv, "field 'topTv'");
    target.topTv = finder.castView(view, R.id.topTv, "field 'topTv'");
    view = finder.findRequiredView(source, R.id.headba_left_load, "field 'headbaLeftLoad'");
    target.headbaLeftLoad = finder.castView(view, R.id.headba_left_load, "field 'headbaLeftLoad'");
    view = finder.findRequiredView(source, R.id.bt_top_menu, "field 'btTopMenu'");
    target.btTopMenu = finder.castView(view, R.id.bt_top_menu, "field 'btTopMenu'");
    view = finder.findRequiredView(source, R.id.tv_user_money, "field 'tvUserMoney'");
    target.tvUserMoney = finder.castView(view, R.id.tv_user_money, "field 'tvUserMoney'");
    view = finder.findRequiredView(source, R.id.tv_frozen_money, "field 'tvFrozenMoney'");
    target.tvFrozenMoney = finder.castView(view, R.id.tv_frozen_money, "field 'tvFrozenMoney'");
    view = finder.findRequiredView(source, R.id.tv_mult, "field 'tvMult'");
    target.tvMult = finder.castView(view, R.id.tv_mult, "field 'tvMult'");
    view = finder.findRequiredView(source, R.id.ps_1, "field 'ps1'");
    target.ps1 = finder.castView(view, R.id.ps_1, "field 'ps1'");
    view = finder.findRequiredView(source, R.id.et_ps2, "field 'etPs2'");
    target.etPs2 = finder.castView(view, R.id.et_ps2, "field 'etPs2'");
    view = finder.findRequiredView(source, R.id.ps_2, "field 'ps2'");
    target.ps2 = finder.castView(view, R.id.ps_2, "field 'ps2'");
    view = finder.findRequiredView(source, R.id.et_ps3, "field 'etPs3'");
    target.etPs3 = finder.castView(view, R.id.et_ps3, "field 'etPs3'");
    view = finder.findRequiredView(source, R.id.ps_3, "field 'ps3'");
    target.ps3 = finder.castView(view, R.id.ps_3, "field 'ps3'");
    // Follows the same pattern as the back button. Both clicks go to the one onClick, which tells
    // them apart by view ID.
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = finder.castView(view, R.id.bt_submit, "field 'btSubmit'");
    // For submit, debouncing keeps a fast double tap from calling commit twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind set; after this call the target's view fields must not be used.
   */
  @Override public void unbind(T target) {
    target.btTopBack = null;
    target.topTv = null;
    target.headbaLeftLoad = null;
    target.btTopMenu = null;
    target.tvUserMoney = null;
    target.tvFrozenMoney = null;
    target.tvMult = null;
    target.ps1 = null;
    target.etPs2 = null;
    target.ps2 = null;
    target.etPs3 = null;
    target.ps3 = null;
    target.btSubmit = null;
  }
}
