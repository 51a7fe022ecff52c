/*
 * Connects ShoppingCartRecyclerViewAdapter.MyViewHolder to its row layout: bind looks up each of
 * the four views by resource id in the source view, casts it to the field's type and stores it,
 * and unbind sets the same four fields back to null.
 */
package com.drarotor.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarotor.activity.R;

public class ShoppingCartRecyclerViewAdapter$MyViewHolder$$ViewBinder<T extends ShoppingCartRecyclerViewAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, and castView throws when the
    // view has the wrong type; each error message uses the quoted field name.
    view = finder.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName'");
    target.tvStoreName = finder.castView(view, R.id.tv_store_name, "field 'tvStoreName'");
    view = finder.findRequiredView(source, R.id.cb_store, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.cb_store, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.img_store_img, "field 'img'");
    target.img = finder.castView(view, R.id.img_store_img, "field 'img'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.tvStoreName = null;
    target.checkBox = null;
    target.img = null;
    target.recyclerView = null;
  }
}
