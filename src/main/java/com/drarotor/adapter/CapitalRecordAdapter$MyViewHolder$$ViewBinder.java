/*
 * Connects the four TextView fields of CapitalRecordAdapter.MyViewHolder to their views by
 * resource id when the holder calls ButterKnife.bind, and clears them again on unbind.
 */
package com.drarotor.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarotor.activity.R;

public class CapitalRecordAdapter$MyViewHolder$$ViewBinder<T extends CapitalRecordAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field if the id is absent from the row
    // layout, and castView then casts the view to the field's TextView type.
    view = finder.findRequiredView(source, R.id.operation_time_value, "field 'operationValue'");
    target.operationValue = finder.castView(view, R.id.operation_time_value, "field 'operationValue'");
    view = finder.findRequiredView(source, R.id.capital_money_value, "field 'moneyValue'");
    target.moneyValue = finder.castView(view, R.id.capital_money_value, "field 'moneyValue'");
    view = finder.findRequiredView(source, R.id.state_value, "field 'stateValue'");
    target.stateValue = finder.castView(view, R.id.state_value, "field 'stateValue'");
    view = finder.findRequiredView(source, R.id.remarks_value, "field 'remarksValue'");
    target.remarksValue = finder.castView(view, R.id.remarks_value, "field 'remarksValue'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's view references after unbinding.
    target.operationValue = null;
    target.moneyValue = null;
    target.stateValue = null;
    target.remarksValue = null;
  }
}
