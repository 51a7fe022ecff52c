/*
 * Connects the store row holder of OrderGeneratedAdapter to its layout. bind requires and casts
 * the store name, store image and nested list views found by id, and unbind nulls all three
 * fields.
 */
package com.drarotor.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarotor.activity.R;

public class OrderGeneratedAdapter$MyViewHolder$$ViewBinder<T extends com.drarotor.adapter.OrderGeneratedAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName'");
    target.tvStoreName = finder.castView(view, R.id.tv_store_name, "field 'tvStoreName'");
    view = finder.findRequiredView(source, R.id.img_store_img, "field 'img'");
    target.img = finder.castView(view, R.id.img_store_img, "field 'img'");
    // The nested list found here later receives that store's goods adapter when the outer adapter
    // binds the row.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.tvStoreName = null;
    target.img = null;
    target.recyclerView = null;
  }
}
