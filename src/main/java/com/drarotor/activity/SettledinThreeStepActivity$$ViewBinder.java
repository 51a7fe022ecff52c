/*
 * Wires the activity's eleven view fields to views looked up by id, and releases them again. bind
 * finds each required view in the given source, casts it to the field's declared type and assigns
 * it straight into the target's package-visible field. unbind sets the same fields back to null so
 * the target stops referencing its views. The two methods must list the same fields.
 */
package com.drarotor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class SettledinThreeStepActivity$$ViewBinder<T extends SettledinThreeStepActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Reached through ButterKnife.bind when the activity binds itself, with the source being the
   * object searched for views. Each field takes two steps: a required lookup that fails if the id
   * is absent from the layout, then a cast to the field's type that fails on a mismatch. The
   * quoted text only names the field in those error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_back, "field 'loginBack'");
    target.loginBack = finder.castView(view, R.id.login_back, "field 'loginBack'");
    view = finder.findRequiredView(source, R.id.input_business_login_account, "field 'inputBusinessLoginAccount'");
    target.inputBusinessLoginAccount = finder.castView(view, R.id.input_business_login_account, "field 'inputBusinessLoginAccount'");
    view = finder.findRequiredView(source, R.id.input_store_name, "field 'inputStoreName'");
    target.inputStoreName = finder.castView(view, R.id.input_store_name, "field 'inputStoreName'");
    view = finder.findRequiredView(source, R.id.input_opened_time_long, "field 'inputOpenedTimeLong'");
    target.inputOpenedTimeLong = finder.castView(view, R.id.input_opened_time_long, "field 'inputOpenedTimeLong'");
    view = finder.findRequiredView(source, R.id.select_operating_area, "field 'selectOperatingArea'");
    target.selectOperatingArea = finder.castView(view, R.id.select_operating_area, "field 'selectOperatingArea'");
    view = finder.findRequiredView(source, R.id.operating_area_txt, "field 'operatingAreaTxt'");
    target.operatingAreaTxt = finder.castView(view, R.id.operating_area_txt, "field 'operatingAreaTxt'");
    view = finder.findRequiredView(source, R.id.next_step, "field 'nextStep'");
    target.nextStep = finder.castView(view, R.id.next_step, "field 'nextStep'");
    view = finder.findRequiredView(source, R.id.select_store_style_txt, "field 'selectStoreStyleTxt'");
    target.selectStoreStyleTxt = finder.castView(view, R.id.select_store_style_txt, "field 'selectStoreStyleTxt'");
    view = finder.findRequiredView(source, R.id.select_store_style, "field 'selectStoreStyle'");
    target.selectStoreStyle = finder.castView(view, R.id.select_store_style, "field 'selectStoreStyle'");
    view = finder.findRequiredView(source, R.id.select_add_operatingcategory_txt, "field 'selectAddOperatingcategoryTxt'");
    target.selectAddOperatingcategoryTxt = finder.castView(view, R.id.select_add_operatingcategory_txt, "field 'selectAddOperatingcategoryTxt'");
    view = finder.findRequiredView(source, R.id.select_add_operating_category, "field 'selectAddOperatingCategory'");
    target.selectAddOperatingCategory = finder.castView(view, R.id.select_add_operating_category, "field 'selectAddOperatingCategory'");
  }

  /**
   * Clears every field bound above. A field added to bind without a matching null here would keep
   * its view reachable from the target after unbinding.
   */
  @Override public void unbind(T target) {
    target.loginBack = null;
    target.inputBusinessLoginAccount = null;
    target.inputStoreName = null;
    target.inputOpenedTimeLong = null;
    target.selectOperatingArea = null;
    target.operatingAreaTxt = null;
    target.nextStep = null;
    target.selectStoreStyleTxt = null;
    target.selectStoreStyle = null;
    target.selectAddOperatingcategoryTxt = null;
    target.selectAddOperatingCategory = null;
  }
}
