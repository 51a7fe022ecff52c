/*
 * Wires the three views of the points-voucher fragment from its inflated layout into the target's
 * fields and clears them again. bind looks up each id, fails if that view is absent, and casts it
 * to the field's type. unbind nulls the same three fields.
 */
package com.drarotor.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.kevin.crop.R;

public class MypointscouponFragment$$ViewBinder<T extends MypointscouponFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scrollView, "field 'myScrollView'");
    target.myScrollView = finder.castView(view, R.id.scrollView, "field 'myScrollView'");
    view = finder.findRequiredView(source, com.drarotor.activity.R.id.effective_integration, "field 'effective_inte'");
    target.effective_inte = finder.castView(view, com.drarotor.activity.R.id.effective_integration, "field 'effective_inte'");
    view = finder.findRequiredView(source, com.drarotor.activity.R.id.void_idintegral, "field 'voidIntegral'");
    target.voidIntegral = finder.castView(view, com.drarotor.activity.R.id.void_idintegral, "field 'voidIntegral'");
  }

  /**
   * After this, the fragment holds no references to views from the layout that was bound.
   */
  @Override public void unbind(T target) {
    target.myScrollView = null;
    target.effective_inte = null;
    target.voidIntegral = null;
  }
}
