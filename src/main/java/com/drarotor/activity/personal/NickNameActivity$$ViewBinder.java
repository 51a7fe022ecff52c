/*
 * Binds NickNameActivity to the same view ids as the ID card screen: back button, title,
 * right-hand action text, the input field stored as etIdCard, and a hint. Clicks on the back
 * button and the right-hand text go to target.onClick through DebouncingOnClickListener, which
 * ignores further clicks until shortly after one is handled. A missing id makes the finder fail
 * with the quoted field description.
 */
package com.drarotor.activity.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarotor.activity.R;

public class NickNameActivity$$ViewBinder<T extends com.drarotor.activity.personal.NickNameActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_top_back, "field 'btTopBack' and method 'onClick'");
    target.btTopBack = finder.castView(view, R.id.bt_top_back, "field 'btTopBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.topTv, "field 'topTv'");
    target.topTv = finder.castView(view, R.id.topTv, "field 'topTv'");
    view = finder.findRequiredView(source, R.id.tv_rigth, "field 'tvRigth' and method 'onClick'");
    target.tvRigth = finder.castView(view, R.id.tv_rigth, "field 'tvRigth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The et_id_card input holds the nickname on this screen.
    view = finder.findRequiredView(source, R.id.et_id_card, "field 'etIdCard'");
    target.etIdCard = finder.castView(view, R.id.et_id_card, "field 'etIdCard'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
  }

  /**
   * Only the field references are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.btTopBack = null;
    target.topTv = null;
    target.tvRigth = null;
    target.etIdCard = null;
    target.tvHint = null;
  }
}
