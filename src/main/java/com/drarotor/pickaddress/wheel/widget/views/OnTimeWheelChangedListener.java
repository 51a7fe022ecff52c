/*
 * Callback that receives a TimeWheelView with its old and new values.
 */
package com.drarotor.pickaddress.wheel.widget.views;

public interface OnTimeWheelChangedListener {
    void onChanged(TimeWheelView timeWheelView, int oldValue, int newValue);
}
