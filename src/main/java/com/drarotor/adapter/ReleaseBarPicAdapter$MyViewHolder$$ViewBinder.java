/*
 * Binds the two image fields of ReleaseBarPicAdapter.MyViewHolder for ButterKnife.bind: img_pic
 * goes to imgPic and bt_delete goes to imgDelete, and findRequiredView fails if either id is
 * missing from the row. unbind clears both references.
 */
package com.drarotor.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.drarotor.activity.R;

public class ReleaseBarPicAdapter$MyViewHolder$$ViewBinder<T extends ReleaseBarPicAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
