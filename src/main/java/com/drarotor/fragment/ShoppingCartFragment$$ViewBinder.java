/*
 * Connects the views of a ShoppingCartFragment's layout to its fields and sends their clicks to
 * its onClick methods. bind looks up each id under source, casts the view to the field's type and
 * stores it on the target; five buttons and the checkbox also get click listeners. unbind clears
 * the same fields again. The fragment calls ButterKnife.bind in onCreateView and
 * ButterKnife.unbind in onDestroyView, so the fields are only set while its view exists.
 */
package com.drarotor.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarotor.activity.R;

public class ShoppingCartFragment$$ViewBinder<T extends ShoppingCartFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails when the id is absent from source, and the text names the field in
   * that error. source is the root view that the fragment inflated.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
    target.swiperefreshlayout = finder.castView(view, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
    // Not cast, because the emptyView field is declared as a plain View.
    view = finder.findRequiredView(source, R.id.id_empty_view, "field 'emptyView'");
    target.emptyView = view;
    view = finder.findRequiredView(source, R.id.bt_goto_store, "field 'btGotoStore' and method 'onClick'");
    target.btGotoStore = finder.castView(view, R.id.bt_goto_store, "field 'btGotoStore'");
    // DebouncingOnClickListener filters out rapid repeated clicks. This button calls the
    // no-argument onClick(), which switches the host activity's tab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.bt_more, "field 'btMore' and method 'onClick'");
    target.btMore = finder.castView(view, R.id.bt_more, "field 'btMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is passed on so the fragment's onClick(View) can switch on its id. The
        // same method is shared by bt_more, bt_finish, bt_edit, bt_clearing and checkBox.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_finish, "field 'btFinish' and method 'onClick'");
    target.btFinish = finder.castView(view, R.id.bt_finish, "field 'btFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_edit, "field 'btEdit' and method 'onClick'");
    target.btEdit = finder.castView(view, R.id.bt_edit, "field 'btEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.total, "field 'total'");
    target.total = finder.castView(view, R.id.total, "field 'total'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_integral, "field 'tvIntegral'");
    target.tvIntegral = finder.castView(view, R.id.tv_integral, "field 'tvIntegral'");
    view = finder.findRequiredView(source, R.id.bt_clearing, "field 'btClearing' and method 'onClick'");
    target.btClearing = finder.castView(view, R.id.bt_clearing, "field 'btClearing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_clearing, "field 'lyClearing'");
    target.lyClearing = finder.castView(view, R.id.layout_clearing, "field 'lyClearing'");
    view = finder.findRequiredView(source, R.id.checkBox, "field 'checkBox' and method 'onClick'");
    target.checkBox = finder.castView(view, R.id.checkBox, "field 'checkBox'");
    // By the time the fragment handles this click, the checkbox has already toggled, so the
    // fragment reads the new checked state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_total, "field 'layoutTotal'");
    target.layoutTotal = finder.castView(view, R.id.layout_total, "field 'layoutTotal'");
  }

  /**
   * Nulls every field that bind set. The listeners stay attached to the views. After this,
   * MyHandler in the fragment sees swiperefreshlayout as null and ignores late responses.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.swiperefreshlayout = null;
    target.emptyView = null;
    target.btGotoStore = null;
    target.btMore = null;
    target.btFinish = null;
    target.btEdit = null;
    target.total = null;
    target.tvPrice = null;
    target.tvIntegral = null;
    target.btClearing = null;
    target.lyClearing = null;
    target.checkBox = null;
    target.layoutTotal = null;
  }
}
