/*
 * Attaches the six views of the friend card layout to the activity's fields, throwing on the first
 * missing id, and nulls those fields in unbind. No click listeners are set here; the activity
 * attaches its own in click().
 */
package com.drarotor.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarotor.view.CircleImageView;

public class FriendBusinessCardActivity$$ViewBinder<T extends FriendBusinessCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_top_back, "field 'back'");
    target.back = finder.castView(view, R.id.bt_top_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.topTv, "field 'top'");
    target.top = finder.castView(view, R.id.topTv, "field 'top'");
    view = finder.findRequiredView(source, R.id.recycler_select_menu, "field 'select_menu'");
    target.select_menu = finder.castView(view, R.id.recycler_select_menu, "field 'select_menu'");
    view = finder.findRequiredView(source, R.id.img_view, "field 'imgView'");
    target.imgView = finder.castView(view, R.id.img_view, "field 'imgView'");
    // The view at bt_top_menu is stored as btImageView. The activity makes it visible and opens
    // the popup menu from it.
    view = finder.findRequiredView(source, R.id.bt_top_menu, "field 'btImageView'");
    target.btImageView = finder.castView(view, R.id.bt_top_menu, "field 'btImageView'");
    view = finder.findRequiredView(source, R.id.bt_dialogue, "field 'btDialogue'");
    target.btDialogue = finder.castView(view, R.id.bt_dialogue, "field 'btDialogue'");
  }

  /**
   * Clears only the field references. Listeners the activity set stay on the views.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.top = null;
    target.select_menu = null;
    target.imgView = null;
    target.btImageView = null;
    target.btDialogue = null;
  }
}
