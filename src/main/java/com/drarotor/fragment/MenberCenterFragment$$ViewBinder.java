/*
 * Connects MenberCenterFragment to its layout: bind finds each required view in the source, casts
 * it into the target's matching field, and attaches a click handler on extract_integral that calls
 * target.onClick. unbind clears the three view fields.
 */
package com.drarotor.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.drarotor.activity.R;

public class MenberCenterFragment$$ViewBinder<T extends MenberCenterFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_ex, "field 'tvEx'");
    target.tvEx = finder.castView(view, R.id.tv_ex, "field 'tvEx'");
    view = finder.findRequiredView(source, R.id.tv_ex_count, "field 'tvExCount'");
    target.tvExCount = finder.castView(view, R.id.tv_ex_count, "field 'tvExCount'");
    // The debouncing listener passes only one click through in a short burst of taps, so a fast
    // double tap does not open the target screen twice.
    view = finder.findRequiredView(source, R.id.extract_integral, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Only the fields are cleared. The click listener stays on the view, which is discarded with the
   * layout anyway.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.tvEx = null;
    target.tvExCount = null;
  }
}
