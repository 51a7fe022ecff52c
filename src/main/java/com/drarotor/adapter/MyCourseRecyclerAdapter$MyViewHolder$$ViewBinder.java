/*
 * Binds the five views of a course row to MyCourseRecyclerAdapter.MyViewHolder fields, with the
 * image field orderImg found under the id img, and clears them on unbind.
 */
package com.drarotor.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.drarotor.activity.R;

public class MyCourseRecyclerAdapter$MyViewHolder$$ViewBinder<T extends MyCourseRecyclerAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is missing from the row, and castView casts to the
    // field's type, so each view here must be the ImageView or TextView the holder declares.
    view = finder.findRequiredView(source, R.id.img, "field 'orderImg'");
    target.orderImg = finder.castView(view, R.id.img, "field 'orderImg'");
    view = finder.findRequiredView(source, R.id.tv_course_name, "field 'tvCourseName'");
    target.tvCourseName = finder.castView(view, R.id.tv_course_name, "field 'tvCourseName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_course_price, "field 'tvCoursePrice'");
    target.tvCoursePrice = finder.castView(view, R.id.tv_course_price, "field 'tvCoursePrice'");
  }

  @Override
  public void unbind(T target) {
    // Leaves the holder with no view references until bind runs again.
    target.orderImg = null;
    target.tvCourseName = null;
    target.tvTime = null;
    target.tvStatus = null;
    target.tvCoursePrice = null;
  }
}
