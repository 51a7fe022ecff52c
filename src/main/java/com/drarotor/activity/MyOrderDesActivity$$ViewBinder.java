/*
 * Binds MyOrderDesActivity's views for ButterKnife. bind looks up each required view in source by
 * id, casts it into the matching field of target, and gives six buttons a debouncing click
 * listener that passes the clicked view to target.onClick. unbind sets every field that bind
 * filled back to null, releasing the activity's view references, so it belongs after bind. The
 * listeners stay attached to the views.
 */
package com.drarotor.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyOrderDesActivity$$ViewBinder<T extends com.drarotor.activity.MyOrderDesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup, and each listener below is attached to the view found just
    // before it. The description string names the field and method for ButterKnife's error when
    // the id is missing from the layout.
    View view;
    view = finder.findRequiredView(source, R.id.bt_top_back, "field 'btTopBack' and method 'onClick'");
    target.btTopBack = finder.castView(view, R.id.bt_top_back, "field 'btTopBack'");
    // DebouncingOnClickListener ignores clicks that come too soon after one it already handled.
    // doClick forwards the view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // topTv, headbaLeftLoad, btTopMenu and recyclerView are bound without listeners, so clicks on
    // them reach no handler from this binder.
    view = finder.findRequiredView(source, R.id.topTv, "field 'topTv'");
    target.topTv = finder.castView(view, R.id.topTv, "field 'topTv'");
    view = finder.findRequiredView(source, R.id.headba_left_load, "field 'headbaLeftLoad'");
    target.headbaLeftLoad = finder.castView(view, R.id.headba_left_load, "field 'headbaLeftLoad'");
    view = finder.findRequiredView(source, R.id.bt_top_menu, "field 'btTopMenu'");
    target.btTopMenu = finder.castView(view, R.id.bt_top_menu, "field 'btTopMenu'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // The remaining buttons share the same target.onClick and are told apart only by view id. Each
    // id must therefore stay listed in that method's switch, or the click is silently dropped.
    view = finder.findRequiredView(source, R.id.bt_contact_seller, "field 'btContactSeller' and method 'onClick'");
    target.btContactSeller = finder.castView(view, R.id.bt_contact_seller, "field 'btContactSeller'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_delete_order, "field 'btDeleteOrder' and method 'onClick'");
    target.btDeleteOrder = finder.castView(view, R.id.bt_delete_order, "field 'btDeleteOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_cancel_order, "field 'btCancelOrder' and method 'onClick'");
    target.btCancelOrder = finder.castView(view, R.id.bt_cancel_order, "field 'btCancelOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_goto_pay, "field 'btGotoPay' and method 'onClick'");
    target.btGotoPay = finder.castView(view, R.id.bt_goto_pay, "field 'btGotoPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_logistics, "field 'btLogistics' and method 'onClick'");
    target.btLogistics = finder.castView(view, R.id.bt_logistics, "field 'btLogistics'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared here. A later bind must run again before the activity reads any of
    // these views.
    target.btTopBack = null;
    target.topTv = null;
    target.headbaLeftLoad = null;
    target.btTopMenu = null;
    target.recyclerView = null;
    target.btContactSeller = null;
    target.btDeleteOrder = null;
    target.btCancelOrder = null;
    target.btGotoPay = null;
    target.btLogistics = null;
  }
}
