/*
 * Wires the nine views that CalvilorFragment declares with @Bind. bind looks up each id in the
 * source view, requires it to exist, casts it to the field's type and assigns it; unbind clears
 * the same fields to null. ButterKnife.bind in onCreateView runs bind, and ButterKnife.unbind in
 * onDestroyView runs unbind, so the fields hold views only while the fragment's view exists.
 */
package com.calvilor.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarotor.activity.R;
import com.drarotor.view.CircleImageView;

public class CalvilorFragment$$ViewBinder<T extends CalvilorFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, citing the quoted field description, when the inflated layout lacks
    // the id, so every id used here must exist in calvilor_main.
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    // castView casts to the field's declared type, CircleImageView here, so changing a widget's
    // type in the layout also needs the field changed.
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.shang_name, "field 'shangName'");
    target.shangName = finder.castView(view, R.id.shang_name, "field 'shangName'");
    view = finder.findRequiredView(source, R.id.member_points, "field 'memberPoints'");
    target.memberPoints = finder.castView(view, R.id.member_points, "field 'memberPoints'");
    view = finder.findRequiredView(source, R.id.usable_integral, "field 'usableIntegral'");
    target.usableIntegral = finder.castView(view, R.id.usable_integral, "field 'usableIntegral'");
    view = finder.findRequiredView(source, R.id.frozen_money, "field 'frozenMoney'");
    target.frozenMoney = finder.castView(view, R.id.frozen_money, "field 'frozenMoney'");
    view = finder.findRequiredView(source, R.id.pay_points, "field 'payPoints'");
    target.payPoints = finder.castView(view, R.id.pay_points, "field 'payPoints'");
    // Cast to LinearLayout, unlike the TextView fields around it.
    view = finder.findRequiredView(source, R.id.jifen_detail, "field 'jifenDetail'");
    target.jifenDetail = finder.castView(view, R.id.jifen_detail, "field 'jifenDetail'");
    view = finder.findRequiredView(source, R.id.store_grade, "field 'storeGrade'");
    target.storeGrade = finder.castView(view, R.id.store_grade, "field 'storeGrade'");
    view = finder.findRequiredView(source, R.id.store_style, "field 'storeStyle'");
    target.storeStyle = finder.castView(view, R.id.store_style, "field 'storeStyle'");
  }

  /**
   * After this, any access to these fields throws NullPointerException until the next bind.
   */
  @Override public void unbind(T target) {
    target.img = null;
    target.shangName = null;
    target.memberPoints = null;
    target.usableIntegral = null;
    target.frozenMoney = null;
    target.payPoints = null;
    target.jifenDetail = null;
    target.storeGrade = null;
    target.storeStyle = null;
  }
}
