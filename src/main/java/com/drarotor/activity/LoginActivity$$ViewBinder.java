/*
 * Binds LoginActivity's annotated fields to views found in the given source. bind looks up five
 * views by id, casts each into its field, and makes the WeChat button call the activity's onClick;
 * unbind nulls the same five fields.
 */
package com.drarotor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarotor.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is not in the source,
    // so every bound view must exist in the layout.
    view = finder.findRequiredView(source, R.id.is_antologin, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.is_antologin, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.login_back, "field 'loginback'");
    target.loginback = finder.castView(view, R.id.login_back, "field 'loginback'");
    view = finder.findRequiredView(source, R.id.register_tv, "field 'registerTv'");
    target.registerTv = finder.castView(view, R.id.register_tv, "field 'registerTv'");
    view = finder.findRequiredView(source, R.id.saomiao_register, "field 'saomiaoRegister'");
    target.saomiaoRegister = finder.castView(view, R.id.saomiao_register, "field 'saomiaoRegister'");
    view = finder.findRequiredView(source, R.id.weixin_bt, "field 'weixinBt' and method 'onClick'");
    target.weixinBt = finder.castView(view, R.id.weixin_bt, "field 'weixinBt'");
    // The debouncing listener drops clicks that arrive right after one it already handled, so
    // rapid taps start one WeChat login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.checkBox = null;
    target.loginback = null;
    target.registerTv = null;
    target.saomiaoRegister = null;
    target.weixinBt = null;
  }
}
