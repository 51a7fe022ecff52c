/*
 * Copies views from the activity's inflated layout into the fields of MerchantLoginActivity, and
 * clears those fields again. bind finds each required view by its id through the Finder and casts
 * it to the field's type. unbind sets the same seven fields back to null.
 */
package com.drarotor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MerchantLoginActivity$$ViewBinder<T extends com.drarotor.activity.MerchantLoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: a lookup that fails with the quoted field label if the id is
   * absent, then castView to the field's declared type. A layout view of another type therefore
   * fails here, at bind time, and not at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_setleft, "field 'back'");
    target.back = finder.castView(view, R.id.back_setleft, "field 'back'");
    view = finder.findRequiredView(source, R.id.join, "field 'join'");
    target.join = finder.castView(view, R.id.join, "field 'join'");
    view = finder.findRequiredView(source, R.id.merchant_id, "field 'merchanId'");
    target.merchanId = finder.castView(view, R.id.merchant_id, "field 'merchanId'");
    view = finder.findRequiredView(source, R.id.merchant_account, "field 'merchanAccount'");
    target.merchanAccount = finder.castView(view, R.id.merchant_account, "field 'merchanAccount'");
    view = finder.findRequiredView(source, R.id.input_password, "field 'input_Pwd'");
    target.input_Pwd = finder.castView(view, R.id.input_password, "field 'input_Pwd'");
    view = finder.findRequiredView(source, R.id.bt_login, "field 'btLogin'");
    target.btLogin = finder.castView(view, R.id.bt_login, "field 'btLogin'");
    view = finder.findRequiredView(source, R.id.forget_pass, "field 'forgetPass'");
    target.forgetPass = finder.castView(view, R.id.forget_pass, "field 'forgetPass'");
  }

  /**
   * Nulls every field that bind set, so the activity drops its view references. Code that touches
   * these fields after unbind sees null.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.join = null;
    target.merchanId = null;
    target.merchanAccount = null;
    target.input_Pwd = null;
    target.btLogin = null;
    target.forgetPass = null;
  }
}
