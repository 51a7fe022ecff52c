/*
 * Fills the image, store-name text and delete button of StroeCollectRecyclerAdapter.MyViewHolder
 * from a row by resource id, casting each to its field's type, and sets all three to null on
 * unbind.
 */
package com.drarotor.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarotor.activity.R;

public class StroeCollectRecyclerAdapter$MyViewHolder$$ViewBinder<T extends StroeCollectRecyclerAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The R.id.img view goes into orderImg; an absent id or a mismatched view type makes bind
    // throw with the quoted field name.
    view = finder.findRequiredView(source, R.id.img, "field 'orderImg'");
    target.orderImg = finder.castView(view, R.id.img, "field 'orderImg'");
    view = finder.findRequiredView(source, R.id.tv_store_name, "field 'tvStroeName'");
    target.tvStroeName = finder.castView(view, R.id.tv_store_name, "field 'tvStroeName'");
    view = finder.findRequiredView(source, R.id.bt_delete, "field 'btDelete'");
    target.btDelete = finder.castView(view, R.id.bt_delete, "field 'btDelete'");
  }

  @Override public void unbind(T target) {
    target.orderImg = null;
    target.tvStroeName = null;
    target.btDelete = null;
  }
}
