/*
 * Shows a row of images in a ViewPager, with a dot row over its bottom, and moves to the next page
 * every CYCLE_DELAY ms. setImageResources copies the addresses, builds one dot per image, sets a
 * new adapter and starts the cycle. The adapter and the cycle task both read mImageUrls, and the
 * listener given there loads each image and receives clicks. mCycleTask reposts itself on
 * mHandler, so it keeps running until pushImageCycle removes it; a touch pauses it on down and
 * restarts it on up or cancel.
 */
package com.drarotor.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * 广告图片自动轮播控件：ViewPager 翻页，底部圆点指示当前页，定时自动切换到下一张。
 */
public class ImageCycleView extends FrameLayout {

    /** 自动轮播间隔 */
    private static final int CYCLE_DELAY = 3000;

    private Context mContext;
    private ViewPager mViewPager;
    private LinearLayout mDotGroup;
    private ImageView[] mDots;
    private ArrayList<String> mImageUrls = new ArrayList<String>();
    private ImageCycleViewListener mListener;
    /**
     * Bound to the looper of the thread that creates the view, so the cycle task runs on that
     * thread and can change the ViewPager.
     */
    private Handler mHandler = new Handler();

    public ImageCycleView(Context context) {
        this(context, null);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mDotGroup = new LinearLayout(context);
        mDotGroup.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams dotParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotParams.bottomMargin = dp(8);
        addView(mDotGroup, dotParams);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    /**
     * 装入图片地址并开始轮播
     *
     * @param imageUrlList 图片地址
     * @param imageCycleViewListener 加载图片及点击回调
     */
    public void setImageResources(ArrayList<String> imageUrlList, ImageCycleViewListener imageCycleViewListener) {
        mListener = imageCycleViewListener;
        // Copied so that later changes to the caller's list can't change the page count under the
        // adapter.
        mImageUrls = new ArrayList<String>(imageUrlList);
        mDotGroup.removeAllViews();
        mDots = new ImageView[mImageUrls.size()];
        for (int i = 0; i < mDots.length; i++) {
            ImageView dot = new ImageView(mContext);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(7), dp(7));
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            mDotGroup.addView(dot, lp);
            mDots[i] = dot;
        }
        // A new adapter on each call makes the pager drop the pages built for the old list.
        mViewPager.setAdapter(new ImageCycleAdapter());
        mViewPager.setCurrentItem(0);
        // Set directly because selecting item 0 on a pager that is already at 0 reports no page
        // change.
        selectDot(0);
        startImageCycle();
    }

    /**
     * 开始轮播（界面可见时调用）
     */
    public void startImageCycle() {
        // Removing first keeps repeated starts from queueing extra copies of the task, which would
        // move several pages per interval.
        mHandler.removeCallbacks(mCycleTask);
        mHandler.postDelayed(mCycleTask, CYCLE_DELAY);
    }

    /**
     * 暂停轮播（界面不可见或销毁时调用）
     */
    public void pushImageCycle() {
        mHandler.removeCallbacks(mCycleTask);
    }

    /**
     * 手指按住时停止轮播，抬起后重新开始
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startImageCycle();
        } else if (action == MotionEvent.ACTION_DOWN) {
            pushImageCycle();
        }
        // The event is still passed on, so the ViewPager can handle the swipe while the cycle is
        // paused.
        return super.dispatchTouchEvent(ev);
    }

    private Runnable mCycleTask = new Runnable() {
        @Override
        public void run() {
            int count = mImageUrls.size();
            // With zero or one image the page stays put, but the task keeps rescheduling itself;
            // with 3 images, item 2 moves to (2 + 1) % 3 = 0.
            if (count > 1) {
                // 最后一张之后回到第一张
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count);
            }
            mHandler.postDelayed(this, CYCLE_DELAY);
        }
    };

    private void selectDot(int position) {
        // Each call rebuilds every dot: white for the current page and translucent white for the
        // others.
        for (int i = 0; i < mDots.length; i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(i == position ? Color.WHITE : Color.parseColor("#80ffffff"));
            mDots[i].setImageDrawable(circle);
        }
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 7dp at density 2 gives 14.5, which the cast turns into 14.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class ImageCycleAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when the page was built, which is also that
                    // image's index in mImageUrls.
                    mListener.onImageClick(position, v);
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // setImageResources sets mListener before this adapter exists, so the listener is in
            // place when pages are built.
            mListener.displayImage(mImageUrls.get(position), imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object returned by instantiateItem is the ImageView itself, so it can be removed
            // directly.
            container.removeView((View) object);
        }
    }

    /**
     * 轮播控件的回调
     */
    public interface ImageCycleViewListener {

        /**
         * 加载图片（项目中使用 UIL 异步加载）
         */
        void displayImage(String imageURL, ImageView imageView);

        /**
         * 单击图片
         *
         * @param position 图片位置
         */
        void onImageClick(int position, View imageView);
    }
}
