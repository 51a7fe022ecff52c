/*
 * Binds eight views of the MyInquiryActivity layout to its annotated fields and clears them again.
 * bind looks up each view by its resource ID and casts it to the field's declared type before
 * assigning it. unbind sets the same fields back to null. The field names in the quoted strings
 * must match the target's fields.
 */
package com.drarotor.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MyInquiryActivity$$ViewBinder<T extends com.drarotor.activity.MyInquiryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step is a required lookup followed by a cast. A missing ID or a view of the wrong type
   * makes ButterKnife throw, and the quoted field name appears in that error. Views after the
   * failing one are not assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerViewShow'");
    target.recyclerViewShow = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'recyclerViewShow'");
    view = (View) finder.findRequiredView(source, R.id.message, "field 'messages'");
    target.messages = (TextView) finder.castView(view, R.id.message, "field 'messages'");
    view = (View) finder.findRequiredView(source, R.id.commit, "field 'btCommit'");
    target.btCommit = (Button) finder.castView(view, R.id.commit, "field 'btCommit'");
    view = (View) finder.findRequiredView(source, R.id.problem, "field 'problem'");
    target.problem = (EditText) finder.castView(view, R.id.problem, "field 'problem'");
    view = (View) finder.findRequiredView(source, R.id.integral_back, "field 'back'");
    target.back = (ImageView) finder.castView(view, R.id.integral_back, "field 'back'");
    view = (View) finder.findRequiredView(source, R.id.more, "field 'more'");
    target.more = (ImageView) finder.castView(view, R.id.more, "field 'more'");
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.scrollview, "field 'myScrollView'");
    target.myScrollView = (ScrollView) finder.castView(view, R.id.scrollview, "field 'myScrollView'");
  }

  /**
   * Nulls exactly the fields that bind set, so the activity no longer holds references to the
   * views.
   */
  @Override public void unbind(T target) {
    target.recyclerViewShow = null;
    target.messages = null;
    target.btCommit = null;
    target.problem = null;
    target.back = null;
    target.more = null;
    target.title = null;
    target.myScrollView = null;
  }
}
