/*
 * Takes each view the fragment's fields need out of an inflated layout, and lets go of them again
 * when the view is torn down. bind runs once for each created view. It looks up every id with
 * findRequiredView and casts the result to the field's type. unbind sets the same eight fields
 * back to null, so the fragment stops holding the old view hierarchy.
 */
package com.drarotor.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarotor.view.ImageCycleView;
import com.drarotor.activity.R;

public class PhysicalStoreFragment$$ViewBinder<T extends PhysicalStoreFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ad_view, "field 'adView'");
        target.adView = finder.castView(view, R.id.ad_view, "field 'adView'");
        view = finder.findRequiredView(source, R.id.rv_menu, "field 'rvMenu'");
        target.rvMenu = finder.castView(view, R.id.rv_menu, "field 'rvMenu'");
        view = finder.findRequiredView(source, R.id.rv_world_store, "field 'rvWorldStore'");
        target.rvWorldStore = finder.castView(view, R.id.rv_world_store, "field 'rvWorldStore'");
        // This id comes from the crop library's R class rather than the app's, matching the @Bind
        // annotation on the scrollView field.
        view = finder.findRequiredView(source, com.kevin.crop.R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, com.kevin.crop.R.id.scrollView, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
        target.swiperefreshlayout = finder.castView(view, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
        view = finder.findRequiredView(source, R.id.recycler_class, "field 'recyclerClass'");
        target.recyclerClass = finder.castView(view, R.id.recycler_class, "field 'recyclerClass'");
        view = finder.findRequiredView(source, R.id.recycler_hostGoods, "field 'recyclerHostGoods'");
        target.recyclerHostGoods = finder.castView(view, R.id.recycler_hostGoods, "field 'recyclerHostGoods'");
        view = finder.findRequiredView(source, R.id.foot_tv, "field 'footTv'");
        target.footTv = finder.castView(view, R.id.foot_tv, "field 'footTv'");
    }

    /**
     * ButterKnife.unbind in onDestroyView calls this. Afterwards every bound field is null, which
     * is why the fragment's lifecycle and reply code check adView, rvWorldStore and footTv for
     * null.
     */
    @Override public void unbind(T target) {
        target.adView = null;
        target.rvMenu = null;
        target.rvWorldStore = null;
        target.scrollView = null;
        target.swiperefreshlayout = null;
        target.recyclerClass = null;
        target.recyclerHostGoods = null;
        target.footTv = null;
    }
}
