/*
 * Fills VerifiedPropertyActivity's back image, title text, input field and submit button from the
 * views under source, and empties them again on unbind. Each findRequiredView fails with the given
 * field description if its id is missing. castView converts the view to the field's declared type.
 */
package com.drarotor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class VerifiedPropertyActivity$$ViewBinder<T extends com.drarotor.activity.VerifiedPropertyActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_top_back, "field 'back'");
    target.back = finder.castView(view, R.id.bt_top_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.property_title, "field 'property_txt'");
    target.property_txt = finder.castView(view, R.id.property_title, "field 'property_txt'");
    view = finder.findRequiredView(source, R.id.txt_context, "field 'editText'");
    target.editText = finder.castView(view, R.id.txt_context, "field 'editText'");
    view = finder.findRequiredView(source, R.id.commits, "field 'commits'");
    target.commits = finder.castView(view, R.id.commits, "field 'commits'");
  }

  /**
   * Nulls all four fields so the activity no longer holds the bound views.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.property_txt = null;
    target.editText = null;
    target.commits = null;
  }
}
