/*
 * Connects the order-detail screen's views to fields of the target activity and sends back-button
 * clicks to its onClick, while unbind clears those same fields. For each id, bind asks the finder
 * for the view in source, which reports the quoted field description if the view is missing. It
 * then casts the view to the field's type.
 */
package com.drarotor.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarotor.R;

public class BusinessOrderDesActivity$$ViewBinder<T extends BusinessOrderDesActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bt_top_back, "field 'btTopBack' and method 'onClick'");
        target.btTopBack = finder.castView(view, R.id.bt_top_back, "field 'btTopBack'");
        // A debouncing listener collapses rapid repeated taps into one call, which forwards the
        // clicked view to target.onClick; for this id that finishes the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.topTv, "field 'topTv'");
        target.topTv = finder.castView(view, R.id.topTv, "field 'topTv'");
        view = finder.findRequiredView(source, R.id.headba_left_load, "field 'headbaLeftLoad'");
        target.headbaLeftLoad = finder.castView(view, R.id.headba_left_load, "field 'headbaLeftLoad'");
        view = finder.findRequiredView(source, R.id.bt_top_menu, "field 'btTopMenu'");
        target.btTopMenu = finder.castView(view, R.id.bt_top_menu, "field 'btTopMenu'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is nulled here so the views can be released, so each new binding
        // needs a matching line in both methods.
        target.btTopBack = null;
        target.topTv = null;
        target.headbaLeftLoad = null;
        target.btTopMenu = null;
        target.recyclerView = null;
    }
}
