/*
 * Fills and clears the two image fields of ReleaseGoodsPicAdapter.MyViewHolder for ButterKnife.
 * bind finds each required view by id and casts it into its field; unbind nulls both fields.
 */
package com.calvilor.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.drarotor.activity.R;

public class ReleaseGoodsPicAdapter$MyViewHolder$$ViewBinder<T extends ReleaseGoodsPicAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text names the field in the error raised when the id is missing from the row layout.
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
