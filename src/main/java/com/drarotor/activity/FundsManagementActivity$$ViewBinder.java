/*
 * Wires the funds screen's widgets into the activity's fields by layout id and clears them again.
 * bind finds each required view in the source, casts it to the field's type and stores it on the
 * target. The back arrow also gets a debounced click handler that calls the target's onClick,
 * which closes the screen. unbind nulls the same eight fields, so it belongs after bind and before
 * the views are released.
 */
package com.drarotor.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class FundsManagementActivity$$ViewBinder<T extends com.drarotor.activity.FundsManagementActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names the field and method that depend on this view; the finder reports it
    // if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.bt_top_back, "field 'btTopBack' and method 'onClick'");
    target.btTopBack = finder.castView(view, R.id.bt_top_back, "field 'btTopBack'");
    // Debouncing means a burst of rapid taps on the arrow reaches onClick once rather than
    // finishing the screen several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.topTv, "field 'tvTop'");
    target.tvTop = finder.castView(view, R.id.topTv, "field 'tvTop'");
    view = finder.findRequiredView(source, R.id.btn1, "field 'mRadioBt1'");
    target.mRadioBt1 = finder.castView(view, R.id.btn1, "field 'mRadioBt1'");
    view = finder.findRequiredView(source, R.id.btn2, "field 'mRadioBt2'");
    target.mRadioBt2 = finder.castView(view, R.id.btn2, "field 'mRadioBt2'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.tv_mi_number, "field 'tvPoint'");
    target.tvPoint = finder.castView(view, R.id.tv_mi_number, "field 'tvPoint'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pagerView'");
    target.pagerView = finder.castView(view, R.id.pager, "field 'pagerView'");
    view = finder.findRequiredView(source, R.id.tv_limit, "field 'tvLimit'");
    target.tvLimit = finder.castView(view, R.id.tv_limit, "field 'tvLimit'");
  }

  @Override public void unbind(T target) {
    target.btTopBack = null;
    target.tvTop = null;
    target.mRadioBt1 = null;
    target.mRadioBt2 = null;
    target.radioGroup = null;
    target.tvPoint = null;
    target.pagerView = null;
    target.tvLimit = null;
  }
}
