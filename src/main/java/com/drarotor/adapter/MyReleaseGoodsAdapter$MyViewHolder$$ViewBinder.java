/*
 * Fills the five view fields of MyReleaseGoodsAdapter.MyViewHolder from a row view and clears them
 * again. bind looks up each view by resource id with findRequiredView, then casts it into the
 * matching field. unbind sets the same fields back to null, so the holder stops referring to the
 * views.
 */
package com.drarotor.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarotor.activity.R;

public class MyReleaseGoodsAdapter$MyViewHolder$$ViewBinder<T extends MyReleaseGoodsAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("UnusedDeclaration")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is used only in the error raised when the id is missing or the
    // view has the wrong type.
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'"); 
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'"); 
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'"); 
    view = finder.findRequiredView(source, R.id.bt_delete, "field 'btDelete'");
    target.btDelete = finder.castView(view, R.id.bt_delete, "field 'btDelete'"); 
    view = finder.findRequiredView(source, R.id.bt_reply, "field 'btReply'");
    target.btReply = finder.castView(view, R.id.bt_reply, "field 'btReply'"); 
  }

  @Override
  @SuppressWarnings("UnusedDeclaration")
  public void unbind(final T target) {
    target.img = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.btDelete = null;
    target.btReply = null;
  }
}
