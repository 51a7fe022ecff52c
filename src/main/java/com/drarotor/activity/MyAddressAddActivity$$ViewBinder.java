/*
 * Connects the add-address screen's layout views to the activity. bind looks up each id in the
 * source, casts the view into the matching activity field, and installs click listeners that
 * forward to the activity's onClick handlers; unbind nulls those fields again. Every lookup is
 * required, so bind has to run after the layout is set.
 */
package com.drarotor.activity;

import android.view.View;

import com.drarotor.R;

public class MyAddressAddActivity$$ViewBinder<T extends com.drarotor.activity.MyAddressAddActivity> implements butterknife.ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the source, so a
    // layout lacking any of these ids stops binding at that point.
    view = finder.findRequiredView(source, R.id.bt_top_back, "field 'btTopBack' and method 'onClick'");
    // castView converts the found view to the field's declared type; a view of another type raises
    // an error that names the field.
    target.btTopBack = finder.castView(view, R.id.bt_top_back, "field 'btTopBack'");
    // The debouncing listener drops rapid repeat clicks, so a double tap on back or save reaches
    // onClick once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.topTv, "field 'topTv'");
    target.topTv = finder.castView(view, R.id.topTv, "field 'topTv'");
    view = finder.findRequiredView(source, R.id.headba_left_load, "field 'headbaLeftLoad'");
    target.headbaLeftLoad = finder.castView(view, R.id.headba_left_load, "field 'headbaLeftLoad'");
    view = finder.findRequiredView(source, R.id.bt_top_menu, "field 'btTopMenu'");
    target.btTopMenu = finder.castView(view, R.id.bt_top_menu, "field 'btTopMenu'");
    view = finder.findRequiredView(source, R.id.et_address_name, "field 'etAddressName'");
    target.etAddressName = finder.castView(view, R.id.et_address_name, "field 'etAddressName'");
    view = finder.findRequiredView(source, R.id.et_address_phone, "field 'etAddressPhone'");
    target.etAddressPhone = finder.castView(view, R.id.et_address_phone, "field 'etAddressPhone'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.et_address_postcode, "field 'etAddressPostcode'");
    target.etAddressPostcode = finder.castView(view, R.id.et_address_postcode, "field 'etAddressPostcode'");
    view = finder.findRequiredView(source, R.id.button, "field 'button' and method 'onClick'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_address_des, "field 'etAddressDes'");
    target.etAddressDes = finder.castView(view, R.id.et_address_des, "field 'etAddressDes'");
    // The selector has no field, only a listener; two handler methods on the activity are bound to
    // this id, so one listener calls both.
    view = finder.findRequiredView(source, R.id.select_address, "method 'onClick' and method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        // The view-taking handler runs first and opens the region selection; the no-argument one
        // follows on the same click.
        target.onClick(p0);
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the ten view fields; the click listeners stay attached to the views.
    target.btTopBack = null;
    target.topTv = null;
    target.headbaLeftLoad = null;
    target.btTopMenu = null;
    target.etAddressName = null;
    target.etAddressPhone = null;
    target.etAddress = null;
    target.etAddressPostcode = null;
    target.button = null;
    target.etAddressDes = null;
  }
}
