/*
 * Fills the view fields of an AllOrderAdapter.MyViewHolder from a row view, and clears them again.
 * bind asks the finder for each id within source, casts the result to the field's type and stores
 * it; unbind sets the same fields to null. Each description string names the target field, so a
 * failed lookup can say which one it was.
 */
package com.calvilor.adapter.ordermanageradapter;

import android.view.View;

import com.drarotor.activity.R;

public class AllOrderAdapter$MyViewHolder$$ViewBinder<T extends AllOrderAdapter.MyViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when an id is absent, so all fifteen ids
    // must exist in the view passed as source.
    view = finder.findRequiredView(source, R.id.goods_number, "field 'goodsNumber'");
    // castView converts the found view to the field's declared type, here TextView.
    target.goodsNumber = finder.castView(view, R.id.goods_number, "field 'goodsNumber'");
    view = finder.findRequiredView(source, R.id.state, "field 'state'");
    target.state = finder.castView(view, R.id.state, "field 'state'");
    view = finder.findRequiredView(source, R.id.goods_item_img, "field 'goodsItemImg'");
    target.goodsItemImg = finder.castView(view, R.id.goods_item_img, "field 'goodsItemImg'");
    view = finder.findRequiredView(source, R.id.goods_item_name, "field 'goodsItemName'");
    target.goodsItemName = finder.castView(view, R.id.goods_item_name, "field 'goodsItemName'");
    view = finder.findRequiredView(source, R.id.goods_list_price, "field 'goodsListPrice'");
    target.goodsListPrice = finder.castView(view, R.id.goods_list_price, "field 'goodsListPrice'");
    view = finder.findRequiredView(source, R.id.goods_zs_jifen, "field 'goodsZsJifen'");
    target.goodsZsJifen = finder.castView(view, R.id.goods_zs_jifen, "field 'goodsZsJifen'");
    view = finder.findRequiredView(source, R.id.fenxiang_edu, "field 'fenxiangEdu'");
    target.fenxiangEdu = finder.castView(view, R.id.fenxiang_edu, "field 'fenxiangEdu'");
    // fenge is declared as a plain View, so it is stored without a cast; fengeXian below is
    // handled the same way.
    view = finder.findRequiredView(source, R.id.fenge, "field 'fenge'");
    target.fenge = view;
    view = finder.findRequiredView(source, R.id.bumber, "field 'bumber'");
    target.bumber = finder.castView(view, R.id.bumber, "field 'bumber'");
    view = finder.findRequiredView(source, R.id.count_price, "field 'countPrice'");
    target.countPrice = finder.castView(view, R.id.count_price, "field 'countPrice'");
    view = finder.findRequiredView(source, R.id.lianximaijia, "field 'lianximaijia'");
    target.lianximaijia = finder.castView(view, R.id.lianximaijia, "field 'lianximaijia'");
    view = finder.findRequiredView(source, R.id.fahuo, "field 'fahuo'");
    target.fahuo = finder.castView(view, R.id.fahuo, "field 'fahuo'");
    view = finder.findRequiredView(source, R.id.quxiaodingdan, "field 'quxiaodingdan'");
    target.quxiaodingdan = finder.castView(view, R.id.quxiaodingdan, "field 'quxiaodingdan'");
    view = finder.findRequiredView(source, R.id.chakanwuliu, "field 'chakanwuliu'");
    target.chakanwuliu = finder.castView(view, R.id.chakanwuliu, "field 'chakanwuliu'");
    view = finder.findRequiredView(source, R.id.fenge_xian, "field 'fengeXian'");
    target.fengeXian = view;
  }

  /**
   * Sets every field that bind filled back to null, releasing the holder's references to that
   * row's views. The holder must be bound again before its fields are used.
   */
  @Override public void unbind(T target) {
    target.goodsNumber = null;
    target.state = null;
    target.goodsItemImg = null;
    target.goodsItemName = null;
    target.goodsListPrice = null;
    target.goodsZsJifen = null;
    target.fenxiangEdu = null;
    target.fenge = null;
    target.bumber = null;
    target.countPrice = null;
    target.lianximaijia = null;
    target.fahuo = null;
    target.quxiaodingdan = null;
    target.chakanwuliu = null;
    target.fengeXian = null;
  }
}
