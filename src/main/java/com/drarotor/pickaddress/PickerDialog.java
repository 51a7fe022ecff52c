/*
 * Builds a full-width dialog anchored to the bottom of the screen from a wheel layout, then sets
 * its title and routes the cancel and confirm buttons to onClick. Both buttons close the dialog,
 * and confirm first calls onConfirm so the subclass can pass on the selection. The content view is
 * set in this constructor, so subclasses look up their wheels only after calling it.
 */
package com.drarotor.pickaddress;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.drarotor.activity.R;

/**
 * 底部弹出的滚轮选择框：标题、取消、确定，下面是布局里的滚轮。
 * 点确定时由子类把选中的内容交给调用方的监听，然后关闭。
 */
abstract class PickerDialog extends Dialog implements View.OnClickListener {

    PickerDialog(Context context, int layoutId, String title) {
        super(context);
        // The no-title feature must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        ((TextView) findViewById(R.id.wheel_title)).setText(title);
        findViewById(R.id.wheel_cancel).setOnClickListener(this);
        findViewById(R.id.wheel_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.wheel_confirm) {
            onConfirm();
        }
        dismiss();
    }

    /** 把当前选中的内容交给监听 */
    abstract void onConfirm();
}
