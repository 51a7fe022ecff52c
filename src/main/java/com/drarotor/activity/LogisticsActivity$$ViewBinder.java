package com.drarotor.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Every field uses findRequiredView, so a layout lacking any of these ids fails at bind time. The
 * quoted description names the field in that failure message.
 */
public class LogisticsActivity$$ViewBinder<T extends com.drarotor.activity.LogisticsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_top_back, "field 'btTopBack' and method 'onClick'");
    target.btTopBack = finder.castView(view, R.id.bt_top_back, "field 'btTopBack'");
    // The back button's listener is debounced, so rapid repeated taps do not call onClick more
    // than once at a time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.topTv, "field 'topTv'");
    target.topTv = finder.castView(view, R.id.topTv, "field 'topTv'");
    view = finder.findRequiredView(source, R.id.headba_left_load, "field 'headbaLeftLoad'");
    target.headbaLeftLoad = finder.castView(view, R.id.headba_left_load, "field 'headbaLeftLoad'");
    view = finder.findRequiredView(source, R.id.bt_top_menu, "field 'btTopMenu'");
    target.btTopMenu = finder.castView(view, R.id.bt_top_menu, "field 'btTopMenu'");
    view = finder.findRequiredView(source, R.id.tv_logistics_num, "field 'tvLogisticsNum'");
    target.tvLogisticsNum = finder.castView(view, R.id.tv_logistics_num, "field 'tvLogisticsNum'");
    view = finder.findRequiredView(source, R.id.tv_logistics_name, "field 'tvLogisticsName'");
    target.tvLogisticsName = finder.castView(view, R.id.tv_logistics_name, "field 'tvLogisticsName'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  /**
   * Drops the view references held by the activity. The listener set on the back button is not
   * removed here.
   */
  @Override public void unbind(T target) {
    target.btTopBack = null;
    target.topTv = null;
    target.headbaLeftLoad = null;
    target.btTopMenu = null;
    target.tvLogisticsNum = null;
    target.tvLogisticsName = null;
    target.recyclerView = null;
  }
}
