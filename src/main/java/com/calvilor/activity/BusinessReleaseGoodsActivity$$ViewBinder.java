/*
 * Connects each view field of BusinessReleaseGoodsActivity to the view with the matching layout
 * id, and later clears those fields. bind looks up one view per field and casts it to that field's
 * declared type, writing straight into the target's package-visible fields. unbind sets the same
 * 26 fields back to null. The two methods must stay in step: a field added to bind but not unbind
 * keeps its view after unbinding, and the reverse leaves it null.
 */
package com.calvilor.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarotor.activity.R;

/**
 * The type parameter is bounded by the activity, so the same binder also serves subclasses that
 * inherit these fields.
 */
public class BusinessReleaseGoodsActivity$$ViewBinder<T extends com.calvilor.activity.BusinessReleaseGoodsActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each lookup is required, so the inflated layout must contain all 26 ids before this runs. The
   * quoted "field '...'" text only labels the error raised when an id is missing or a cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused for every lookup. castView converts it to the field's declared
    // type, for example ImageView for addBanner.
    view = finder.findRequiredView(source, R.id.add_banner, "field 'addBanner'");
    target.addBanner = finder.castView(view, R.id.add_banner, "field 'addBanner'");
    view = finder.findRequiredView(source, R.id.edit_gooods_class, "field 'editGooodsClass'");
    target.editGooodsClass = finder.castView(view, R.id.edit_gooods_class, "field 'editGooodsClass'");
    view = finder.findRequiredView(source, R.id.edit_goods_name, "field 'editGoodsName'");
    target.editGoodsName = finder.castView(view, R.id.edit_goods_name, "field 'editGoodsName'");
    // editGoodsPrice and editGiftQuota are declared as TextView in the activity, so the casts here
    // expect TextView even though the ids start with "edit".
    view = finder.findRequiredView(source, R.id.edit_goods_price, "field 'editGoodsPrice'");
    target.editGoodsPrice = finder.castView(view, R.id.edit_goods_price, "field 'editGoodsPrice'");
    view = finder.findRequiredView(source, R.id.edit_gift_quota, "field 'editGiftQuota'");
    target.editGiftQuota = finder.castView(view, R.id.edit_gift_quota, "field 'editGiftQuota'");
    view = finder.findRequiredView(source, R.id.edit_market_price, "field 'editMarketPrice'");
    target.editMarketPrice = finder.castView(view, R.id.edit_market_price, "field 'editMarketPrice'");
    view = finder.findRequiredView(source, R.id.edit_cost_price, "field 'editCostPrice'");
    target.editCostPrice = finder.castView(view, R.id.edit_cost_price, "field 'editCostPrice'");
    view = finder.findRequiredView(source, R.id.edit_goods_number, "field 'editGoodsNumber'");
    target.editGoodsNumber = finder.castView(view, R.id.edit_goods_number, "field 'editGoodsNumber'");
    view = finder.findRequiredView(source, R.id.goods_number, "field 'goodsNumber'");
    target.goodsNumber = finder.castView(view, R.id.goods_number, "field 'goodsNumber'");
    view = finder.findRequiredView(source, R.id.image_select, "field 'imageSelect'");
    target.imageSelect = finder.castView(view, R.id.image_select, "field 'imageSelect'");
    view = finder.findRequiredView(source, R.id.commit, "field 'commit'");
    target.commit = finder.castView(view, R.id.commit, "field 'commit'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.liner_goodsguige, "field 'linerGoodsguige'");
    target.linerGoodsguige = finder.castView(view, R.id.liner_goodsguige, "field 'linerGoodsguige'");
    view = finder.findRequiredView(source, R.id.liner_goodsprice_two, "field 'linerGoodspriceTwo'");
    target.linerGoodspriceTwo = finder.castView(view, R.id.liner_goodsprice_two, "field 'linerGoodspriceTwo'");
    view = finder.findRequiredView(source, R.id.edit_goods_price_two, "field 'editGoodsPriceTwo'");
    target.editGoodsPriceTwo = finder.castView(view, R.id.edit_goods_price_two, "field 'editGoodsPriceTwo'");
    view = finder.findRequiredView(source, R.id.edit_goods_integral_two, "field 'editGoodsIntegralTwo'");
    target.editGoodsIntegralTwo = finder.castView(view, R.id.edit_goods_integral_two, "field 'editGoodsIntegralTwo'");
    view = finder.findRequiredView(source, R.id.liner_goodsprice, "field 'linerGoodsprice'");
    target.linerGoodsprice = finder.castView(view, R.id.liner_goodsprice, "field 'linerGoodsprice'");
    view = finder.findRequiredView(source, R.id.bt_quxiao, "field 'btQuxiao'");
    target.btQuxiao = finder.castView(view, R.id.bt_quxiao, "field 'btQuxiao'");
    view = finder.findRequiredView(source, R.id.bt_top_save, "field 'btTopSave'");
    target.btTopSave = finder.castView(view, R.id.bt_top_save, "field 'btTopSave'");
    // top, back and the panel layouts bound around here are the views whose visibility the
    // activity toggles to open and close its two input panels.
    view = finder.findRequiredView(source, R.id.top, "field 'top'");
    target.top = finder.castView(view, R.id.top, "field 'top'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.liner_zongsong, "field 'linerZongsong'");
    target.linerZongsong = finder.castView(view, R.id.liner_zongsong, "field 'linerZongsong'");
    view = finder.findRequiredView(source, R.id.zs_jifen, "field 'zsJifen'");
    target.zsJifen = finder.castView(view, R.id.zs_jifen, "field 'zsJifen'");
    view = finder.findRequiredView(source, R.id.fx_edu, "field 'fxEdu'");
    target.fxEdu = finder.castView(view, R.id.fx_edu, "field 'fxEdu'");
    view = finder.findRequiredView(source, R.id.jifen_two, "field 'jifenTwo'");
    target.jifenTwo = finder.castView(view, R.id.jifen_two, "field 'jifenTwo'");
    view = finder.findRequiredView(source, R.id.freight, "field 'freight'");
    target.freight = finder.castView(view, R.id.freight, "field 'freight'");
  }

  /**
   * Dropping every reference lets the views be collected once the activity goes away. After this
   * call any use of these fields throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.addBanner = null;
    target.editGooodsClass = null;
    target.editGoodsName = null;
    target.editGoodsPrice = null;
    target.editGiftQuota = null;
    target.editMarketPrice = null;
    target.editCostPrice = null;
    target.editGoodsNumber = null;
    target.goodsNumber = null;
    target.imageSelect = null;
    target.commit = null;
    target.banner = null;
    target.linerGoodsguige = null;
    target.linerGoodspriceTwo = null;
    target.editGoodsPriceTwo = null;
    target.editGoodsIntegralTwo = null;
    target.linerGoodsprice = null;
    target.btQuxiao = null;
    target.btTopSave = null;
    target.top = null;
    target.back = null;
    target.linerZongsong = null;
    target.zsJifen = null;
    target.fxEdu = null;
    target.jifenTwo = null;
    target.freight = null;
  }
}
