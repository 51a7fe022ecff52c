/*
 * Shows the caller's options on the first wheel of the shared picker layout and hides the other
 * two wheels. On confirm, it hands the text at the wheel's current index to the listener. setDate
 * moves the wheel to a matching option before the dialog is shown.
 */
package com.drarotor.pickaddress;

import android.content.Context;
import android.view.View;

import com.drarotor.activity.R;
import com.drarotor.pickaddress.wheel.widget.adapters.ArrayWheelAdapter;
import com.drarotor.pickaddress.wheel.widget.views.WheelView;

import java.util.ArrayList;

/**
 * 选择性别：一个滚轮显示调用方给的选项，确定后把选中的文字交给 OnClickListener
 */
public class SelectSexDialog extends PickerDialog {

    /**
     * The same list backs both the wheel's adapter and onConfirm, so a wheel index always names
     * the matching option.
     */
    private ArrayList<String> datas;
    private WheelView wheel;
    private OnClickListener onClickListener;

    public SelectSexDialog(Context context, ArrayList<String> datas) {
        super(context, R.layout.dialog_wheel_picker, "选择性别");
        this.datas = datas;
        wheel = (WheelView) findViewById(R.id.wheel_first);
        wheel.setViewAdapter(new ArrayWheelAdapter(context, datas));
        findViewById(R.id.wheel_second).setVisibility(View.GONE);
        findViewById(R.id.wheel_third).setVisibility(View.GONE);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /** 选中当前的性别，不在选项里时保持第一项 */
    public void setDate(String sex) {
        // indexOf matches with equals. With options ["a", "b"], "b" gives index 1, and "c" gives
        // -1, which is ignored.
        int index = datas.indexOf(sex);
        if (index >= 0) {
            wheel.setCurrentItem(index);
        }
    }

    @Override
    void onConfirm() {
        // The listener is called without a null check, so setOnClickListener has to be called
        // before the user can press confirm.
        onClickListener.onClick(datas.get(wheel.getCurrentItem()));
    }

    public interface OnClickListener {
        void onClick(String sex);
    }
}
