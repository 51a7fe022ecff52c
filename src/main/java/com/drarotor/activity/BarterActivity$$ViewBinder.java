/*
 * Connects BarterActivity's view fields to the views in its layout. bind runs once for each
 * inflated layout. For each field it finds the view with the matching R.id, casts it to the
 * field's declared type and stores it on the target. The quoted text names the field in the error
 * raised when a required view is missing. unbind clears the same thirteen fields, so the activity
 * stops holding those views.
 */
package com.drarotor.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class BarterActivity$$ViewBinder<T extends com.drarotor.activity.BarterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is what the finder searches, here the activity itself when ButterKnife.bind(this)
   * runs. castView takes its target type from the field being assigned, so a layout view of the
   * wrong class fails here with the field named, not later on first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_top_back, "field 'btTopBack'");
    target.btTopBack = finder.castView(view, R.id.bt_top_back, "field 'btTopBack'");
    view = finder.findRequiredView(source, R.id.topTv, "field 'topTv'");
    target.topTv = finder.castView(view, R.id.topTv, "field 'topTv'");
    view = finder.findRequiredView(source, R.id.headba_left_load, "field 'headbaLeftLoad'");
    target.headbaLeftLoad = finder.castView(view, R.id.headba_left_load, "field 'headbaLeftLoad'");
    view = finder.findRequiredView(source, R.id.bt_top_menu, "field 'btTopMenu'");
    target.btTopMenu = finder.castView(view, R.id.bt_top_menu, "field 'btTopMenu'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tv_intro, "field 'tvIntro'");
    target.tvIntro = finder.castView(view, R.id.tv_intro, "field 'tvIntro'");
    view = finder.findRequiredView(source, R.id.dot_loayt, "field 'dotLoayt'");
    target.dotLoayt = finder.castView(view, R.id.dot_loayt, "field 'dotLoayt'");
    view = finder.findRequiredView(source, R.id.recyclerView_menu, "field 'recyclerViewMenu'");
    target.recyclerViewMenu = finder.castView(view, R.id.recyclerView_menu, "field 'recyclerViewMenu'");
    view = finder.findRequiredView(source, R.id.recyclerView_class, "field 'recyclerViewClass'");
    target.recyclerViewClass = finder.castView(view, R.id.recyclerView_class, "field 'recyclerViewClass'");
    view = finder.findRequiredView(source, R.id.recyclerView_OldGoodGoods, "field 'recyclerViewOldGoodGoods'");
    target.recyclerViewOldGoodGoods = finder.castView(view, R.id.recyclerView_OldGoodGoods, "field 'recyclerViewOldGoodGoods'");
    // myScrollView has to be the scroll container that wraps the lists, because BarterActivity's
    // touch listener measures its first child to decide when to load the next page.
    view = finder.findRequiredView(source, R.id.my_scrollView, "field 'myScrollView'");
    target.myScrollView = finder.castView(view, R.id.my_scrollView, "field 'myScrollView'");
    view = finder.findRequiredView(source, R.id.foot_tv, "field 'footTv'");
    target.footTv = finder.castView(view, R.id.foot_tv, "field 'footTv'");
  }

  /**
   * Each field set in bind is nulled here. A field added to one method and not the other would
   * leave a view reference behind after unbinding.
   */
  @Override public void unbind(T target) {
    target.btTopBack = null;
    target.topTv = null;
    target.headbaLeftLoad = null;
    target.btTopMenu = null;
    target.container = null;
    target.viewPager = null;
    target.tvIntro = null;
    target.dotLoayt = null;
    target.recyclerViewMenu = null;
    target.recyclerViewClass = null;
    target.recyclerViewOldGoodGoods = null;
    target.myScrollView = null;
    target.footTv = null;
  }
}
