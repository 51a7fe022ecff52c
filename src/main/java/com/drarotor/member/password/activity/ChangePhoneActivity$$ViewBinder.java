/*
 * Looks up the five views of the change-phone screen by id, casts each to the type of its
 * ChangePhoneActivity field and stores it, and unbind clears the same fields. No click listeners
 * are set here; the activity attaches its own in iniListener.
 */
package com.drarotor.member.password.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarotor.activity.R;

public class ChangePhoneActivity$$ViewBinder<T extends ChangePhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this description when the layout lacks the id.
    view = finder.findRequiredView(source, R.id.bt_top_back, "field 'btTopBack'");
    target.btTopBack = finder.castView(view, R.id.bt_top_back, "field 'btTopBack'");
    view = finder.findRequiredView(source, R.id.topTv, "field 'topTv'");
    target.topTv = finder.castView(view, R.id.topTv, "field 'topTv'");
    view = finder.findRequiredView(source, R.id.bt_top_menu, "field 'btTopMenu'");
    target.btTopMenu = finder.castView(view, R.id.bt_top_menu, "field 'btTopMenu'");
    view = finder.findRequiredView(source, R.id.et_ps1, "field 'etPs1'");
    target.etPs1 = finder.castView(view, R.id.et_ps1, "field 'etPs1'");
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'btSubmit'");
    target.btSubmit = finder.castView(view, R.id.bt_submit, "field 'btSubmit'");
  }

  @Override
  public void unbind(T target) {
    target.btTopBack = null;
    target.topTv = null;
    target.btTopMenu = null;
    target.etPs1 = null;
    target.btSubmit = null;
  }
}
