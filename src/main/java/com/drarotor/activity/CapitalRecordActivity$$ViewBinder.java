/*
 * Connects the capital record screen's back button and balance text view from source to the target
 * activity's fields, failing with the quoted field name if either id is missing; unbind nulls both
 * again. No click listener is set here, because the activity attaches its own.
 */
package com.drarotor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarotor.R;

public class CapitalRecordActivity$$ViewBinder<T extends CapitalRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bt_top_back, "field 'btBack'");
        target.btBack = finder.castView(view, R.id.bt_top_back, "field 'btBack'");
        view = finder.findRequiredView(source, R.id.capital_user_money, "field 'capitalUserMoney'");
        target.capitalUserMoney = finder.castView(view, R.id.capital_user_money, "field 'capitalUserMoney'");
    }

    @Override
    public void unbind(T target) {
        target.btBack = null;
        target.capitalUserMoney = null;
    }
}
