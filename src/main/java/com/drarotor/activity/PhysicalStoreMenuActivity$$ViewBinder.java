/*
 * Finds the back button, title, progress bar, menu button and list view in the store-category
 * screen's layout and assigns them to the activity's fields; unbind sets the same five fields back
 * to null. Each lookup and cast uses the quoted field name in the error raised when the id is
 * missing or the view is of another type.
 */
package com.drarotor.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

public class PhysicalStoreMenuActivity$$ViewBinder<T extends com.drarotor.activity.PhysicalStoreMenuActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bt_top_back, "field 'btTopBack'");
        target.btTopBack = finder.castView(view, R.id.bt_top_back, "field 'btTopBack'");
        view = finder.findRequiredView(source, R.id.topTv, "field 'topTv'");
        target.topTv = finder.castView(view, R.id.topTv, "field 'topTv'");
        view = finder.findRequiredView(source, R.id.headba_left_load, "field 'headbaLeftLoad'");
        target.headbaLeftLoad = finder.castView(view, R.id.headba_left_load, "field 'headbaLeftLoad'");
        view = finder.findRequiredView(source, R.id.bt_top_menu, "field 'btTopMenu'");
        target.btTopMenu = finder.castView(view, R.id.bt_top_menu, "field 'btTopMenu'");
        // The recycler view is only cast here; its layout manager, adapter and scroll listener are
        // attached later by the activity.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    }

    @Override public void unbind(T target) {
        target.btTopBack = null;
        target.topTv = null;
        target.headbaLeftLoad = null;
        target.btTopMenu = null;
        target.recyclerView = null;
    }
}
