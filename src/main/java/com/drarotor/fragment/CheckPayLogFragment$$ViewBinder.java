/*
 * Connects CheckPayLogFragment's nine view fields to views in its inflated layout, and clears them
 * again. bind looks up each id in the source, casts the view to the field's declared type and
 * assigns it. unbind sets every field back to null, which is how the fragment's reply handler can
 * tell that its views are gone.
 */
package com.drarotor.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarotor.activity.R;

public class CheckPayLogFragment$$ViewBinder<T extends com.drarotor.fragment.CheckPayLogFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout that lacks any of these ids makes binding fail with an
   * exception instead of leaving a null field. The description string names the field in that
   * error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_mi, "field 'tvMi'");
    target.tvMi = finder.castView(view, R.id.tv_mi, "field 'tvMi'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.my_scrollView, "field 'myScrollView'");
    target.myScrollView = finder.castView(view, R.id.my_scrollView, "field 'myScrollView'");
    view = finder.findRequiredView(source, R.id.foot_tv, "field 'footTv'");
    target.footTv = finder.castView(view, R.id.foot_tv, "field 'footTv'");
    view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
    target.linear = finder.castView(view, R.id.linear, "field 'linear'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  /**
   * Called through ButterKnife.unbind from onDestroyView; after it runs, the fragment holds no
   * references to the destroyed view tree.
   */
  @Override public void unbind(T target) {
    target.tvMi = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvMoney = null;
    target.tvStatus = null;
    target.myScrollView = null;
    target.footTv = null;
    target.linear = null;
    target.recyclerView = null;
  }
}
