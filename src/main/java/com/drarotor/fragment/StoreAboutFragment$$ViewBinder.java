/*
 * Copies views from an inflated layout into the package-visible fields of a StoreAboutFragment,
 * and clears them again later. ButterKnife.bind calls bind with the fragment's root view as
 * source, and ButterKnife.unbind calls unbind. Each field is looked up by id as a required view,
 * then cast to the field's declared type.
 */
package com.drarotor.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.drarotor.activity.R;

public class StoreAboutFragment$$ViewBinder<T extends StoreAboutFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The description passed with each id names the target field, so a failed lookup or cast reports
   * which field could not be filled.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_hot, "field 'tvHot'");
    target.tvHot = finder.castView(view, R.id.tv_hot, "field 'tvHot'");
    view = finder.findRequiredView(source, R.id.sort_contnet, "field 'sort_content'");
    target.sort_content = finder.castView(view, R.id.sort_contnet, "field 'sort_content'");
    view = finder.findRequiredView(source, R.id.qq_number, "field 'qqNumber'");
    target.qqNumber = finder.castView(view, R.id.qq_number, "field 'qqNumber'");
    view = finder.findRequiredView(source, R.id.phone_num, "field 'phoneNum'");
    target.phoneNum = finder.castView(view, R.id.phone_num, "field 'phoneNum'");
    view = finder.findRequiredView(source, R.id.map_address, "field 'mapAddress'");
    target.mapAddress = finder.castView(view, R.id.map_address, "field 'mapAddress'");
    view = finder.findRequiredView(source, R.id.img_address, "field 'imgAddress'");
    target.imgAddress = finder.castView(view, R.id.img_address, "field 'imgAddress'");
    view = finder.findRequiredView(source, R.id.store_induce, "field 'storeInduce'");
    target.storeInduce = finder.castView(view, R.id.store_induce, "field 'storeInduce'");
  }

  /**
   * Nulls each field that bind fills, so the fragment keeps no views after its view is torn down.
   * It must list the same seven fields as bind.
   */
  @Override public void unbind(T target) {
    target.tvHot = null;
    target.sort_content = null;
    target.qqNumber = null;
    target.phoneNum = null;
    target.mapAddress = null;
    target.imgAddress = null;
    target.storeInduce = null;
  }
}
