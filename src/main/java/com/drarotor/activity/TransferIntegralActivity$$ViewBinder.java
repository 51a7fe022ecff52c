/*
 * Wires the fields and clicks of TransferIntegralActivity. bind looks up each required view by id
 * in the source and casts it into the matching target field. For the back, search and submit ids
 * it also installs a listener that forwards the click to target.onClick. unbind nulls every field
 * that bind set.
 */
package com.drarotor.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarotor.R;

public class TransferIntegralActivity$$ViewBinder<T extends TransferIntegralActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted description names the field, and the method where one is bound. It appears in the
   * error the finder raises when the id is missing or the view has another type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_top_back, "field 'btTopBack' and method 'onClick'");
    target.btTopBack = finder.castView(view, R.id.bt_top_back, "field 'btTopBack'");
    // DebouncingOnClickListener ignores further clicks until the main thread has run its reset, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining ids are bound as fields only, with no click handling.
    view = finder.findRequiredView(source, R.id.topTv, "field 'topTv'");
    target.topTv = finder.castView(view, R.id.topTv, "field 'topTv'");
    view = finder.findRequiredView(source, R.id.headba_left_load, "field 'headbaLeftLoad'");
    target.headbaLeftLoad = finder.castView(view, R.id.headba_left_load, "field 'headbaLeftLoad'");
    view = finder.findRequiredView(source, R.id.bt_top_menu, "field 'btTopMenu'");
    target.btTopMenu = finder.castView(view, R.id.bt_top_menu, "field 'btTopMenu'");
    view = finder.findRequiredView(source, R.id.img_search, "field 'imgSearch'");
    target.imgSearch = finder.castView(view, R.id.img_search, "field 'imgSearch'");
    view = finder.findRequiredView(source, R.id.et_searchView, "field 'etSearchView'");
    target.etSearchView = finder.castView(view, R.id.et_searchView, "field 'etSearchView'");
    view = finder.findRequiredView(source, R.id.bt_search, "field 'btSearch' and method 'onClick'");
    target.btSearch = finder.castView(view, R.id.bt_search, "field 'btSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.top, "field 'top'");
    target.top = finder.castView(view, R.id.top, "field 'top'");
    view = finder.findRequiredView(source, R.id.recipient, "field 'recipient'");
    target.recipient = finder.castView(view, R.id.recipient, "field 'recipient'");
    view = finder.findRequiredView(source, R.id.integral_num, "field 'integralNum'");
    target.integralNum = finder.castView(view, R.id.integral_num, "field 'integralNum'");
    view = finder.findRequiredView(source, R.id.pay_password, "field 'payPassword'");
    target.payPassword = finder.castView(view, R.id.pay_password, "field 'payPassword'");
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = finder.castView(view, R.id.bt_submit, "field 'btSubmit'");
    // The activity's onSubmit later calls setOnClickListener on this same button. A view keeps
    // only one click listener, so that later listener is the one that runs for submit taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.search_view, "field 'searchView'");
    target.searchView = finder.castView(view, R.id.search_view, "field 'searchView'");
  }

  /**
   * Clears the same fourteen fields that bind sets, in the same order; the click listeners set in
   * bind are left on their views.
   */
  @Override public void unbind(T target) {
    target.btTopBack = null;
    target.topTv = null;
    target.headbaLeftLoad = null;
    target.btTopMenu = null;
    target.imgSearch = null;
    target.etSearchView = null;
    target.btSearch = null;
    target.top = null;
    target.recipient = null;
    target.integralNum = null;
    target.payPassword = null;
    target.btSubmit = null;
    target.recyclerView = null;
    target.searchView = null;
  }
}
