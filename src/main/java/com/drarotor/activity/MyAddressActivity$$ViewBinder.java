/*
 * Connects MyAddressActivity to its layout. bind looks up six required views by ID, casts each to
 * its field's type and stores it on the target. Clicks on the back and add-address buttons go to
 * onClick through debouncing listeners. unbind clears the same six fields.
 */
package com.drarotor.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class MyAddressActivity$$ViewBinder<T extends com.drarotor.activity.MyAddressActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_top_back, "field 'btTopBack' and method 'onClick'");
    target.btTopBack = finder.castView(view, R.id.bt_top_back, "field 'btTopBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.topTv, "field 'topTv'");
    target.topTv = finder.castView(view, R.id.topTv, "field 'topTv'");
    // The header's loading indicator has the ID headba_left_load but is stored in the field
    // progressBar, so the layout ID and the field name differ here.
    view = finder.findRequiredView(source, R.id.headba_left_load, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.headba_left_load, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.bt_top_menu, "field 'btTopMenu'");
    target.btTopMenu = finder.castView(view, R.id.bt_top_menu, "field 'btTopMenu'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.bt_add_address, "field 'btAddAddress' and method 'onClick'");
    target.btAddAddress = finder.castView(view, R.id.bt_add_address, "field 'btAddAddress'");
    // Because the debouncing listener drops the second click, a double tap on add-address opens
    // the add screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.btTopBack = null;
    target.topTv = null;
    target.progressBar = null;
    target.btTopMenu = null;
    target.recyclerView = null;
    target.btAddAddress = null;
  }
}
