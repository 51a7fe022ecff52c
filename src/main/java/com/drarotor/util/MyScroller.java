/*
 * A Scroller whose two startScroll overloads both pass mDuration, so each scroll started through
 * them lasts that long whatever duration the caller asked for. The default is 250 ms, and
 * setmDuration affects only scrolls started after the call.
 */
package com.drarotor.util;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 固定时长的Scroller：替换 ViewPager 的 mScroller 后，翻页动画按 mDuration 进行
 */
public class MyScroller extends Scroller {

    private int mDuration = 250;

    public MyScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setmDuration(int duration) {
        mDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }
}
