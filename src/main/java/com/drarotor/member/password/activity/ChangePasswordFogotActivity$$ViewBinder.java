/*
 * Binds the views of a ChangePasswordFogotActivity. bind finds the back button, title, menu icon,
 * both password fields and the submit button by id, casts each one to its field type, and stores
 * it on target. The back and submit buttons each get a debounced listener that calls
 * target.onClick. unbind nulls those fields again. The activity calls this through
 * ButterKnife.bind(this).
 */
package com.drarotor.member.password.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarotor.activity.R;

public class ChangePasswordFogotActivity$$ViewBinder<T extends ChangePasswordFogotActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string appears in the error that findRequiredView raises if the layout lacks
    // this id.
    view = finder.findRequiredView(source, R.id.bt_top_back, "field 'btTopBack' and method 'onClick'");
    target.btTopBack = finder.castView(view, R.id.bt_top_back, "field 'btTopBack'");
    // Repeat taps that arrive before the first one has been handled are dropped; the first is
    // passed to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.topTv, "field 'topTv'");
    target.topTv = finder.castView(view, R.id.topTv, "field 'topTv'");
    view = finder.findRequiredView(source, R.id.bt_top_menu, "field 'btTopMenu'");
    target.btTopMenu = finder.castView(view, R.id.bt_top_menu, "field 'btTopMenu'");
    view = finder.findRequiredView(source, R.id.et_ps1, "field 'etPs1'");
    target.etPs1 = finder.castView(view, R.id.et_ps1, "field 'etPs1'");
    view = finder.findRequiredView(source, R.id.et_ps2, "field 'etPs2'");
    target.etPs2 = finder.castView(view, R.id.et_ps2, "field 'etPs2'");
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = finder.castView(view, R.id.bt_submit, "field 'btSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the six view fields so the target stops referencing the layout.
   */
  @Override public void unbind(T target) {
    target.btTopBack = null;
    target.topTv = null;
    target.btTopMenu = null;
    target.etPs1 = null;
    target.etPs2 = null;
    target.btSubmit = null;
  }
}
