/*
 * Connects the verify-code screen's fields to the views in its layout and sends clicks on three
 * views to the activity's single onClick, which tells them apart by view id. bind looks views up
 * in source, so the layout must already be set; unbind clears the six fields but leaves the
 * listeners on the views.
 */
package com.drarotor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ForgotPasswordVerifyActivity$$ViewBinder<T extends ForgotPasswordVerifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topTv, "field 'topTv'");
    target.topTv = finder.castView(view, R.id.topTv, "field 'topTv'");
    view = finder.findRequiredView(source, R.id.user_name_et, "field 'userNameEt'");
    target.userNameEt = finder.castView(view, R.id.user_name_et, "field 'userNameEt'");
    // The description names both the field and the method, so a missing login_bt reports both uses
    // of that id.
    view = finder.findRequiredView(source, R.id.login_bt, "field 'loginBt' and method 'onClick'");
    target.loginBt = finder.castView(view, R.id.login_bt, "field 'loginBt'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on submit does
    // not send the code check twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_retrieve, "field 'btRetrieve' and method 'onClick'");
    target.btRetrieve = finder.castView(view, R.id.bt_retrieve, "field 'btRetrieve'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    // The back button is looked up only to attach a listener and has no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.bt_top_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.topTv = null;
    target.userNameEt = null;
    target.loginBt = null;
    target.btRetrieve = null;
    target.tvHint = null;
    target.tvUserName = null;
  }
}
