/*
 * Attaches the nine views of GoodsGuigeActivity's layout to its @Bind fields and sets them back to
 * null on unbind.
 */
package com.calvilor.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarotor.activity.R;

/**
 * T can be GoodsGuigeActivity or a subclass. The fields are assigned directly, so they must stay
 * non-private.
 */
public class GoodsGuigeActivity$$ViewBinder<T extends GoodsGuigeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id with findRequiredView, which fails if the id is missing from
   * source. castView then casts it to the field's type. The quoted field description is used in
   * the error message when either step fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_top_back, "field 'btTopBack'");
    target.btTopBack = finder.castView(view, R.id.bt_top_back, "field 'btTopBack'");
    view = finder.findRequiredView(source, R.id.bt_over, "field 'btOver'");
    target.btOver = finder.castView(view, R.id.bt_over, "field 'btOver'");
    view = finder.findRequiredView(source, R.id.bt_top_menu, "field 'btTopMenu'");
    target.btTopMenu = finder.castView(view, R.id.bt_top_menu, "field 'btTopMenu'");
    view = finder.findRequiredView(source, R.id.property_select, "field 'propertySelect'");
    target.propertySelect = finder.castView(view, R.id.property_select, "field 'propertySelect'");
    view = finder.findRequiredView(source, R.id.center_add, "field 'centerAdd'");
    target.centerAdd = finder.castView(view, R.id.center_add, "field 'centerAdd'");
    view = finder.findRequiredView(source, R.id.bottom_add, "field 'bottomAdd'");
    target.bottomAdd = finder.castView(view, R.id.bottom_add, "field 'bottomAdd'");
    view = finder.findRequiredView(source, R.id.edit_txt, "field 'editText'");
    target.editText = finder.castView(view, R.id.edit_txt, "field 'editText'");
    view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
    view = finder.findRequiredView(source, R.id.bottom_delete, "field 'bottomdel'");
    target.bottomdel = finder.castView(view, R.id.bottom_delete, "field 'bottomdel'");
  }

  /**
   * Clears every bound field so the views are no longer referenced from the target.
   */
  @Override public void unbind(T target) {
    target.btTopBack = null;
    target.btOver = null;
    target.btTopMenu = null;
    target.propertySelect = null;
    target.centerAdd = null;
    target.bottomAdd = null;
    target.editText = null;
    target.delete = null;
    target.bottomdel = null;
  }
}
