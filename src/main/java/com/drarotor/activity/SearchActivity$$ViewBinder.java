/*
 * Binds the search screen's views from the given source into the target activity's fields, and
 * routes clicks on ten of them to the activity's single onClick method. Each lookup passes a
 * description naming the field and the method, which ButterKnife uses in its error message when
 * the view is not in the layout. The view lookup must find every id, or binding fails before the
 * activity can use any field. unbind clears the same nineteen fields, so the activity must not
 * touch them after unbind runs.
 */
package com.drarotor.activity;

import android.view.View;

import butterknife.ButterKnife;

/**
 * T is bounded by SearchActivity so the fields it assigns (package-visible, since the binder sits
 * in the same package) can be set directly without reflection.
 */
public class SearchActivity$$ViewBinder<T extends com.drarotor.activity.SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local variable is reused for each lookup; findRequiredView fails here rather than
    // returning null when the id is missing.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The ButterKnife debouncing listener drops a rapid repeat click, and forwards only the click
    // it handles to doClick.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every listener in this method forwards to the same target.onClick, which tells the views
        // apart by their id, so a new clickable view also needs a case there.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_all, "field 'rbAll' and method 'onClick'");
    target.rbAll = finder.castView(view, R.id.rb_all, "field 'rbAll'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_1, "field 'rb1' and method 'onClick'");
    target.rb1 = finder.castView(view, R.id.rb_1, "field 'rb1'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_2, "field 'rb2' and method 'onClick'");
    target.rb2 = finder.castView(view, R.id.rb_2, "field 'rb2'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_default, "field 'cbDefault' and method 'onClick'");
    target.cbDefault = finder.castView(view, R.id.cb_default, "field 'cbDefault'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_price, "field 'cbPrice' and method 'onClick'");
    target.cbPrice = finder.castView(view, R.id.cb_price, "field 'cbPrice'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The arrow image views are only bound, with no click listener; they change solely through the
    // sort checkboxes' handlers.
    view = finder.findRequiredView(source, R.id.img_price_up, "field 'imgPriceUp'");
    target.imgPriceUp = finder.castView(view, R.id.img_price_up, "field 'imgPriceUp'");
    view = finder.findRequiredView(source, R.id.img_price_down, "field 'imgPriceDown'");
    target.imgPriceDown = finder.castView(view, R.id.img_price_down, "field 'imgPriceDown'");
    view = finder.findRequiredView(source, R.id.img_point_up, "field 'imgPointUp'");
    target.imgPointUp = finder.castView(view, R.id.img_point_up, "field 'imgPointUp'");
    view = finder.findRequiredView(source, R.id.img_point_down, "field 'imgPointDown'");
    target.imgPointDown = finder.castView(view, R.id.img_point_down, "field 'imgPointDown'");
    view = finder.findRequiredView(source, R.id.cb_point, "field 'cbPoint' and method 'onClick'");
    target.cbPoint = finder.castView(view, R.id.cb_point, "field 'cbPoint'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_give, "field 'cbGive' and method 'onClick'");
    target.cbGive = finder.castView(view, R.id.cb_give, "field 'cbGive'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_give_up, "field 'imgGiveUp'");
    target.imgGiveUp = finder.castView(view, R.id.img_give_up, "field 'imgGiveUp'");
    view = finder.findRequiredView(source, R.id.img_give_down, "field 'imgGiveDown'");
    target.imgGiveDown = finder.castView(view, R.id.img_give_down, "field 'imgGiveDown'");
    view = finder.findRequiredView(source, R.id.cb_limit, "field 'cbLimit' and method 'onClick'");
    target.cbLimit = finder.castView(view, R.id.cb_limit, "field 'cbLimit'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_limit_up, "field 'imgLimitUp'");
    target.imgLimitUp = finder.castView(view, R.id.img_limit_up, "field 'imgLimitUp'");
    view = finder.findRequiredView(source, R.id.img_limit_down, "field 'imgLimitDown'");
    target.imgLimitDown = finder.castView(view, R.id.img_limit_down, "field 'imgLimitDown'");
    // The RecyclerView gets no listener here; the activity adds its own scroll listener after
    // binding.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_keyWord, "field 'tvKeyWord' and method 'onClick'");
    target.tvKeyWord = finder.castView(view, R.id.tv_keyWord, "field 'tvKeyWord'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.imgBack = null;

    target.rbAll = null;

    target.rb1 = null;

    target.rb2 = null;

    target.cbDefault = null;

    target.cbPrice = null;

    target.imgPriceUp = null;

    target.imgPriceDown = null;

    target.imgPointUp = null;

    target.imgPointDown = null;

    target.cbPoint = null;

    target.cbGive = null;

    target.imgGiveUp = null;

    target.imgGiveDown = null;

    target.cbLimit = null;

    target.imgLimitUp = null;

    target.imgLimitDown = null;

    target.recyclerView = null;

    target.tvKeyWord = null;
  }
}
