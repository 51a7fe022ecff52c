/*
 * Connects UmengShareActivity's three button fields to the views in its layout, and clears them
 * again. bind looks up each id in source. The finder fails if a view is absent, and otherwise the
 * view is cast to the field's type. unbind sets the same fields back to null.
 */
package com.drarotor.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

public class UmengShareActivity$$ViewBinder<T extends com.drarotor.activity.UmengShareActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.barter_share_circle, "field 'btShare'");
    target.btShare = finder.castView(view, R.id.barter_share_circle, "field 'btShare'");
    view = finder.findRequiredView(source, R.id.qq_share, "field 'qqShare'");
    target.qqShare = finder.castView(view, R.id.qq_share, "field 'qqShare'");
    view = finder.findRequiredView(source, R.id.barter_wx_login, "field 'wxlogin'");
    target.wxlogin = finder.castView(view, R.id.barter_wx_login, "field 'wxlogin'");
  }

  @Override public void unbind(T target) {
    target.btShare = null;
    target.qqShare = null;
    target.wxlogin = null;
  }
}
