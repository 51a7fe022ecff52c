/*
 * Same placement as MenuPopupWindow, with two items whose view ids onClick maps to 1 and 2 for the
 * listener. The window is dismissed before the listener is called, and a tap on any other id only
 * closes it. A listener has to be set before the menu is tapped, because onClick calls it
 * directly.
 */
package com.kevin.imagecrop.view;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.drarotor.activity.R;

/**
 * 扫码名片页右上角的菜单：我的二维码(1)、客服(2)。选中后关闭菜单再通知监听器。
 */
public class SaoMaMenuPopupWindow extends PopupWindow implements View.OnClickListener {

    private OnSelectedListener mOnSelectedListener;

    public SaoMaMenuPopupWindow(Activity context) {
        super(context);
        View menuView = LayoutInflater.from(context).inflate(R.layout.saoma_menu_popupwindow, null);
        // Both items share this window as click handler and are told apart by view id in onClick.
        menuView.findViewById(R.id.saoma_code_card).setOnClickListener(this);
        menuView.findViewById(R.id.saoma_service).setOnClickListener(this);
        setContentView(menuView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * 显示在标题栏（48dp）下方、屏幕右侧。
     */
    public void showPopupWindow(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        Rect frame = new Rect();
        decorView.getWindowVisibleDisplayFrame(frame);
        // Title bar height in pixels from 48dp, e.g. 96 px at density 2.0.
        int titleBarHeight = (int) (48 * activity.getResources().getDisplayMetrics().density);
        showAtLocation(decorView, Gravity.TOP | Gravity.RIGHT, 0, frame.top + titleBarHeight);
    }

    public void setOnSelectedListener(OnSelectedListener l) {
        this.mOnSelectedListener = l;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        switch (v.getId()) {
            case R.id.saoma_code_card:
                // The number passed is fixed per item; setOnSelectedListener must have been called
                // before this point.
                mOnSelectedListener.result(1);
                break;
            case R.id.saoma_service:
                mOnSelectedListener.result(2);
                break;
        }
    }

    public interface OnSelectedListener {
        void result(int position);
    }
}
