/*
 * Connects the gift-voucher fragment's fields to its inflated layout. bind finds each required
 * view by id and casts it into the target's field. It also gives the submit and search buttons
 * debounced listeners that forward to the target's onClick. unbind nulls the same eight fields.
 */
package com.drarotor.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarotor.activity.R;

public class GiftvoucherFragment$$ViewBinder<T extends GiftvoucherFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing from source, so
    // every id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.et_searchView, "field 'etSearchView'");
    target.etSearchView = (EditText) finder.castView(view, R.id.et_searchView, "field 'etSearchView'");
    view = finder.findRequiredView(source, R.id.top, "field 'top'");
    target.top = (LinearLayout) finder.castView(view, R.id.top, "field 'top'");
    view = finder.findRequiredView(source, R.id.recipient, "field 'recipient'");
    target.recipient = (TextView) finder.castView(view, R.id.recipient, "field 'recipient'");
    view = finder.findRequiredView(source, R.id.integral_num, "field 'integralNum'");
    target.integralNum = (EditText) finder.castView(view, R.id.integral_num, "field 'integralNum'");
    view = finder.findRequiredView(source, R.id.pay_password, "field 'payPassword'");
    target.payPassword = (EditText) finder.castView(view, R.id.pay_password, "field 'payPassword'");
    // This view is stored in a field and also given a listener, hence the combined description; a
    // later setOnClickListener on the button replaces this listener.
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = (Button) finder.castView(view, R.id.bt_submit, "field 'btSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.search_view, "field 'searchView'");
    target.searchView = (LinearLayout) finder.castView(view, R.id.search_view, "field 'searchView'");
    // The search button has no field, so it only gets a listener and unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.bt_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; listeners remain attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.etSearchView = null;
    target.top = null;
    target.recipient = null;
    target.integralNum = null;
    target.payPassword = null;
    target.btSubmit = null;
    target.recyclerView = null;
    target.searchView = null;
  }
}
