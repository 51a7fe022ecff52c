/*
 * Shows a vertical strip of adapter rows around currentItem and moves it with scrollTo.
 * currentItem and scrollingOffset together hold the whole scroll position. Drags, flings, row
 * clicks and animated setCurrentItem calls all feed pixel deltas into doScroll. doScroll moves the
 * offset, steps currentItem whenever the offset passes half a row, and rebuilds the rows.
 * Animations run on a Scroller that animationStep advances every 16 ms on the main looper, and a
 * fling ends with a snap back to offset zero. A scroll start is reported only when none is already
 * in progress, and an end only after a start.
 */
package com.drarotor.pickaddress.wheel.widget.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.drarotor.pickaddress.wheel.widget.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：竖直显示 visibleItems 个条目，中间一条为当前选中项。
 * 上下拖动或快速滑动切换选中项，松手后对齐到最近的条目；点击某个条目则滚到该条目。
 * 条目的 View 由 WheelViewAdapter 提供。
 */
public class WheelView extends LinearLayout {

    /** 默认可见条目数 */
    private static final int DEF_VISIBLE_ITEMS = 5;
    /** 动画每帧间隔 */
    private static final int FRAME_DELAY = 16;
    /** 对齐动画时长 */
    private static final int SNAP_DURATION = 200;

    private int visibleItems = DEF_VISIBLE_ITEMS;
    private int currentItem = 0;
    private WheelViewAdapter viewAdapter;

    /** 单个条目的高度，测量时取第一个条目 */
    private int itemHeight = 0;
    /** 当前选中项相对中间位置的偏移，绝对值不超过半个条目高 */
    private int scrollingOffset = 0;
    /**
     * This flag is set between the start and end notifications, so a fling that follows a drag
     * does not report a second start.
     */
    private boolean isScrollingPerformed;

    private Scroller scroller;
    /**
     * Holds the Scroller position at the previous frame; each frame turns the difference into a
     * doScroll delta. For that reason it is reset to 0 before every new Scroller run.
     */
    private int lastScrollerY;
    /**
     * Tells animationStep what to do when the Scroller ends. It is false after a fling, so a snap
     * runs next. It is true during a snap or an animated setCurrentItem, so scrolling finishes.
     */
    private boolean justSnapping;
    private final Handler animationHandler = new Handler(Looper.getMainLooper());

    private VelocityTracker velocityTracker;
    private float lastTouchY;
    private float downY;
    private boolean isDragging;
    /**
     * This is the system distance a finger must travel before a touch counts as a drag rather than
     * a tap.
     */
    private final int touchSlop;
    private final int minFlingVelocity;

    private final Paint linePaint = new Paint();

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<>();

