/*
 * Fills the view fields of a GoodsDetailActivity from a layout source through ButterKnife's
 * Finder, and sends clicks on six views to the one target.onClick(View). For each id, bind finds
 * the required view, casts it to the field's type and stores it. unbind sets those same fields
 * back to null. bind must run before any field is read. Each id must be present in the source, or
 * findRequiredView fails, and the quoted description names the field or method that needed it.
 */
package com.drarotor.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * T is bounded by GoodsDetailActivity, so the same binder also serves subclasses that keep these
 * package-visible fields.
 */
public class GoodsDetailActivity$$ViewBinder<T extends GoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view is reused for every lookup. Each step looks up the id, and the cast uses the
   * same id and description, so an error points at the exact field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is only used in the failure message when the id is absent.
    view = finder.findRequiredView(source, R.id.ad_view, "field 'adView'");
    target.adView = finder.castView(view, R.id.ad_view, "field 'adView'");
    view = finder.findRequiredView(source, R.id.bt_image_text, "field 'btImageText' and method 'onClick'");
    target.btImageText = finder.castView(view, R.id.bt_image_text, "field 'btImageText'");
    // Clicks go through ButterKnife's DebouncingOnClickListener, which calls doClick. Every bound
    // button calls the same target.onClick, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.top, "field 'top'");
    target.top = finder.castView(view, R.id.top, "field 'top'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_price_num, "field 'tvPriceNum'");
    target.tvPriceNum = finder.castView(view, R.id.tv_price_num, "field 'tvPriceNum'");
    view = finder.findRequiredView(source, R.id.tv_share_limit_num, "field 'tvShareLimitNum'");
    target.tvShareLimitNum = finder.castView(view, R.id.tv_share_limit_num, "field 'tvShareLimitNum'");
    view = finder.findRequiredView(source, R.id.tv_award_point_num, "field 'tvAwardPointNum'");
    target.tvAwardPointNum = finder.castView(view, R.id.tv_award_point_num, "field 'tvAwardPointNum'");
    view = finder.findRequiredView(source, R.id.tv_sales_volume_text, "field 'tvSalesVolumeText'");
    target.tvSalesVolumeText = finder.castView(view, R.id.tv_sales_volume_text, "field 'tvSalesVolumeText'");
    view = finder.findRequiredView(source, R.id.tv_expressage, "field 'tvExpressage'");
    target.tvExpressage = finder.castView(view, R.id.tv_expressage, "field 'tvExpressage'");
    view = finder.findRequiredView(source, R.id.im_store_image, "field 'imStoreImage'");
    target.imStoreImage = finder.castView(view, R.id.im_store_image, "field 'imStoreImage'");
    view = finder.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName'");
    target.tvStoreName = finder.castView(view, R.id.tv_store_name, "field 'tvStoreName'");
    view = finder.findRequiredView(source, R.id.tv_store_Level, "field 'tvStoreLevel'");
    target.tvStoreLevel = finder.castView(view, R.id.tv_store_Level, "field 'tvStoreLevel'");
    view = finder.findRequiredView(source, R.id.bt_goto_store, "field 'btGotoStore' and method 'onClick'");
    target.btGotoStore = finder.castView(view, R.id.bt_goto_store, "field 'btGotoStore'");
    // The store button uses the same shared click path as the other buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_product_recomm, "field 'rvProductRecomm'");
    target.rvProductRecomm = finder.castView(view, R.id.rv_product_recomm, "field 'rvProductRecomm'");
    view = finder.findRequiredView(source, R.id.center, "field 'center'");
    target.center = finder.castView(view, R.id.center, "field 'center'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // The back arrow is both a field and a click source. Its case in onClick finishes the
    // activity.
    view = finder.findRequiredView(source, R.id.bt_top_back, "field 'btTopBack' and method 'onClick'");
    target.btTopBack = finder.castView(view, R.id.bt_top_back, "field 'btTopBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.topTv, "field 'topTv'");
    target.topTv = finder.castView(view, R.id.topTv, "field 'topTv'");
    view = finder.findRequiredView(source, R.id.headba_left_load, "field 'headbaLeftLoad'");
    target.headbaLeftLoad = finder.castView(view, R.id.headba_left_load, "field 'headbaLeftLoad'");
    view = finder.findRequiredView(source, R.id.bt_top_menu, "field 'btTopMenu' and method 'onClick'");
    target.btTopMenu = finder.castView(view, R.id.bt_top_menu, "field 'btTopMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // divider is declared as a plain View, so it is assigned directly with no cast.
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
    view = finder.findRequiredView(source, R.id.layout_navigation_bar, "field 'layoutNavigationBar'");
    target.layoutNavigationBar = finder.castView(view, R.id.layout_navigation_bar, "field 'layoutNavigationBar'");
    view = finder.findRequiredView(source, R.id.bt_add_cart, "field 'btAddCart' and method 'onClick'");
    target.btAddCart = finder.castView(view, R.id.bt_add_cart, "field 'btAddCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name myWen differs from the resource id my_wenwen. Only the id matters for the
    // lookup.
    view = finder.findRequiredView(source, R.id.my_wenwen, "field 'myWen'");
    target.myWen = finder.castView(view, R.id.my_wenwen, "field 'myWen'");
    view = finder.findRequiredView(source, R.id.share, "field 'share'");
    target.share = finder.castView(view, R.id.share, "field 'share'");
    view = finder.findRequiredView(source, R.id.goods_collect, "field 'goodsCollect'");
    target.goodsCollect = finder.castView(view, R.id.goods_collect, "field 'goodsCollect'");
    // The id collect is stored in the field collects, the icon whose background changes after a
    // successful collection.
    view = finder.findRequiredView(source, R.id.collect, "field 'collects'");
    target.collects = finder.castView(view, R.id.collect, "field 'collects'");
    // bt_buy is bound only for its click, with no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.bt_buy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared. Click listeners set in bind stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.adView = null;
    target.btImageText = null;
    target.top = null;
    target.tvGoodsName = null;
    target.tvPriceNum = null;
    target.tvShareLimitNum = null;
    target.tvAwardPointNum = null;
    target.tvSalesVolumeText = null;
    target.tvExpressage = null;
    target.imStoreImage = null;
    target.tvStoreName = null;
    target.tvStoreLevel = null;
    target.btGotoStore = null;
    target.rvProductRecomm = null;
    target.center = null;
    target.scrollView = null;
    target.btTopBack = null;
    target.topTv = null;
    target.headbaLeftLoad = null;
    target.btTopMenu = null;
    target.divider = null;
    target.layoutNavigationBar = null;
    target.btAddCart = null;
    target.myWen = null;
    target.share = null;
    target.goodsCollect = null;
    target.collects = null;
  }
}
