/*
 * Pair of callbacks for when scrolling on a TimeWheelView starts and finishes.
 */
package com.drarotor.pickaddress.wheel.widget.views;

public interface OnTimeWheelScrollListener {
    void onScrollingStarted(TimeWheelView timeWheelView);
    void onScrollingFinished(TimeWheelView timeWheelView);
}
