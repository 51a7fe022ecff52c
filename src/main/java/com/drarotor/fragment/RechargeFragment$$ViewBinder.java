/*
 * Binds RechargeFragment's amount field, hint and layout views, the three payment-method images
 * and the submit button, and routes their clicks back into the fragment. The three image views all
 * call onClick(View), which tells them apart by id, while the submit button calls the no-argument
 * onClick(). unbind nulls every bound field so the fragment keeps no views after its view is
 * destroyed.
 */
package com.drarotor.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarotor.activity.R;

public class RechargeFragment$$ViewBinder<T extends RechargeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_ra, "field 'tvRa'");
    target.tvRa = finder.castView(view, R.id.tv_ra, "field 'tvRa'");
    view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
    target.linear = finder.castView(view, R.id.linear, "field 'linear'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
    // findRequiredView runs before the cast, so a missing id fails with this description rather
    // than with a cast error; the listener then goes on that same found view.
    view = finder.findRequiredView(source, R.id.bt_zfb, "field 'btZfb' and method 'onClick'");
    target.btZfb = finder.castView(view, R.id.bt_zfb, "field 'btZfb'");
    // DebouncingOnClickListener drops further debounced clicks until the main thread runs its
    // re-enable step, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_wx, "field 'btWx' and method 'onClick'");
    target.btWx = finder.castView(view, R.id.bt_wx, "field 'btWx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_zxzf, "field 'btZxzf' and method 'onClick'");
    target.btZxzf = finder.castView(view, R.id.bt_zxzf, "field 'btZxzf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = finder.castView(view, R.id.bt_submit, "field 'btSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    // etPrice is bound last; RechargeFragment attaches its TextWatcher to it only after bind
    // returns.
    view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
    target.etPrice = finder.castView(view, R.id.et_price, "field 'etPrice'");
  }

  @Override public void unbind(T target) {
    target.tvRa = null;
    target.linear = null;
    target.tvHint = null;
    target.btZfb = null;
    target.btWx = null;
    target.btZxzf = null;
    target.radioGroup = null;
    target.btSubmit = null;
    target.etPrice = null;
  }
}
