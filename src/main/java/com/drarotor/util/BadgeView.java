/*
 * Shows a small rounded red count label on top of another view. The constructor styles the label,
 * keeps it hidden and calls applyTo. applyTo swaps the target out of its parent for a new
 * FrameLayout that takes the target's slot and layout params, then stacks the target and the label
 * inside that container. The position and margin setters store their values and call
 * applyLayoutParams, which turns them into gravity and margins on the label's FrameLayout params;
 * show and hide only change visibility.
 */
package com.drarotor.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 角标：贴在目标控件上显示数字（如未读数）。
 * 创建时把目标控件放进一个 FrameLayout（占用目标原来的位置和布局参数），角标叠在目标之上。
 */
public class BadgeView extends TextView {

    /**
     * Position codes read by applyLayoutParams; a value outside 1 to 5 leaves the previous gravity
     * unchanged and all margins at zero.
     */
    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;
    public static final int POSITION_BOTTOM_LEFT = 3;
    public static final int POSITION_BOTTOM_RIGHT = 4;
    public static final int POSITION_CENTER = 5;

    private int badgePosition = POSITION_TOP_RIGHT;
    private int badgeMarginH;
    private int badgeMarginV;
    /**
     * One drawable is shared by the constructor and setBadgeBackgroundColor, so a colour change
     * keeps the 8dp corner radius.
     */
    private GradientDrawable badgeBackground = new GradientDrawable();

    public BadgeView(Context context, View target) {
        super(context);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        int padding = dipToPixels(5);
        setPadding(padding, 0, padding, 0);
        badgeBackground.setCornerRadius(dipToPixels(8));
        badgeBackground.setColor(Color.RED);
        setBackground(badgeBackground);
        // Starts hidden, so show must be called before the label is seen.
        setVisibility(View.GONE);
        applyTo(target);
    }

    private void applyTo(View target) {
        // The target must already be attached to a parent, because its parent, index and params
        // are reused for the container.
        ViewGroup parent = (ViewGroup) target.getParent();
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        int index = parent.indexOfChild(target);
        parent.removeView(target);

        FrameLayout container = new FrameLayout(getContext());
        // The container takes the target's old index and params, so the siblings and the
        // surrounding layout see no change.
        parent.addView(container, index, lp);
        container.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(this, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Runs last because it casts the label's params to FrameLayout.LayoutParams, which exist
        // only after the label is added to the container.
        applyLayoutParams();
    }

    /**
     * @param layoutPosition 1 左上，2 右上，3 左下，4 右下，5 居中
     */
    public void setBadgePosition(int layoutPosition) {
        this.badgePosition = layoutPosition;
        applyLayoutParams();
    }

    public void setBadgeBackgroundColor(int badgeColor) {
        badgeBackground.setColor(badgeColor);
        setBackground(badgeBackground);
    }

    /**
     * @param horizontal 水平方向边距（像素）
     * @param vertical   竖直方向边距（像素）
     */
    public void setBadgeMargin(int horizontal, int vertical) {
        this.badgeMarginH = horizontal;
        this.badgeMarginV = vertical;
        applyLayoutParams();
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    private void applyLayoutParams() {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        // Clearing first means a position change drops margins left on the sides the old position
        // used; centre keeps all four margins at zero.
        lp.setMargins(0, 0, 0, 0);
        switch (badgePosition) {
            case POSITION_TOP_LEFT:
                lp.gravity = Gravity.LEFT | Gravity.TOP;
                lp.setMargins(badgeMarginH, badgeMarginV, 0, 0);
                break;
            case POSITION_TOP_RIGHT:
                lp.gravity = Gravity.RIGHT | Gravity.TOP;
                lp.setMargins(0, badgeMarginV, badgeMarginH, 0);
                break;
            case POSITION_BOTTOM_LEFT:
                lp.gravity = Gravity.LEFT | Gravity.BOTTOM;
                lp.setMargins(badgeMarginH, 0, 0, badgeMarginV);
                break;
            case POSITION_BOTTOM_RIGHT:
                lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                lp.setMargins(0, 0, badgeMarginH, badgeMarginV);
                break;
            case POSITION_CENTER:
                lp.gravity = Gravity.CENTER;
                break;
        }
        setLayoutParams(lp);
    }

    private int dipToPixels(int dip) {
        // Rounds to the nearest pixel: 5dp at density 1.5 gives 7.5 + 0.5 = 8.
        return (int) (dip * getResources().getDisplayMetrics().density + 0.5f);
    }
}
