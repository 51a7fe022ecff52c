/*
 * Looks up the title, the settings list, the logout text and the back button in the source and
 * assigns them to the activity's fields. unbind nulls all four. The back button id bt_top_back is
 * stored in the field btBack, and no listeners are attached here, so the activity wires both click
 * actions itself.
 */
package com.drarotor.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarotor.R;

public class PersonalSettingAtivity$$ViewBinder<T extends PersonalSettingAtivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topTv, "field 'topTv'");
    target.topTv = finder.castView(view, R.id.topTv, "field 'topTv'");
    view = finder.findRequiredView(source, R.id.recycler_personal_setting, "field 'recyclerPersonalSetting'");
    target.recyclerPersonalSetting = finder.castView(view, R.id.recycler_personal_setting, "field 'recyclerPersonalSetting'");
    view = finder.findRequiredView(source, R.id.ancellation_user, "field 'ancellationUser'");
    target.ancellationUser = finder.castView(view, R.id.ancellation_user, "field 'ancellationUser'");
    view = finder.findRequiredView(source, R.id.bt_top_back, "field 'btBack'");
    target.btBack = finder.castView(view, R.id.bt_top_back, "field 'btBack'");
  }

  @Override public void unbind(T target) {
    target.topTv = null;
    target.recyclerPersonalSetting = null;
    target.ancellationUser = null;
    target.btBack = null;
  }
}
