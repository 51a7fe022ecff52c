/*
 * Generated ButterKnife binder for MyBuyExchangeGoodsActivity. bind looks up nine views by id from
 * the inflated layout, casts each one to its field's type and stores it on the target. It wires
 * the back and release-new-goods views to the activity's onClick through debouncing listeners.
 * unbind nulls every one of those fields again.
 */
package com.drarotor.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyBuyExchangeGoodsActivity$$ViewBinder<T extends MyBuyExchangeGoodsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error quoting this description if the id is missing, so
        // every id here must exist in activity_my_release_goods.
        view = finder.findRequiredView(source, R.id.bt_top_back, "field 'btTopBack' and method 'onClick'");
        target.btTopBack = finder.castView(view, R.id.bt_top_back, "field 'btTopBack'");
        // Debouncing drops repeated clicks that arrive before the previous click has been handled,
        // so a double tap on back cannot call finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.topTv, "field 'topTv'");
        target.topTv = finder.castView(view, R.id.topTv, "field 'topTv'");
        view = finder.findRequiredView(source, R.id.headba_left_load, "field 'headbaLeftLoad'");
        target.headbaLeftLoad = finder.castView(view, R.id.headba_left_load, "field 'headbaLeftLoad'");
        view = finder.findRequiredView(source, R.id.bt_top_menu, "field 'btTopMenu'");
        target.btTopMenu = finder.castView(view, R.id.bt_top_menu, "field 'btTopMenu'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        // The activity hides this button in onCreate, but the click listener stays attached.
        view = finder.findRequiredView(source, R.id.bt_release_new_goods, "field 'btReleaseNewGoods' and method 'onClick'");
        target.btReleaseNewGoods = finder.castView(view, R.id.bt_release_new_goods, "field 'btReleaseNewGoods'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Both the swipe layout and the scroll view must be present, because the activity adds its
        // own refresh and touch listeners to them right after binding.
        view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
        target.swiperefreshlayout = finder.castView(view, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
        view = finder.findRequiredView(source, R.id.tv_load, "field 'tvLoad'");
        target.tvLoad = finder.castView(view, R.id.tv_load, "field 'tvLoad'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same nine fields that bind assigned, so the activity holds no views after
        // unbinding.
        target.btTopBack = null;
        target.topTv = null;
        target.headbaLeftLoad = null;
        target.btTopMenu = null;
        target.recyclerView = null;
        target.scrollView = null;
        target.btReleaseNewGoods = null;
        target.swiperefreshlayout = null;
        target.tvLoad = null;
    }
}
