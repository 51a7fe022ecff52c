/*
 * Generated ButterKnife binder that fills MyAddressSelectActivity's view fields from the inflated
 * layout and clears them again. bind looks up each view by id, casts it to the field's type and
 * stores it on the target, and adds click listeners on the back and add-address views that forward
 * to target.onClick. unbind nulls the same six fields that bind set.
 */
package com.drarotor.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyAddressSelectActivity$$ViewBinder<T extends com.drarotor.activity.MyAddressSelectActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming this description if the id is absent from
        // the layout, so every bound view must exist in activity_shipping_address.
        view = finder.findRequiredView(source, R.id.bt_top_back, "field 'btTopBack' and method 'onClick'");
        target.btTopBack = finder.castView(view, R.id.bt_top_back, "field 'btTopBack'");
        // The debouncing listener ignores repeated clicks that arrive before the previous one has
        // been handled; the activity's btBack() later replaces this listener on the back button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.topTv, "field 'topTv'");
        target.topTv = finder.castView(view, R.id.topTv, "field 'topTv'");
        view = finder.findRequiredView(source, R.id.headba_left_load, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.headba_left_load, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.bt_top_menu, "field 'btTopMenu'");
        target.btTopMenu = finder.castView(view, R.id.bt_top_menu, "field 'btTopMenu'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.bt_add_address, "field 'btAddAddress' and method 'onClick'");
        target.btAddAddress = finder.castView(view, R.id.bt_add_address, "field 'btAddAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the target's references to views once the binder is released.
        target.btTopBack = null;
        target.topTv = null;
        target.progressBar = null;
        target.btTopMenu = null;
        target.recyclerView = null;
        target.btAddAddress = null;
    }
}