    /** 数据变化时重建条目 */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidateWheel();
        }

        @Override
        public void onInvalidated() {
            invalidateWheel();
        }
    };

    private final Runnable animationStep = new Runnable() {
        @Override
        public void run() {
            // Advances the Scroller to the current time, so getCurrY gives this frame's position.
            scroller.computeScrollOffset();
            int y = scroller.getCurrY();
            // The sign is reversed: Scroller motion toward larger y becomes a negative delta,
            // which doScroll reads as moving toward higher indexes.
            int delta = lastScrollerY - y;
            lastScrollerY = y;
            if (delta != 0) {
                doScroll(delta);
            }
            // Frames keep posting until the Scroller ends; the last frame either starts a snap or
            // finishes the scroll.
            if (!scroller.isFinished()) {
                animationHandler.postDelayed(this, FRAME_DELAY);
            } else if (!justSnapping) {
                snap();
            } else {
                finishScrolling();
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        scroller = new Scroller(context, new DecelerateInterpolator());
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        linePaint.setColor(0xffdddddd);
        linePaint.setStrokeWidth(2);
    }

    /**
     * 设置可见条目数（取奇数时选中项正好在中间）
     */
    public void setVisibleItems(int count) {
        visibleItems = count;
        invalidateWheel();
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        // Unregistering the old adapter stops its data changes from rebuilding this wheel later.
        if (this.viewAdapter != null) {
            this.viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        this.viewAdapter = viewAdapter;
        if (this.viewAdapter != null) {
            this.viewAdapter.registerDataSetObserver(dataObserver);
        }
        stopScrolling();
        int count = getItemsCount();
        // The selection is clamped to the new list without notifying change listeners. For
        // example, item 6 with a new 4-item list becomes 3, and an empty list gives 0.
        if (currentItem >= count) {
            currentItem = count > 0 ? count - 1 : 0;
        }
        invalidateWheel();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * 选中第 index 项，animated 为 true 时滚动过去
     */
    public void setCurrentItem(int index, boolean animated) {
        int count = getItemsCount();
        // With no items, the call is ignored entirely, and the index stays as it was.
        if (count == 0) {
            return;
        }
        if (index < 0) {
            index = 0;
        } else if (index >= count) {
            index = count - 1;
        }
        // Selecting the same index does nothing, so no listener fires.
        if (index == currentItem) {
            return;
        }
        // Animation needs a measured row height, so before the first measure the item is set at
        // once.
        if (animated && itemHeight > 0) {
            // The distance covers the rows in between plus the current offset. Going from 2 to 4
            // with 40px rows and offset 0 scrolls 80px, which doScroll turns into two steps.
            scroll((index - currentItem) * itemHeight + scrollingOffset);
        } else {
            // For an immediate jump, any animation is cancelled and the offset cleared. Listeners
            // run before the rows are rebuilt.
            stopScrolling();
            scrollingOffset = 0;
            int old = currentItem;
            currentItem = index;
            notifyChangingListeners(old, currentItem);
            invalidateWheel();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    protected void notifyChangingListeners(int oldValue, int newValue) {
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    protected void notifyScrollingListenersAboutStart() {
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingStarted(this);
        }
    }

    protected void notifyScrollingListenersAboutEnd() {
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingFinished(this);
        }
    }

    protected void notifyClickListenersAboutClick(int item) {
        for (OnWheelClickedListener listener : clickingListeners) {
            listener.onItemClicked(this, item);
        }
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    /**
     * 按当前选中项重建条目：可见条目上下各多放一个，拖动时边上不留空白
     */
    public void invalidateWheel() {
        removeAllViews();
        if (viewAdapter != null) {
            int half = visibleItems / 2;
            int count = getItemsCount();
            // Builds 2 * half + 3 rows with the current item in the middle. With visibleItems 5
            // and currentItem 0, that covers indexes -3 to 3. Indexes -3 to -1, and any index at
            // or beyond the count, get empty rows.
            for (int i = currentItem - half - 1; i <= currentItem + half + 1; i++) {
                View item;
                if (i >= 0 && i < count) {
                    item = viewAdapter.getItem(i, null, this);
                    final int index = i;
                    // A click on a row is reported first, then the wheel animates to that row.
                    item.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            notifyClickListenersAboutClick(index);
                            setCurrentItem(index, true);
                        }
                    });
                } else {
                    item = viewAdapter.getEmptyItem(null, this);
                }
                addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
        // requestLayout lets onMeasure pick up the height of the new rows. updateScroll re-aligns
        // the strip right away using the current offset.
        requestLayout();
        updateScroll();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured with an unspecified height, so each reports its natural height.
        // The first child then sets itemHeight for every row.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemHeight = getChildCount() > 0 ? getChildAt(0).getMeasuredHeight() : 0;
        // The wheel asks for visibleItems rows within the parent's limits. For example, 5 rows of
        // 40px ask for 200px.
        int height = resolveSize(itemHeight * visibleItems, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), height);
        updateScroll();
    }

    /** 第一个多放的条目在可见区之上，偏移为 0 时选中项正好居中 */
    private void updateScroll() {
        // A scrollY of one row hides the extra row at the top. A positive offset lowers the
        // content and reveals more of the rows above. With 40px rows and offset 10, scrollY is 30.
        scrollTo(0, itemHeight - scrollingOffset);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (itemHeight > 0) {
            // 画布已按 scrollY 平移，加回去使两条线固定在中间条目的上下边
            int top = getScrollY() + itemHeight * (visibleItems / 2);
            canvas.drawLine(0, top, getWidth(), top, linePaint);
            canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
        }
    }

    /**
     * 内容随手指移动 delta 像素：超过半个条目即换到相邻条目，两端不能再越过
     */
    private void doScroll(int delta) {
        // Example with 40px rows: offset 0 plus a delta of +25 gives 25. That is past 20, so
        // currentItem drops by one and the offset becomes -15.
        scrollingOffset += delta;
        int count = getItemsCount();
        // Before measuring, or with no items, there is no position to move, so the delta is
        // dropped.
        if (itemHeight == 0 || count == 0) {
            scrollingOffset = 0;
            return;
        }
        int old = currentItem;
        while (scrollingOffset > itemHeight / 2 && currentItem > 0) {
            currentItem--;
            scrollingOffset -= itemHeight;
        }
        while (scrollingOffset < -itemHeight / 2 && currentItem < count - 1) {
            currentItem++;
            scrollingOffset += itemHeight;
        }
        // At the first or last item the offset may not point past the end, so the strip stops
        // there.
        if ((currentItem == 0 && scrollingOffset > 0) || (currentItem == count - 1 && scrollingOffset < 0)) {
            scrollingOffset = 0;
        }
        // A changed item needs new rows, and rebuilding them also re-scrolls. Otherwise only the
        // scroll position and the drawing are updated.
        if (old != currentItem) {
            notifyChangingListeners(old, currentItem);
            invalidateWheel();
        } else {
            updateScroll();
            invalidate();
        }
    }

    /** 滚动 distance 像素（正数向下一个条目方向） */
    private void scroll(int distance) {
        // Cancels any running animation. startScrolling reports a start only if none is already in
        // progress.
        stopScrolling();
        startScrolling();
        justSnapping = true;
        lastScrollerY = 0;
        // The run lasts twice the snap time, 400 ms, and because justSnapping is true it ends with
        // finishScrolling rather than another snap.
        scroller.startScroll(0, 0, 0, distance, SNAP_DURATION * 2);
        animationHandler.post(animationStep);
    }

    private void fling(int velocityY) {
        stopScrolling();
        startScrolling();
        justSnapping = false;
        lastScrollerY = 0;
        // The velocity is negated so finger direction matches doScroll's sign. Travel is capped at
        // the full list height, count * itemHeight, in either direction.
        int limit = getItemsCount() * itemHeight;
        scroller.fling(0, 0, 0, -velocityY, 0, 0, -limit, limit);
        animationHandler.post(animationStep);
    }

    /** 对齐到最近的条目 */
    private void snap() {
        justSnapping = true;
        // Already aligned, so scrolling ends at once.
        if (scrollingOffset == 0) {
            finishScrolling();
            return;
        }
        lastScrollerY = 0;
        // Running the Scroller over the offset sends doScroll a total delta equal to minus the
        // offset. For example, an offset of 12 returns to 0 over 200 ms.
        scroller.startScroll(0, 0, 0, scrollingOffset, SNAP_DURATION);
        animationHandler.post(animationStep);
    }

    private void startScrolling() {
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            notifyScrollingListenersAboutStart();
        }
    }

    private void finishScrolling() {
        if (isScrollingPerformed) {
            isScrollingPerformed = false;
            notifyScrollingListenersAboutEnd();
        }
        invalidate();
    }

    private void stopScrolling() {
        // isScrollingPerformed is left set, so the next startScrolling does not report twice and a
        // later finishScrolling still reports the end.
        animationHandler.removeCallbacks(animationStep);
        scroller.forceFinished(true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Down is not intercepted, so a row under the finger can still receive its click.
                downY = event.getY();
                lastTouchY = downY;
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // 竖直移动超过 touchSlop 才当作拖动，否则留给条目的点击
                if (Math.abs(event.getY() - downY) > touchSlop) {
                    // Returning true takes the rest of the gesture away from the rows.
                    // onTouchEvent then receives it with isDragging already set.
                    stopScrolling();
                    isDragging = true;
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are consumed without any effect while the view is disabled or has no adapter.
        if (!isEnabled() || viewAdapter == null) {
            return true;
        }
        // One tracker is kept per gesture and recycled on up or cancel.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Down arrives here when no row consumes it, for example on an empty row, and it
                // halts any running animation.
                stopScrolling();
                downY = event.getY();
                lastTouchY = downY;
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isDragging && Math.abs(event.getY() - downY) > touchSlop) {
                    isDragging = true;
                }
                if (isDragging) {
                    startScrolling();
                    // The delta is finger motion since the previous move. Downward is positive and
                    // moves toward earlier items.
                    int delta = (int) (event.getY() - lastTouchY);
                    lastTouchY = event.getY();
                    doScroll(delta);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity is measured in pixels per second.
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // A tap or a slow release only aligns the wheel to the nearest row.
                if (isDragging && Math.abs(velocity) > minFlingVelocity) {
                    fling(velocity);
                } else {
                    snap();
                }
                isDragging = false;
                break;
        }
        return true;
    }
}
