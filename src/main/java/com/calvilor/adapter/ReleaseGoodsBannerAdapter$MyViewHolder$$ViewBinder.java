/*
 * Fills and clears the two image fields of ReleaseGoodsBannerAdapter.MyViewHolder for ButterKnife.
 * bind looks up each required view by id and casts it into its field; unbind sets both fields back
 * to null.
 */
package com.calvilor.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.drarotor.activity.R;

public class ReleaseGoodsBannerAdapter$MyViewHolder$$ViewBinder<T extends ReleaseGoodsBannerAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text names the target field so that a failure to find the id says which field could not
    // be bound.
    view = finder.findRequiredView(source, R.id.img_pic, "field 'imgPic'");
    target.imgPic = finder.castView(view, R.id.img_pic, "field 'imgPic'");
    view = finder.findRequiredView(source, R.id.bt_delete, "field 'imgDelete'");
    target.imgDelete = finder.castView(view, R.id.bt_delete, "field 'imgDelete'");
  }

  @Override public void unbind(T target) {
    target.imgPic = null;
    target.imgDelete = null;
  }
}
