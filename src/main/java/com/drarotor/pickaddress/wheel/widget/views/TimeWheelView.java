/*
 * Behaves like a WheelView but keeps separate listener lists typed for TimeWheelView. The
 * constructor registers one bridge listener of each kind with the base class. When WheelView
 * notifies its own lists, each bridge loops over the matching list here and passes
 * TimeWheelView.this along with the indexes. The three add methods here overload rather than
 * override the base methods, so base-typed listeners can still be added and are stored in
 * WheelView's lists.
 */
package com.drarotor.pickaddress.wheel.widget.views;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 日期选择用的滚轮（年、月、日各一个），滚动与选中同 WheelView，
 * 事件通过 OnTimeWheel*Listener 以 TimeWheelView 的身份发出
 */
public class TimeWheelView extends WheelView {

    private final List<OnTimeWheelChangedListener> timeChangingListeners = new ArrayList<>();
    private final List<OnTimeWheelScrollListener> timeScrollingListeners = new ArrayList<>();
    private final List<OnTimeWheelClickedListener> timeClickingListeners = new ArrayList<>();

    public TimeWheelView(Context context) {
        this(context, null);
    }

    public TimeWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The bridges are the first entries in the base lists, so the time listeners run before
        // any base-typed listener added later. New time listeners need no extra registration,
        // because each bridge reads its list on every event.
        super.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                for (OnTimeWheelChangedListener listener : timeChangingListeners) {
                    listener.onChanged(TimeWheelView.this, oldValue, newValue);
                }
            }
        });
        super.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
                for (OnTimeWheelScrollListener listener : timeScrollingListeners) {
                    listener.onScrollingStarted(TimeWheelView.this);
                }
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                for (OnTimeWheelScrollListener listener : timeScrollingListeners) {
                    listener.onScrollingFinished(TimeWheelView.this);
                }
            }
        });
        super.addClickingListener(new OnWheelClickedListener() {
            @Override
            public void onItemClicked(WheelView wheel, int itemIndex) {
                for (OnTimeWheelClickedListener listener : timeClickingListeners) {
                    listener.onItemClicked(TimeWheelView.this, itemIndex);
                }
            }
        });
    }

    /**
     * Listeners are appended, duplicates included, and called in the order they were added.
     */
    public void addChangingListener(OnTimeWheelChangedListener listener) {
        timeChangingListeners.add(listener);
    }

    public void addScrollingListener(OnTimeWheelScrollListener listener) {
        timeScrollingListeners.add(listener);
    }

    public void addClickingListener(OnTimeWheelClickedListener listener) {
        timeClickingListeners.add(listener);
    }
}
