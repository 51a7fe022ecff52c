/*
 * Looks up each view that MyInvitationCodeActivity uses from the given source and stores it, cast
 * to the field's type, in the matching field of the target. unbind sets the same six fields back
 * to null. bind has to run before the activity uses these fields.
 */
package com.drarotor.activity;

import android.view.View;

import butterknife.ButterKnife;

public class MyInvitationCodeActivity$$ViewBinder<T extends com.drarotor.activity.MyInvitationCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is missing, findRequiredView throws with the quoted field description instead of
    // returning null.
    view = finder.findRequiredView(source, R.id.topTv, "field 'topTv'");
    target.topTv = finder.castView(view, R.id.topTv, "field 'topTv'");
    view = finder.findRequiredView(source, R.id.my_invitaion_code, "field 'myInvitaionCode'");
    target.myInvitaionCode = finder.castView(view, R.id.my_invitaion_code, "field 'myInvitaionCode'");
    view = finder.findRequiredView(source, R.id.my_invitaion_link, "field 'myInvitaionLink'");
    target.myInvitaionLink = finder.castView(view, R.id.my_invitaion_link, "field 'myInvitaionLink'");
    view = finder.findRequiredView(source, R.id.my_qrcode_img, "field 'myQrcodeImg'");
    target.myQrcodeImg = finder.castView(view, R.id.my_qrcode_img, "field 'myQrcodeImg'");
    view = finder.findRequiredView(source, R.id.bt_top_back, "field 'btBack'");
    target.btBack = finder.castView(view, R.id.bt_top_back, "field 'btBack'");
    view = finder.findRequiredView(source, R.id.bt_copy, "field 'btCopy'");
    target.btCopy = finder.castView(view, R.id.bt_copy, "field 'btCopy'");
  }

  @Override 
  public void unbind(T target) {
    // Clears each field that bind assigned, so the activity no longer refers to the views.
    target.topTv = null;
    target.myInvitaionCode = null;
    target.myInvitaionLink = null;
    target.myQrcodeImg = null;
    target.btBack = null;
    target.btCopy = null;
  }
}
