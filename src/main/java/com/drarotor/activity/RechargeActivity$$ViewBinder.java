/*
 * Binds seven views of the recharge screen to the activity's fields and routes clicks on the back
 * button to the activity's onClick. unbind nulls the same seven fields; the click listener is left
 * on the button view.
 */
package com.drarotor.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

public class RechargeActivity$$ViewBinder<T extends com.drarotor.activity.RechargeActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method, so a missing back button is
        // reported against both when binding fails.
        view = finder.findRequiredView(source, R.id.bt_top_back, "field 'btTopBack' and method 'onClick'");
        target.btTopBack = finder.castView(view, R.id.bt_top_back, "field 'btTopBack'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick();
                    }
                });
        view = finder.findRequiredView(source, R.id.topTv, "field 'tvTop'");
        target.tvTop = finder.castView(view, R.id.topTv, "field 'tvTop'");
        // btn1 and btn2 are the two tab buttons inside radioGroup; the activity keeps their
        // checked state in step with pagerView.
        view = finder.findRequiredView(source, R.id.btn1, "field 'mRadioBt1'");
        target.mRadioBt1 = finder.castView(view, R.id.btn1, "field 'mRadioBt1'");
        view = finder.findRequiredView(source, R.id.btn2, "field 'mRadioBt2'");
        target.mRadioBt2 = finder.castView(view, R.id.btn2, "field 'mRadioBt2'");
        view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
        target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
        view = finder.findRequiredView(source, R.id.tv_mi_number, "field 'tvPoint'");
        target.tvPoint = finder.castView(view, R.id.tv_mi_number, "field 'tvPoint'");
        view = finder.findRequiredView(source, R.id.pager, "field 'pagerView'");
        target.pagerView = finder.castView(view, R.id.pager, "field 'pagerView'");
    }

    @Override public void unbind(T target) {
        target.btTopBack = null;
        target.tvTop = null;
        target.mRadioBt1 = null;
        target.mRadioBt2 = null;
        target.radioGroup = null;
        target.tvPoint = null;
        target.pagerView = null;
    }
}
