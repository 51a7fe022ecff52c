/*
 * Connects the detail screen's view fields to the views in its layout, and lets them go again
 * later. bind looks up each of the 24 resource ids in the given source, casts the view to the
 * field's declared type and stores it on the target. unbind sets the same 24 fields back to null.
 * bind has to run before the activity touches any of these fields, and nothing should read them
 * after unbind.
 */
package com.drarotor.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.drarotor.R;

/**
 * Typed on the concrete activity so it can assign the target's fields directly. Because of that,
 * each bound field in the activity must be non-private and its type must fit the view found under
 * its id.
 */
public class BarterGoodsDetailActivity$$ViewBinder<T extends com.drarotor.activity.BarterGoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds a view by id in source and then casts it to the field's type. The
   * quoted text names the field in the error message if the view is absent or has the wrong type.
   * The assignments are independent, so their order has no effect, but one missing id stops the
   * rest of the binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The required lookup fails rather than returning null, so every id listed here must exist in
    // the layout passed as source.
    view = finder.findRequiredView(source, R.id.remarks, "field 'remarks'");
    target.remarks = finder.castView(view, R.id.remarks, "field 'remarks'");
    view = finder.findRequiredView(source, R.id.releasepop, "field 'releasepop'");
    target.releasepop = finder.castView(view, R.id.releasepop, "field 'releasepop'");
    view = finder.findRequiredView(source, R.id.share_bt, "field 'shareBt'");
    target.shareBt = finder.castView(view, R.id.share_bt, "field 'shareBt'");
    view = finder.findRequiredView(source, R.id.barter_goods_back, "field 'barterBack'");
    target.barterBack = finder.castView(view, R.id.barter_goods_back, "field 'barterBack'");
    view = finder.findRequiredView(source, R.id.barter_goods_more, "field 'barterMore'");
    target.barterMore = finder.castView(view, R.id.barter_goods_more, "field 'barterMore'");
    // Here the layout id and the field name differ (goods_detail_image feeds adView), so the
    // message names the field, not the id.
    view = finder.findRequiredView(source, R.id.goods_detail_image, "field 'adView'");
    target.adView = finder.castView(view, R.id.goods_detail_image, "field 'adView'");
    view = finder.findRequiredView(source, R.id.maxImg, "field 'maxImg'");
    target.maxImg = finder.castView(view, R.id.maxImg, "field 'maxImg'");
    view = finder.findRequiredView(source, R.id.barter_goods_name, "field 'goodsDetailName'");
    target.goodsDetailName = finder.castView(view, R.id.barter_goods_name, "field 'goodsDetailName'");
    view = finder.findRequiredView(source, R.id.integral, "field 'integral'");
    target.integral = finder.castView(view, R.id.integral, "field 'integral'");
    view = finder.findRequiredView(source, R.id.releasetime, "field 'releasetime'");
    target.releasetime = finder.castView(view, R.id.releasetime, "field 'releasetime'");
    view = finder.findRequiredView(source, R.id.browse_the_number, "field 'browseTheNumber'");
    target.browseTheNumber = finder.castView(view, R.id.browse_the_number, "field 'browseTheNumber'");
    view = finder.findRequiredView(source, R.id.oldandnew, "field 'oldandnew'");
    target.oldandnew = finder.castView(view, R.id.oldandnew, "field 'oldandnew'");
    view = finder.findRequiredView(source, R.id.goodsType, "field 'goodsType'");
    target.goodsType = finder.castView(view, R.id.goodsType, "field 'goodsType'");
    view = finder.findRequiredView(source, R.id.goodsregion, "field 'goodsregion'");
    target.goodsregion = finder.castView(view, R.id.goodsregion, "field 'goodsregion'");
    view = finder.findRequiredView(source, R.id.goods_detail, "field 'goodsDetail'");
    target.goodsDetail = finder.castView(view, R.id.goods_detail, "field 'goodsDetail'");
    view = finder.findRequiredView(source, R.id.purchase, "field 'purchase'");
    target.purchase = finder.castView(view, R.id.purchase, "field 'purchase'");
    view = finder.findRequiredView(source, R.id.release_people_image, "field 'img'");
    target.img = finder.castView(view, R.id.release_people_image, "field 'img'");
    // The cast target is whatever the field declares. For othersGoods that is a RecyclerView, so
    // the layout must hold that widget type under this id.
    view = finder.findRequiredView(source, R.id.othersGoods, "field 'recyclerOtherGoods'");
    target.recyclerOtherGoods = finder.castView(view, R.id.othersGoods, "field 'recyclerOtherGoods'");
    view = finder.findRequiredView(source, R.id.myScrollView, "field 'myScrollView'");
    target.myScrollView = finder.castView(view, R.id.myScrollView, "field 'myScrollView'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.main, "field 'main'");
    target.main = finder.castView(view, R.id.main, "field 'main'");
    view = finder.findRequiredView(source, R.id.my_inquiry, "field 'myInquiry'");
    target.myInquiry = finder.castView(view, R.id.my_inquiry, "field 'myInquiry'");
    view = finder.findRequiredView(source, R.id.collection, "field 'collection'");
    target.collection = finder.castView(view, R.id.collection, "field 'collection'");
    view = finder.findRequiredView(source, R.id.barter_collection, "field 'btCollection'");
    target.btCollection = finder.castView(view, R.id.barter_collection, "field 'btCollection'");
  }

  /**
   * Clears exactly the fields that bind set, so the target no longer holds references to the
   * views. Any use of these fields after this point sees null.
   */
  @Override public void unbind(T target) {
    target.remarks = null;
    target.releasepop = null;
    target.shareBt = null;
    target.barterBack = null;
    target.barterMore = null;
    target.adView = null;
    target.maxImg = null;
    target.goodsDetailName = null;
    target.integral = null;
    target.releasetime = null;
    target.browseTheNumber = null;
    target.oldandnew = null;
    target.goodsType = null;
    target.goodsregion = null;
    target.goodsDetail = null;
    target.purchase = null;
    target.img = null;
    target.recyclerOtherGoods = null;
    target.myScrollView = null;
    target.layout = null;
    target.main = null;
    target.myInquiry = null;
    target.collection = null;
    target.btCollection = null;
  }
}
