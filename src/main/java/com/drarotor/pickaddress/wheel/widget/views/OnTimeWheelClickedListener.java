/*
 * Callback that receives a TimeWheelView and the index of the clicked item.
 */
package com.drarotor.pickaddress.wheel.widget.views;

public interface OnTimeWheelClickedListener {
    void onItemClicked(TimeWheelView timeWheelView, int itemIndex);
}
