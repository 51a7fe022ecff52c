/*
 * Finds the four views of a QQActivity by id and stores them in its fields. The back button and
 * the right-hand text get debounced listeners that call its onClick, and unbind nulls the fields
 * again.
 */
package com.drarotor.activity.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarotor.activity.R;

public class QQActivity$$ViewBinder<T extends com.drarotor.activity.personal.QQActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description text names the field and click method, and goes into the error raised when
    // this id is missing from the layout.
    view = finder.findRequiredView(source, R.id.bt_top_back, "field 'btTopBack' and method 'onClick'");
    target.btTopBack = finder.castView(view, R.id.bt_top_back, "field 'btTopBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.topTv, "field 'topTv'");
    target.topTv = finder.castView(view, R.id.topTv, "field 'topTv'");
    view = finder.findRequiredView(source, R.id.tv_rigth, "field 'tvRigth' and method 'onClick'");
    target.tvRigth = finder.castView(view, R.id.tv_rigth, "field 'tvRigth'");
    // The submit text uses the same onClick as the back button; the activity tells the two apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_id_card, "field 'etIdCard'");
    target.etIdCard = finder.castView(view, R.id.et_id_card, "field 'etIdCard'");
  }

  /**
   * Releases exactly the fields assigned in bind, so the activity stops referencing its views.
   */
  @Override public void unbind(T target) {
    target.btTopBack = null;
    target.topTv = null;
    target.tvRigth = null;
    target.etIdCard = null;
  }
}
