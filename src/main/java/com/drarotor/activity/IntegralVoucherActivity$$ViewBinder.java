/*
 * Binds the voucher screen's two tab buttons, back icon and more icon to the activity's fields by
 * layout id. Both buttons get debounced click handlers that pass the clicked view to
 * onClick(View), which picks the tab from the view's id. The back and more icons get no handler
 * here; the activity sets their listeners itself. unbind clears all four fields.
 */
package com.drarotor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class IntegralVoucherActivity$$ViewBinder<T extends com.drarotor.activity.IntegralVoucherActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onClick'");
    target.btn1 = finder.castView(view, R.id.btn1, "field 'btn1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onClick'");
    target.btn2 = finder.castView(view, R.id.btn2, "field 'btn2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names only the field, since no bound method uses this view.
    view = finder.findRequiredView(source, R.id.integral_back, "field 'integral_back'");
    target.integral_back = finder.castView(view, R.id.integral_back, "field 'integral_back'");
    view = finder.findRequiredView(source, R.id.more, "field 'more'");
    target.more = finder.castView(view, R.id.more, "field 'more'");
  }

  @Override public void unbind(T target) {
    target.btn1 = null;
    target.btn2 = null;
    target.integral_back = null;
    target.more = null;
  }
}
