/*
 * Wires the views of the member registration screen into the activity's fields. bind looks up each
 * of the eleven view IDs in the given source, casts the view to the field's type and assigns it.
 * unbind nulls the same eleven fields. Every lookup uses findRequiredView, so a missing ID fails
 * the bind instead of leaving a null field, and the quoted field name labels that failure. bind
 * must run before the activity touches any of these fields.
 */
package com.drarotor.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MemberRegisterActivity$$ViewBinder<T extends com.drarotor.activity.MemberRegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is the object the finder searches, which is the activity itself when bound with
   * ButterKnife.bind(this). castView converts the found View to the type the target field
   * declares, such as EditText for the inputs or CheckBox for yesRegister.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topTv, "field 'topTv'");
    target.topTv = finder.castView(view, R.id.topTv, "field 'topTv'");
    view = finder.findRequiredView(source, R.id.account_number, "field 'accountNumber'");
    target.accountNumber = finder.castView(view, R.id.account_number, "field 'accountNumber'");
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.password_two, "field 'passwordTwo'");
    target.passwordTwo = finder.castView(view, R.id.password_two, "field 'passwordTwo'");
    view = finder.findRequiredView(source, R.id.phone_number, "field 'phoneNumber'");
    target.phoneNumber = finder.castView(view, R.id.phone_number, "field 'phoneNumber'");
    view = finder.findRequiredView(source, R.id.yq_code, "field 'yqCode'");
    target.yqCode = finder.castView(view, R.id.yq_code, "field 'yqCode'");
    view = finder.findRequiredView(source, R.id.bt_register, "field 'btRegister'");
    target.btRegister = finder.castView(view, R.id.bt_register, "field 'btRegister'");
    view = finder.findRequiredView(source, R.id.existence, "field 'existence'");
    target.existence = finder.castView(view, R.id.existence, "field 'existence'");
    view = finder.findRequiredView(source, R.id.yes_register, "field 'yesRegister'");
    target.yesRegister = finder.castView(view, R.id.yes_register, "field 'yesRegister'");
    view = finder.findRequiredView(source, R.id.registr_protocol, "field 'registrProtocol'");
    target.registrProtocol = finder.castView(view, R.id.registr_protocol, "field 'registrProtocol'");
    view = finder.findRequiredView(source, R.id.promptly_login, "field 'promptlyLogin'");
    target.promptlyLogin = finder.castView(view, R.id.promptly_login, "field 'promptlyLogin'");
  }

  /**
   * Clears exactly the fields bind set, in the same order. After this, any listener that still
   * reads them would get null.
   */
  @Override public void unbind(T target) {
    target.topTv = null;
    target.accountNumber = null;
    target.password = null;
    target.passwordTwo = null;
    target.phoneNumber = null;
    target.yqCode = null;
    target.btRegister = null;
    target.existence = null;
    target.yesRegister = null;
    target.registrProtocol = null;
    target.promptlyLogin = null;
  }
}
