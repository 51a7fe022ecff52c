/*
 * A full-width sheet shown at the bottom of the activity's window. Its three items share onClick,
 * which passes the tapped view and its number to the listener and leaves the window open. Callers
 * close it with dismissPopupWindow, and setOnSelectedListener has to be called before any item is
 * tapped.
 */
package com.kevin.imagecrop.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.drarotor.activity.R;

/**
 * 底部选图菜单：拍照(0)、从相册选择(1)、取消(2)。点击交给 OnSelectedListener，
 * 由调用方决定何时关闭。
 */
public class SelectPicturePopupWindow extends PopupWindow implements View.OnClickListener {

    private OnSelectedListener mOnSelectedListener;

    public SelectPicturePopupWindow(Context context) {
        super(context);
        View menuView = LayoutInflater.from(context).inflate(R.layout.select_picture_popupwindow, null);
        menuView.findViewById(R.id.picture_take_photo).setOnClickListener(this);
        menuView.findViewById(R.id.picture_pick).setOnClickListener(this);
        menuView.findViewById(R.id.picture_cancel).setOnClickListener(this);
        setContentView(menuView);
        // Matching the parent makes the sheet span the screen width.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void showPopupWindow(Activity activity) {
        // Gravity.BOTTOM with zero offsets anchors the sheet to the bottom edge of the decor view.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void dismissPopupWindow() {
        // Dismisses only when showing, so calling this again after closing does nothing.
        if (isShowing()) {
            dismiss();
        }
    }

    public void setOnSelectedListener(OnSelectedListener l) {
        this.mOnSelectedListener = l;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.picture_take_photo:
                // The tapped view is passed along with the index, e.g. a tap on pick gives that
                // view and 1.
                mOnSelectedListener.OnSelected(v, 0);
                break;
            case R.id.picture_pick:
                mOnSelectedListener.OnSelected(v, 1);
                break;
            case R.id.picture_cancel:
                mOnSelectedListener.OnSelected(v, 2);
                break;
        }
    }

    public interface OnSelectedListener {
        void OnSelected(View v, int position);
    }
}
