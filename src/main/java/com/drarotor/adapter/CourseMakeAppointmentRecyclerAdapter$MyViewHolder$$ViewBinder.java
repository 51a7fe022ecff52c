/*
 * Connects a course appointment row holder to its three text views. bind finds each view by
 * resource id through the finder, which demands that the view exist, and casts it to TextView
 * before storing it on the holder. The quoted field name passed along is used in the finder's
 * error messages.
 */
package com.drarotor.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarotor.activity.R;

public class CourseMakeAppointmentRecyclerAdapter$MyViewHolder$$ViewBinder<T extends CourseMakeAppointmentRecyclerAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_course_address, "field 'tvCourseAddress'");
    target.tvCourseAddress = (TextView) finder.castView(view, R.id.tv_course_address, "field 'tvCourseAddress'");
    view = finder.findRequiredView(source, R.id.tv_course_time, "field 'tvCourseTimes'");
    target.tvCourseTimes = (TextView) finder.castView(view, R.id.tv_course_time, "field 'tvCourseTimes'");
    view = finder.findRequiredView(source, R.id.tv_number_of_perticipants, "field 'tvNumberOfPerticipants'");
    target.tvNumberOfPerticipants = (TextView) finder.castView(view, R.id.tv_number_of_perticipants, "field 'tvNumberOfPerticipants'");
  }

  /**
   * Clears the same three fields that bind set, so the holder stops referring to the row's views.
   */
  @Override public void unbind(T target) {
    target.tvCourseAddress = null;
    target.tvCourseTimes = null;
    target.tvNumberOfPerticipants = null;
  }
}
