/*
 * Binds ExtractIntegralFragment's two input fields and its submit button by id, failing if any of
 * them is missing, and wires the button to the fragment's onClick. unbind nulls the three fields.
 */
package com.drarotor.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarotor.activity.R;

public class ExtractIntegralFragment$$ViewBinder<T extends com.drarotor.fragment.ExtractIntegralFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_ps3, "field 'etPs3'");
    target.etPs3 = finder.castView(view, R.id.et_ps3, "field 'etPs3'");
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = finder.castView(view, R.id.bt_submit, "field 'btSubmit'");
    // DebouncingOnClickListener ignores further clicks until the main thread has posted back after
    // the previous one, so clicks arriving in the same burst reach onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.et_ps2, "field 'etPs2'");
    target.etPs2 = finder.castView(view, R.id.et_ps2, "field 'etPs2'");
  }

  @Override public void unbind(T target) {
    target.etPs3 = null;
    target.btSubmit = null;
    target.etPs2 = null;
  }
}
