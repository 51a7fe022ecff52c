/*
 * The constructor inflates the menu layout and makes this window the click handler of its three
 * items, so every tap arrives in onClick, which maps the view id to a number. showPopupWindow
 * places the menu relative to the visible window frame. The listener is kept in a single field and
 * can be replaced at any time before a tap.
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
 * 标题栏右上角的更多菜单：分享(1)、消息(2)、客服(3)。选中后关闭菜单再通知监听器；
 * 未设监听器时只关闭。
 */
public class MenuPopupWindow extends PopupWindow implements View.OnClickListener {

    private OnSelectedListener mOnSelectedListener;

    public MenuPopupWindow(Activity context) {
        super(context);
        View menuView = LayoutInflater.from(context).inflate(R.layout.menu_popupwindow, null);
        menuView.findViewById(R.id.menu_share).setOnClickListener(this);
        menuView.findViewById(R.id.menu_message).setOnClickListener(this);
        menuView.findViewById(R.id.menu_service).setOnClickListener(this);
        setContentView(menuView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // A transparent background drawable together with focus lets a tap outside or the back key
        // close the menu.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * 显示在标题栏（48dp）下方、屏幕右侧。
     */
    public void showPopupWindow(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        Rect frame = new Rect();
        decorView.getWindowVisibleDisplayFrame(frame);
        // 48dp in pixels, e.g. 144 px at density 3.0.
        int titleBarHeight = (int) (48 * activity.getResources().getDisplayMetrics().density);
        // frame.top is the top of the visible area, below the status bar, so the offset puts the
        // menu just under a 48dp title bar.
        showAtLocation(decorView, Gravity.TOP | Gravity.RIGHT, 0, frame.top + titleBarHeight);
    }

    public void dismissPopupWindow() {
        // Dismisses only when showing, so a second call does nothing.
        if (isShowing()) {
            dismiss();
        }
    }

    public void setOnSelectedListener(OnSelectedListener l) {
        this.mOnSelectedListener = l;
    }

    @Override
    public void onClick(View v) {
        // Stays 0 for an id not matched below, and the listener then receives 0.
        int item = 0;
        switch (v.getId()) {
            case R.id.menu_share:
                item = 1;
                break;
            case R.id.menu_message:
                item = 2;
                break;
            case R.id.menu_service:
                item = 3;
                break;
        }
        dismissPopupWindow();
        // 购物车页面不设监听器
        if (mOnSelectedListener != null) {
            mOnSelectedListener.result(item);
        }
    }

    public interface OnSelectedListener {
        void result(int item);
    }
}
