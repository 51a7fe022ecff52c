/*
 * Copies each view the registration screen needs from an inflated layout into the activity's
 * fields, and clears those fields again afterwards. bind looks up every id through the Finder with
 * findRequiredView and then casts it with castView to the field's widget type. Both calls get the
 * field name as a description string. unbind sets the same fields back to null. The activity's
 * field types must match the casts done here, so changing a widget type in the layout or in a
 * field means changing it in both places.
 */
package com.drarotor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * The binder is generic over T, so a subclass of the activity can reuse it. Every field it writes
 * is assigned from this separate class, so those fields in the activity must not be private.
 */
public class MemberRegisterTwoActivity$$ViewBinder<T extends com.drarotor.activity.MemberRegisterTwoActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * source is whatever the Finder searches, and it is passed unchanged to every lookup and cast.
   * Fields are bound in the order listed. A required id that is missing stops binding at that
   * field, and the fields after it are left unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The one local view variable is reused for each lookup. Each pair of lines first finds the
    // view by id and then casts it to the declared type of the field it fills.
    view = finder.findRequiredView(source, R.id.account_number, "field 'accountNumber'");
    target.accountNumber = (EditText) finder.castView(view, R.id.account_number, "field 'accountNumber'");
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = (EditText) finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.password_two, "field 'passwordTwo'");
    target.passwordTwo = (EditText) finder.castView(view, R.id.password_two, "field 'passwordTwo'");
    view = finder.findRequiredView(source, R.id.phone_number, "field 'phoneNumber'");
    target.phoneNumber = (EditText) finder.castView(view, R.id.phone_number, "field 'phoneNumber'");
    view = finder.findRequiredView(source, R.id.yq_code, "field 'yqCode'");
    target.yqCode = (EditText) finder.castView(view, R.id.yq_code, "field 'yqCode'");
    view = finder.findRequiredView(source, R.id.inputverificationcode, "field 'inputverificationcode'");
    target.inputverificationcode = (EditText) finder.castView(view, R.id.inputverificationcode, "field 'inputverificationcode'");
    view = finder.findRequiredView(source, R.id.saoma_register, "field 'saomaRegister'");
    target.saomaRegister = (ImageView) finder.castView(view, R.id.saoma_register, "field 'saomaRegister'");
    view = finder.findRequiredView(source, R.id.yes_register, "field 'yesRegister'");
    target.yesRegister = (CheckBox) finder.castView(view, R.id.yes_register, "field 'yesRegister'");
    view = finder.findRequiredView(source, R.id.registr_protocol, "field 'registrProtocol'");
    target.registrProtocol = (TextView) finder.castView(view, R.id.registr_protocol, "field 'registrProtocol'");
    view = finder.findRequiredView(source, R.id.promptlyLogin, "field 'promptlyLogin'");
    target.promptlyLogin = (TextView) finder.castView(view, R.id.promptlyLogin, "field 'promptlyLogin'");
    view = finder.findRequiredView(source, R.id.yourtuename, "field 'yourtuename'");
    target.yourtuename = (EditText) finder.castView(view, R.id.yourtuename, "field 'yourtuename'");
    view = finder.findRequiredView(source, R.id.settingpaypawwsord, "field 'settingpaypawwsord'");
    target.settingpaypawwsord = (EditText) finder.castView(view, R.id.settingpaypawwsord, "field 'settingpaypawwsord'");
    view = finder.findRequiredView(source, R.id.repeatpaypassword, "field 'repeatpaypassword'");
    target.repeatpaypassword = (EditText) finder.castView(view, R.id.repeatpaypassword, "field 'repeatpaypassword'");
    view = finder.findRequiredView(source, R.id.idcardno, "field 'idcardno'");
    target.idcardno = (EditText) finder.castView(view, R.id.idcardno, "field 'idcardno'");
    view = finder.findRequiredView(source, R.id.over, "field 'over'");
    target.over = (Button) finder.castView(view, R.id.over, "field 'over'");
    // From here several field names differ from their ids: nextbt uses nextstep, nextlayout uses
    // next, registerlayout uses register, loginback uses login_back, getCode uses getcode, and
    // countVerlit and verlit_formula use the verlitiaion ids. The description strings always name
    // the field, not the id.
    view = finder.findRequiredView(source, R.id.nextstep, "field 'nextbt'");
    target.nextbt = (Button) finder.castView(view, R.id.nextstep, "field 'nextbt'");
    view = finder.findRequiredView(source, R.id.next, "field 'nextlayout'");
    target.nextlayout = (LinearLayout) finder.castView(view, R.id.next, "field 'nextlayout'");
    view = finder.findRequiredView(source, R.id.register, "field 'registerlayout'");
    target.registerlayout = (LinearLayout) finder.castView(view, R.id.register, "field 'registerlayout'");
    view = finder.findRequiredView(source, R.id.login_back, "field 'loginback'");
    target.loginback = (ImageView) finder.castView(view, R.id.login_back, "field 'loginback'");
    view = finder.findRequiredView(source, R.id.getcode, "field 'getCode'");
    target.getCode = (TextView) finder.castView(view, R.id.getcode, "field 'getCode'");
    view = finder.findRequiredView(source, R.id.count_verlitiaion, "field 'countVerlit'");
    target.countVerlit = (EditText) finder.castView(view, R.id.count_verlitiaion, "field 'countVerlit'");
    view = finder.findRequiredView(source, R.id.verlitiaion_formula, "field 'verlit_formula'");
    target.verlit_formula = (TextView) finder.castView(view, R.id.verlitiaion_formula, "field 'verlit_formula'");
  }

  /**
   * Nulls the same 22 fields that bind assigns, in the same order, so the activity stops holding
   * references to its views. Any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.accountNumber = null;
    target.password = null;
    target.passwordTwo = null;
    target.phoneNumber = null;
    target.yqCode = null;
    target.inputverificationcode = null;
    target.saomaRegister = null;
    target.yesRegister = null;
    target.registrProtocol = null;
    target.promptlyLogin = null;
    target.yourtuename = null;
    target.settingpaypawwsord = null;
    target.repeatpaypassword = null;
    target.idcardno = null;
    target.over = null;
    target.nextbt = null;
    target.nextlayout = null;
    target.registerlayout = null;
    target.loginback = null;
    target.getCode = null;
    target.countVerlit = null;
    target.verlit_formula = null;
  }
}
