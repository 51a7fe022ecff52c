/*
 * Wires the views of a ReleaseNewGoodsActivity into its fields and routes some of their clicks.
 * bind walks 22 resource ids in order. For each one it looks up a required view in source and
 * casts it into the matching target field. For seven of them it also attaches a debouncing
 * listener that forwards to target.onClick: the back button, area, category, price, stock,
 * agreement text and submit views. unbind clears the same 22 fields, and bind can only succeed
 * after the activity's content view holding all these ids has been set.
 */
package com.drarotor.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarotor.R;

/**
 * T is bounded by ReleaseNewGoodsActivity so the binder can assign that class's package-private
 * fields directly; the bound fields and this class must therefore stay in the same package.
 */
public class ReleaseNewGoodsActivity$$ViewBinder<T extends ReleaseNewGoodsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is absent from source, and the quoted description names the
   * field and method in that error, so a layout missing any one of these ids fails the whole bind.
   * The single view local is reused for every lookup, so each setOnClickListener applies to the
   * view found just before it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_top_back, "field 'btTopBack' and method 'onClick'");
    target.btTopBack = finder.castView(view, R.id.bt_top_back, "field 'btTopBack'");
    // The debouncing listener drops a click that arrives while an earlier click from any debounced
    // view is still pending, so a quick double tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every forwarding listener passes the clicked view along, so onClick can tell the seven
        // sources apart by view id.
        target.onClick(p0);
      }
    });
    // Ids bound without a method only get the field assignment; clicks on them are not routed to
    // onClick.
    view = finder.findRequiredView(source, R.id.topTv, "field 'topTv'");
    target.topTv = finder.castView(view, R.id.topTv, "field 'topTv'");
    view = finder.findRequiredView(source, R.id.headba_left_load, "field 'headbaLeftLoad'");
    target.headbaLeftLoad = finder.castView(view, R.id.headba_left_load, "field 'headbaLeftLoad'");
    view = finder.findRequiredView(source, R.id.bt_top_menu, "field 'btTopMenu'");
    target.btTopMenu = finder.castView(view, R.id.bt_top_menu, "field 'btTopMenu'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.et_goods_des, "field 'etGoodsDes'");
    target.etGoodsDes = finder.castView(view, R.id.et_goods_des, "field 'etGoodsDes'");
    // Both RecyclerViews are bound only as fields; the activity sets their layout managers and
    // adapters after bind returns.
    view = finder.findRequiredView(source, R.id.recycler_picture_select, "field 'recyclerPictureSelect'");
    target.recyclerPictureSelect = finder.castView(view, R.id.recycler_picture_select, "field 'recyclerPictureSelect'");
    view = finder.findRequiredView(source, R.id.tv_goods_address, "field 'tvGoodsAddress'");
    target.tvGoodsAddress = finder.castView(view, R.id.tv_goods_address, "field 'tvGoodsAddress'");
    view = finder.findRequiredView(source, R.id.bt_address, "field 'btAddress' and method 'onClick'");
    target.btAddress = finder.castView(view, R.id.bt_address, "field 'btAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.selectName, "field 'selectName'");
    target.selectName = finder.castView(view, R.id.selectName, "field 'selectName'");
    view = finder.findRequiredView(source, R.id.selectValue, "field 'selectValue'");
    target.selectValue = finder.castView(view, R.id.selectValue, "field 'selectValue'");
    view = finder.findRequiredView(source, R.id.bt_goods_class, "field 'btGoodsClass' and method 'onClick'");
    target.btGoodsClass = finder.castView(view, R.id.bt_goods_class, "field 'btGoodsClass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price_text, "field 'tvPriceText'");
    target.tvPriceText = finder.castView(view, R.id.tv_price_text, "field 'tvPriceText'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.bt_price_layout, "field 'btPriceLayout' and method 'onClick'");
    target.btPriceLayout = finder.castView(view, R.id.bt_price_layout, "field 'btPriceLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num_text, "field 'tvNumText'");
    target.tvNumText = finder.castView(view, R.id.tv_num_text, "field 'tvNumText'");
    view = finder.findRequiredView(source, R.id.tv_stock, "field 'tvStock'");
    target.tvStock = finder.castView(view, R.id.tv_stock, "field 'tvStock'");
    view = finder.findRequiredView(source, R.id.bt_num_layout, "field 'btNumLayout' and method 'onClick'");
    target.btNumLayout = finder.castView(view, R.id.bt_num_layout, "field 'btNumLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_tab_selector, "field 'rvTabSelector'");
    target.rvTabSelector = finder.castView(view, R.id.rv_tab_selector, "field 'rvTabSelector'");
    view = finder.findRequiredView(source, R.id.cb_xieyi, "field 'cbXieyi'");
    target.cbXieyi = finder.castView(view, R.id.cb_xieyi, "field 'cbXieyi'");
    view = finder.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onClick'");
    target.tvXieyi = finder.castView(view, R.id.tv_xieyi, "field 'tvXieyi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onClick'");
    target.btCommit = finder.castView(view, R.id.bt_commit, "field 'btCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each of the 22 fields bound above so the target stops referencing its views; the click
   * listeners stay attached to those views.
   */
  @Override public void unbind(T target) {
    target.btTopBack = null;
    target.topTv = null;
    target.headbaLeftLoad = null;
    target.btTopMenu = null;
    target.tvGoodsName = null;
    target.etGoodsDes = null;
    target.recyclerPictureSelect = null;
    target.tvGoodsAddress = null;
    target.btAddress = null;
    target.selectName = null;
    target.selectValue = null;
    target.btGoodsClass = null;
    target.tvPriceText = null;
    target.tvPrice = null;
    target.btPriceLayout = null;
    target.tvNumText = null;
    target.tvStock = null;
    target.btNumLayout = null;
    target.rvTabSelector = null;
    target.cbXieyi = null;
    target.tvXieyi = null;
    target.btCommit = null;
  }
}
