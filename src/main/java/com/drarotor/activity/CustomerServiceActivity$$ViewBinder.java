/*
 * Copies views from the customer-service layout onto the six view fields of
 * CustomerServiceActivity. For each id, findRequiredView fails with the quoted field description
 * when the id is missing, and castView converts the view to the field's type. Several field names
 * differ from their ids, e.g. recyclerView is bound from csrecyclerview and phonenumber from
 * ser_phonenum. unbind nulls the same six fields.
 */
package com.drarotor.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CustomerServiceActivity$$ViewBinder<T extends CustomerServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cus_ser_back, "field 'cusSerBack'");
    target.cusSerBack = finder.castView(view, R.id.cus_ser_back, "field 'cusSerBack'");
    view = finder.findRequiredView(source, R.id.cus_ser_layout, "field 'cuslayout'");
    target.cuslayout = finder.castView(view, R.id.cus_ser_layout, "field 'cuslayout'");
    view = finder.findRequiredView(source, R.id.cuservice, "field 'cusImg'");
    target.cusImg = finder.castView(view, R.id.cuservice, "field 'cusImg'");
    view = finder.findRequiredView(source, R.id.cuservice_txts, "field 'cuservicetxt'");
    target.cuservicetxt = finder.castView(view, R.id.cuservice_txts, "field 'cuservicetxt'");
    view = finder.findRequiredView(source, R.id.ser_phonenum, "field 'phonenumber'");
    target.phonenumber = finder.castView(view, R.id.ser_phonenum, "field 'phonenumber'");
    view = finder.findRequiredView(source, R.id.csrecyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.csrecyclerview, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.cusSerBack = null;
    target.cuslayout = null;
    target.cusImg = null;
    target.cuservicetxt = null;
    target.phonenumber = null;
    target.recyclerView = null;
  }
}
