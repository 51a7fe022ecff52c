/*
 * Binds the title, message text, OK button and result container of the pay dialog layout onto a
 * WXPayEntryActivity, and sends OK clicks to its onClick(). unbind() clears the same four fields.
 */
package com.drarotor.activity.wxapi;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarotor.activity.R;

public class WXPayEntryActivity$$ViewBinder<T extends com.drarotor.activity.wxapi.WXPayEntryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleText, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.titleText, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
    // The OK button is both stored in a field and given a debounced click listener, which is why
    // the description names the field and the method.
    view = finder.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
    target.btOk = finder.castView(view, R.id.bt_ok, "field 'btOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
  }

  /**
   * Clearing these fields releases the views once the activity no longer needs them.
   */
  @Override public void unbind(T target) {
    target.titleText = null;
    target.tvMsg = null;
    target.btOk = null;
    target.layout = null;
  }
}
