/*
 * Connects each view field of a SettingActivity to its widget in the current layout, and later
 * lets go of them. bind looks up each id through the given finder, casts the view to the field's
 * declared type and stores it on the target; unbind sets the same sixteen fields back to null.
 * SettingActivity's onCreate calls ButterKnife.bind right after setContentView, so the lookups run
 * against the setting_activity layout, and its setValue and click methods read these fields only
 * after that.
 */
package com.drarotor.activity;

import android.view.View;

public class SettingActivity$$ViewBinder<T extends com.drarotor.activity.SettingActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * The single view local is reused for every lookup. findRequiredView is the required form of the
   * lookup, and the quoted text names the target field so that a failed lookup can report which
   * field it was for.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_setleft, "field 'back'");
    // castView turns the found View into the field's type (ImageView here, TextView or
    // LinearLayout for the others). It passes the same id and label so that a mismatch can be
    // reported against the right field.
    target.back = finder.castView(view, R.id.back_setleft, "field 'back'");
    view = finder.findRequiredView(source, R.id.phonenumber, "field 'phonenumber'");
    target.phonenumber = finder.castView(view, R.id.phonenumber, "field 'phonenumber'");
    view = finder.findRequiredView(source, R.id.chaceValue, "field 'chaceTv'");
    target.chaceTv = finder.castView(view, R.id.chaceValue, "field 'chaceTv'");
    view = finder.findRequiredView(source, R.id.personaldata, "field 'personaldata'");
    target.personaldata = finder.castView(view, R.id.personaldata, "field 'personaldata'");
    view = finder.findRequiredView(source, R.id.realnameauthentication, "field 'realnameauthentication'");
    target.realnameauthentication = finder.castView(view, R.id.realnameauthentication, "field 'realnameauthentication'");
    view = finder.findRequiredView(source, R.id.updateloginpwd, "field 'updateloginpwd'");
    target.updateloginpwd = finder.castView(view, R.id.updateloginpwd, "field 'updateloginpwd'");
    view = finder.findRequiredView(source, R.id.updatepaypwd, "field 'updatepaypwd'");
    target.updatepaypwd = finder.castView(view, R.id.updatepaypwd, "field 'updatepaypwd'");
    view = finder.findRequiredView(source, R.id.pushmessagesettings, "field 'pushmessagesettings'");
    target.pushmessagesettings = finder.castView(view, R.id.pushmessagesettings, "field 'pushmessagesettings'");
    view = finder.findRequiredView(source, R.id.aboutus, "field 'aboutus'");
    target.aboutus = finder.castView(view, R.id.aboutus, "field 'aboutus'");
    view = finder.findRequiredView(source, R.id.helpandfeedback, "field 'helpandfeedback'");
    target.helpandfeedback = finder.castView(view, R.id.helpandfeedback, "field 'helpandfeedback'");
    view = finder.findRequiredView(source, R.id.versioninfo, "field 'versioninfo'");
    target.versioninfo = finder.castView(view, R.id.versioninfo, "field 'versioninfo'");
    view = finder.findRequiredView(source, R.id.technicalsupport, "field 'technicalsupport'");
    target.technicalsupport = finder.castView(view, R.id.technicalsupport, "field 'technicalsupport'");
    view = finder.findRequiredView(source, R.id.disclaimer, "field 'disclaimer'");
    target.disclaimer = finder.castView(view, R.id.disclaimer, "field 'disclaimer'");
    view = finder.findRequiredView(source, R.id.sevicephone2, "field 'sevicephone2'");
    target.sevicephone2 = finder.castView(view, R.id.sevicephone2, "field 'sevicephone2'");
    view = finder.findRequiredView(source, R.id.clear_chace, "field 'clearChace'");
    target.clearChace = finder.castView(view, R.id.clear_chace, "field 'clearChace'");
    view = finder.findRequiredView(source, R.id.out_login, "field 'outLogin'");
    target.outLogin = finder.castView(view, R.id.out_login, "field 'outLogin'");
  }

  /**
   * Clears every reference that bind set, so the target stops holding its views. Any listener or
   * setValue call that runs after this would find these fields null.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.phonenumber = null;
    target.chaceTv = null;
    target.personaldata = null;
    target.realnameauthentication = null;
    target.updateloginpwd = null;
    target.updatepaypwd = null;
    target.pushmessagesettings = null;
    target.aboutus = null;
    target.helpandfeedback = null;
    target.versioninfo = null;
    target.technicalsupport = null;
    target.disclaimer = null;
    target.sevicephone2 = null;
    target.clearChace = null;
    target.outLogin = null;
  }
}
