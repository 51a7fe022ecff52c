/*
 * Looks up each view that MyInquiryReplyActivity uses from the given source and stores it, cast to
 * the field's type, in the matching field of the target. unbind sets those same eight fields back
 * to null, so the activity no longer holds the views. bind has to run before the activity reads
 * any of these fields.
 */
package com.drarotor.activity;

import android.view.View;

import butterknife.ButterKnife;

public class MyInquiryReplyActivity$$ViewBinder<T extends com.drarotor.activity.MyInquiryReplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Butter Knife's findRequiredView throws instead of returning null when the id is missing from
    // the layout. The quoted field description is used only in that error message.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerViewShow'");
    // castView casts to the declared type of the field. A view of a different type makes it fail
    // with the same field description.
    target.recyclerViewShow = finder.castView(view, R.id.recyclerview, "field 'recyclerViewShow'");
    view = finder.findRequiredView(source, R.id.message, "field 'messages'");
    target.messages = finder.castView(view, R.id.message, "field 'messages'");
    view = finder.findRequiredView(source, R.id.commit, "field 'btCommit'");
    target.btCommit = finder.castView(view, R.id.commit, "field 'btCommit'");
    view = finder.findRequiredView(source, R.id.problem, "field 'problem'");
    target.problem = finder.castView(view, R.id.problem, "field 'problem'");
    view = finder.findRequiredView(source, R.id.integral_back, "field 'back'");
    target.back = finder.castView(view, R.id.integral_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.more, "field 'more'");
    target.more = finder.castView(view, R.id.more, "field 'more'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'myScrollView'");
    target.myScrollView = finder.castView(view, R.id.scrollview, "field 'myScrollView'");
  }

  @Override 
  public void unbind(T target) {
    // Clears every field that bind set, so no field keeps pointing to a view after unbinding.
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
