/*
 * ButterKnife view binder that ButterKnife.bind finds by the target class name and uses to fill
 * SettledinTwoStepActivity's seven view fields from the inflated layout. It clears those fields
 * again in unbind.
 */
package com.drarotor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

public class SettledinTwoStepActivity$$ViewBinder<T extends SettledinTwoStepActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds a view by id in source, and fails with an exception naming the field
   * if the id is absent. It then casts the view to the field's declared type. The description
   * strings only appear in those error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_back, "field 'loginBack'");
    target.loginBack = finder.castView(view, R.id.login_back, "field 'loginBack'");
    view = finder.findRequiredView(source, R.id.input_account_name, "field 'inputAccountName'");
    target.inputAccountName = finder.castView(view, R.id.input_account_name, "field 'inputAccountName'");
    view = finder.findRequiredView(source, R.id.input_bank_name, "field 'inputBankName'");
    target.inputBankName = finder.castView(view, R.id.input_bank_name, "field 'inputBankName'");
    view = finder.findRequiredView(source, R.id.input_branch_back_name, "field 'inputBranchBackName'");
    target.inputBranchBackName = finder.castView(view, R.id.input_branch_back_name, "field 'inputBranchBackName'");
    view = finder.findRequiredView(source, R.id.input_bank_account, "field 'inputBankAccount'");
    target.inputBankAccount = finder.castView(view, R.id.input_bank_account, "field 'inputBankAccount'");
    view = finder.findRequiredView(source, R.id.input_province_city_district, "field 'inputProvinceCityDistrict'");
    target.inputProvinceCityDistrict = finder.castView(view, R.id.input_province_city_district, "field 'inputProvinceCityDistrict'");
    view = finder.findRequiredView(source, R.id.next_step, "field 'nextStep'");
    target.nextStep = finder.castView(view, R.id.next_step, "field 'nextStep'");
  }

  /**
   * Sets every field bound above back to null so the activity stops referencing its views; nothing
   * fills them again until bind runs.
   */
  @Override public void unbind(T target) {
    target.loginBack = null;
    target.inputAccountName = null;
    target.inputBankName = null;
    target.inputBranchBackName = null;
    target.inputBankAccount = null;
    target.inputProvinceCityDistrict = null;
    target.nextStep = null;
  }
}
