/*
 * Binds the views of the profile screen's layout into the activity's fields and sends eleven
 * button clicks to one handler. bind finds each view by resource ID in the source through the
 * finder, casts it to the field's type and assigns it. It then gives each button a debounced
 * listener that calls target.onClick with the clicked view. unbind clears the thirteen view
 * fields. The activity calls ButterKnife.bind after setContentView, so the IDs already exist when
 * bind runs.
 */
package com.drarotor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarotor.view.CircleImageView;

public class PersonalDataActivity$$ViewBinder<T extends PersonalDataActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted description passed with each lookup names the field or method. ButterKnife puts it
   * in the error it raises when a required ID is absent, so the failure points at the binding that
   * broke.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topTv, "field 'topTv'");
    // castView converts the found view to the field's declared type, such as TextView,
    // CircleImageView or ImageView. A layout widget of the wrong type fails here during binding,
    // not later when the field is used.
    target.topTv = finder.castView(view, R.id.topTv, "field 'topTv'");
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar'");
    target.imgAvatar = finder.castView(view, R.id.img_avatar, "field 'imgAvatar'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName'");
    target.tvNickName = finder.castView(view, R.id.tv_nick_name, "field 'tvNickName'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.tv_true_name, "field 'tvTrueName'");
    target.tvTrueName = finder.castView(view, R.id.tv_true_name, "field 'tvTrueName'");
    view = finder.findRequiredView(source, R.id.tv_brithday, "field 'tvBrithday'");
    target.tvBrithday = finder.castView(view, R.id.tv_brithday, "field 'tvBrithday'");
    view = finder.findRequiredView(source, R.id.tv_id_card_code, "field 'tvIdCardCode'");
    target.tvIdCardCode = finder.castView(view, R.id.tv_id_card_code, "field 'tvIdCardCode'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_qq, "field 'etQq'");
    target.etQq = finder.castView(view, R.id.et_qq, "field 'etQq'");
    view = finder.findRequiredView(source, R.id.img_id_card, "field 'imgIdCard'");
    target.imgIdCard = finder.castView(view, R.id.img_id_card, "field 'imgIdCard'");
    view = finder.findRequiredView(source, R.id.img_true_name, "field 'imgTrueName'");
    target.imgTrueName = finder.castView(view, R.id.img_true_name, "field 'imgTrueName'");
    view = finder.findRequiredView(source, R.id.tv_member_name, "field 'tvMemberName'");
    target.tvMemberName = finder.castView(view, R.id.tv_member_name, "field 'tvMemberName'");
    view = finder.findRequiredView(source, R.id.et_weixin, "field 'etWeixin'");
    target.etWeixin = finder.castView(view, R.id.et_weixin, "field 'etWeixin'");
    // Buttons are not stored in fields; only a listener is attached, so the local view variable
    // can be reused for each lookup.
    view = finder.findRequiredView(source, R.id.bt_top_back, "method 'onClick'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
    // double tap does not start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every button forwards to the same target.onClick, which switches on the view ID. A new
        // button bound here also needs a case there.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_avatar, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_nick_name, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_sex, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_select_name, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_select_time, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_id_card, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_weixin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_phone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_qq, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_qr, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled. The click listeners stay on the views and still hold a reference
   * to the target.
   */
  @Override public void unbind(T target) {
    target.topTv = null;
    target.imgAvatar = null;
    target.tvNickName = null;
    target.tvSex = null;
    target.tvTrueName = null;
    target.tvBrithday = null;
    target.tvIdCardCode = null;
    target.etPhone = null;
    target.etQq = null;
    target.imgIdCard = null;
    target.imgTrueName = null;
    target.tvMemberName = null;
    target.etWeixin = null;
  }
}
