/*
 * Binds the six views of an address row holder by their layout ids: the name, phone and address
 * texts, the checkbox, and the edit and delete buttons. unbind nulls all six. Each lookup is
 * required, so a layout lacking any of these ids makes bind fail with a message naming the field.
 * castView converts each found view to the declared type of its field.
 */
package com.drarotor.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.drarotor.activity.R;

public class MyAddressRecyclerAdapter$MyViewHolder$$ViewBinder<T extends MyAddressRecyclerAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_address_name, "field 'tvAddressName'");
    target.tvAddressName = finder.castView(view, R.id.tv_address_name, "field 'tvAddressName'");
    view = finder.findRequiredView(source, R.id.tv_address_phone, "field 'tvAddressPhone'");
    target.tvAddressPhone = finder.castView(view, R.id.tv_address_phone, "field 'tvAddressPhone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.checkBox, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.bt_edit, "field 'btEdit'");
    target.btEdit = finder.castView(view, R.id.bt_edit, "field 'btEdit'");
    view = finder.findRequiredView(source, R.id.bt_delete, "field 'btDelete'");
    target.btDelete = finder.castView(view, R.id.bt_delete, "field 'btDelete'");
  }

  @Override
  public void unbind(T target) {
    target.tvAddressName = null;
    target.tvAddressPhone = null;
    target.tvAddress = null;
    target.checkBox = null;
    target.btEdit = null;
    target.btDelete = null;
  }
}
