/*
 * Stores the views of the sale and exchange screen into its activity's fields and releases them on
 * unbind. bind looks up nine ids in source, casts each view to its field's type and assigns it,
 * then gives the back and release buttons listeners that call target.onClick. unbind sets each of
 * those nine fields back to null, and bind must have run before the fields are used.
 */
package com.drarotor.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MySaleExchangeGoodsActivity$$ViewBinder<T extends MySaleExchangeGoodsActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * findRequiredView throws, quoting the description, when the id is missing, and castView
	 * throws on a type mismatch, so a layout without one of these views fails here rather than
	 * leaving a null field.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.bt_top_back, "field 'btTopBack' and method 'onClick'");
		target.btTopBack = (ImageView) finder.castView(view, R.id.bt_top_back, "field 'btTopBack'");
		// Taps go through ButterKnife's debouncing listener, so repeats that arrive before the
		// first one is handled are dropped before onClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.topTv, "field 'topTv'");
		target.topTv = (TextView) finder.castView(view, R.id.topTv, "field 'topTv'");
		view = (View) finder.findRequiredView(source, R.id.headba_left_load, "field 'headbaLeftLoad'");
		target.headbaLeftLoad = (ProgressBar) finder.castView(view, R.id.headba_left_load, "field 'headbaLeftLoad'");
		view = (View) finder.findRequiredView(source, R.id.bt_top_menu, "field 'btTopMenu'");
		target.btTopMenu = (ImageView) finder.castView(view, R.id.bt_top_menu, "field 'btTopMenu'");
		view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
		target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
		view = (View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
		target.scrollView = (ScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
		view = (View) finder.findRequiredView(source, R.id.bt_release_new_goods, "field 'btReleaseNewGoods' and method 'onClick'");
		target.btReleaseNewGoods = (Button) finder.castView(view, R.id.bt_release_new_goods, "field 'btReleaseNewGoods'");
		// The release button gets a listener too; the activity sets it to GONE after binding, and
		// a GONE view receives no taps.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
		target.swiperefreshlayout = (SwipeRefreshLayout) finder.castView(view, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
		view = (View) finder.findRequiredView(source, R.id.tv_load, "field 'tvLoad'");
		target.tvLoad = (TextView) finder.castView(view, R.id.tv_load, "field 'tvLoad'");
	}

	/**
	 * Clears exactly the nine fields bind assigned; the listeners attached to the views stay in
	 * place.
	 */
	@Override
	public void unbind(T target) {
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
