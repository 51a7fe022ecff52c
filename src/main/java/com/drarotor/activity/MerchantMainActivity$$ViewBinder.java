/*
 * Copies views from MerchantMainActivity's layout into its six bound fields and clears them again.
 * bind looks up each required id through the Finder and casts the view to the field's type. unbind
 * nulls the same fields.
 */
package com.drarotor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MerchantMainActivity$$ViewBinder<T extends com.drarotor.activity.MerchantMainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * adView is cast to ImageCycleView and yesRegister to CheckBox. The layout must hold views of
   * those types under these ids, or binding fails when the screen is created.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ad_view, "field 'adView'");
    target.adView = finder.castView(view, R.id.ad_view, "field 'adView'");
    view = finder.findRequiredView(source, R.id.yes_register, "field 'yesRegister'");
    target.yesRegister = finder.castView(view, R.id.yes_register, "field 'yesRegister'");
    view = finder.findRequiredView(source, R.id.registr_protocol, "field 'registrProtocol'");
    target.registrProtocol = finder.castView(view, R.id.registr_protocol, "field 'registrProtocol'");
    view = finder.findRequiredView(source, R.id.acti_top, "field 'actiTop'");
    target.actiTop = finder.castView(view, R.id.acti_top, "field 'actiTop'");
    view = finder.findRequiredView(source, R.id.back_image, "field 'backImage'");
    target.backImage = finder.castView(view, R.id.back_image, "field 'backImage'");
    view = finder.findRequiredView(source, R.id.join_merchant, "field 'joinMerchant'");
    target.joinMerchant = finder.castView(view, R.id.join_merchant, "field 'joinMerchant'");
  }

  /**
   * After this runs, every field bound above is null, so nothing should touch them later.
   */
  @Override public void unbind(T target) {
    target.adView = null;
    target.yesRegister = null;
    target.registrProtocol = null;
    target.actiTop = null;
    target.backImage = null;
    target.joinMerchant = null;
  }
}
