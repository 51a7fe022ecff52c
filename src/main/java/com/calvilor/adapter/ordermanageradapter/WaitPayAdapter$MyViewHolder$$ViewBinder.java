/*
 * Fills the fifteen view fields of a WaitPayAdapter.MyViewHolder from an order row and clears them
 * again, as the ButterKnife ViewBinder that the holder's ButterKnife.bind call uses. bind looks up
 * each view by its R.id in the source view, then casts it to the type of the field it fills.
 * unbind sets every one of those fields back to null.
 */
package com.calvilor.adapter.ordermanageradapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarotor.activity.R;

/**
 * T must be WaitPayAdapter.MyViewHolder or a subclass, because bind writes that class's
 * package-private fields directly.
 */
public class WaitPayAdapter$MyViewHolder$$ViewBinder<T extends WaitPayAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup here is required, so the row layout must hold all fifteen ids; a missing id
    // makes findRequiredView fail, and the quoted description names the field in that error.
    view = finder.findRequiredView(source, R.id.goods_number, "field 'goodsNumber'");
    // castView turns the found View into the field's declared type, TextView here, so a view of
    // another type under this id fails at this step.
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
    view = finder.findRequiredView(source, R.id.fenge, "field 'fenge'");
    // fenge is declared as a plain View, so the found view is stored without a cast; fengeXian
    // below is stored the same way.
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

  @Override public void unbind(T target) {
    // After this the holder no longer references its views, so bind must run again before any
    // field is read.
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
