/*
 * Connects the fragment's layout views to its fields and later releases them. bind looks up each
 * required view by resource id in the source and casts it to the field's type, and unbind sets the
 * same thirteen fields back to null. The fragment calls bind through ButterKnife.bind after
 * inflating its layout and unbind from onDestroyView, so the fields are non-null only between
 * those two calls.
 */
package com.drarotor.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarotor.activity.R;

/**
 * The bound on T lets the binder assign the fragment's package-private fields directly.
 */
public class BorrowPaymentFragment$$ViewBinder<T extends com.drarotor.fragment.BorrowPaymentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: if the id is absent from the source, ButterKnife throws and names
    // the field from the quoted description, so a layout that drops one of these ids fails at bind
    // time.
    view = finder.findRequiredView(source, R.id.bt_search, "field 'btSearch'");
    // castView converts the found view to the field's declared type and throws with the same
    // description if the view at this id has another type.
    target.btSearch = finder.castView(view, R.id.bt_search, "field 'btSearch'");
    view = finder.findRequiredView(source, R.id.borrower, "field 'borrower'");
    target.borrower = finder.castView(view, R.id.borrower, "field 'borrower'");
    view = finder.findRequiredView(source, R.id.multiple, "field 'multiple'");
    target.multiple = finder.castView(view, R.id.multiple, "field 'multiple'");
    view = finder.findRequiredView(source, R.id.multiple_labe, "field 'multipleLabe'");
    target.multipleLabe = finder.castView(view, R.id.multiple_labe, "field 'multipleLabe'");
    view = finder.findRequiredView(source, R.id.pay_integral, "field 'payIntegral'");
    target.payIntegral = finder.castView(view, R.id.pay_integral, "field 'payIntegral'");
    view = finder.findRequiredView(source, R.id.pay_password, "field 'payPassword'");
    target.payPassword = finder.castView(view, R.id.pay_password, "field 'payPassword'");
    // The id cost is bound to the field costs; the description names the Java field, not the id.
    view = finder.findRequiredView(source, R.id.cost, "field 'costs'");
    target.costs = finder.castView(view, R.id.cost, "field 'costs'");
    view = finder.findRequiredView(source, R.id.remarks, "field 'remarks'");
    target.remarks = finder.castView(view, R.id.remarks, "field 'remarks'");
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'btSubmit'");
    target.btSubmit = finder.castView(view, R.id.bt_submit, "field 'btSubmit'");
    view = finder.findRequiredView(source, R.id.transer_id, "field 'transerId'");
    target.transerId = finder.castView(view, R.id.transer_id, "field 'transerId'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.search_view, "field 'searchView'");
    target.searchView = finder.castView(view, R.id.search_view, "field 'searchView'");
    view = finder.findRequiredView(source, R.id.et_searchView, "field 'etSearchView'");
    target.etSearchView = finder.castView(view, R.id.et_searchView, "field 'etSearchView'");
  }

  @Override public void unbind(T target) {
    // Nulling payIntegral matters beyond releasing the view: the fragment's reply handlers test it
    // for null to ignore replies that arrive after the view is gone.
    target.btSearch = null;
    target.borrower = null;
    target.multiple = null;
    target.multipleLabe = null;
    target.payIntegral = null;
    target.payPassword = null;
    target.costs = null;
    target.remarks = null;
    target.btSubmit = null;
    target.transerId = null;
    target.recyclerView = null;
    target.searchView = null;
    target.etSearchView = null;
  }
}
