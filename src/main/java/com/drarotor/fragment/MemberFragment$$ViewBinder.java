/*
 * Connects a MemberFragment to its inflated views: bind looks up each required id in the source,
 * casts it into the matching non-private field and attaches click listeners, and unbind clears
 * those fields again. The description strings only feed the error ButterKnife raises when a
 * required view is absent.
 */
package com.drarotor.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarotor.activity.R;

public class MemberFragment$$ViewBinder<T extends com.drarotor.fragment.MemberFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // R.id.img is both stored in a field and clickable; its listener calls the no-argument
    // onClick, while the other three listeners call onClick(View) with the clicked view.
    view = finder.findRequiredView(source, R.id.img, "field 'img' and method 'onClick'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a double
    // tap doesn't start an activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.member_name, "field 'memberName'");
    target.memberName = finder.castView(view, R.id.member_name, "field 'memberName'");
    view = finder.findRequiredView(source, R.id.member_points, "field 'memberPoints'");
    target.memberPoints = finder.castView(view, R.id.member_points, "field 'memberPoints'");
    view = finder.findRequiredView(source, R.id.frozen_money, "field 'frozenMoney'");
    target.frozenMoney = finder.castView(view, R.id.frozen_money, "field 'frozenMoney'");
    view = finder.findRequiredView(source, R.id.pay_points, "field 'payPoints'");
    target.payPoints = finder.castView(view, R.id.pay_points, "field 'payPoints'");
    view = finder.findRequiredView(source, R.id.tv_rank_name, "field 'tvRankName'");
    target.tvRankName = finder.castView(view, R.id.tv_rank_name, "field 'tvRankName'");
    view = finder.findRequiredView(source, R.id.usable_integral, "field 'usableIntegral'");
    target.usableIntegral = finder.castView(view, R.id.usable_integral, "field 'usableIntegral'");
    view = finder.findRequiredView(source, R.id.img_ms, "field 'imagMs' and method 'onClick'");
    target.imagMs = finder.castView(view, R.id.img_ms, "field 'imagMs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_vip, "field 'imgVip'");
    target.imgVip = finder.castView(view, R.id.img_vip, "field 'imgVip'");
    view = finder.findRequiredView(source, R.id.member_id, "field 'memberBg'");
    target.memberBg = finder.castView(view, R.id.member_id, "field 'memberBg'");
    view = finder.findRequiredView(source, R.id.img_notic, "field 'noticImg' and method 'onClick'");
    target.noticImg = finder.castView(view, R.id.img_notic, "field 'noticImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_setting is looked up only to attach its listener; no field holds it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.img_setting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field bind set, so the fragment stops holding views once its view is gone; the
   * click listeners stay on those views.
   */
  @Override public void unbind(T target) {
    target.img = null;
    target.memberName = null;
    target.memberPoints = null;
    target.frozenMoney = null;
    target.payPoints = null;
    target.tvRankName = null;
    target.usableIntegral = null;
    target.imagMs = null;
    target.imgVip = null;
    target.memberBg = null;
    target.noticImg = null;
  }
}
