/*
 * Single-wheel store type picker: the constructor copies each type's name, in list order, into the
 * first wheel of a three-wheel layout and hides the other two, so a wheel index is also an index
 * into datas.
 */
package com.drarotor.pickaddress;

import android.content.Context;
import android.view.View;

import com.drarotor.activity.R;
import com.drarotor.bean.http.result.StoreStyleResult;
import com.drarotor.pickaddress.wheel.widget.adapters.ArrayWheelAdapter;
import com.drarotor.pickaddress.wheel.widget.views.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择店铺类型：一个滚轮，类型列表来自服务器（op=getStoreClass）。
 * 确定后把选中类型的编号和名称交给 OnAddressCListener。
 */
public class ChangeStoreStyleDialog extends PickerDialog {

    private List<StoreStyleResult.DataBean> datas;
    private WheelView wheel;
    private OnAddressCListener onAddressCListener;

    public ChangeStoreStyleDialog(Context context, List<StoreStyleResult.DataBean> datas) {
        super(context, R.layout.dialog_wheel_picker, "选择店铺类型");
        this.datas = datas;
        List<String> names = new ArrayList<>();
        // datas must not be null; the order here fixes the index mapping used in onConfirm.
        for (StoreStyleResult.DataBean bean : datas) {
            names.add(bean.getSc_name());
        }
        wheel = (WheelView) findViewById(R.id.wheel_first);
        wheel.setViewAdapter(new ArrayWheelAdapter(context, names));
        findViewById(R.id.wheel_second).setVisibility(View.GONE);
        findViewById(R.id.wheel_third).setVisibility(View.GONE);
    }

    public void setAddresskListener(OnAddressCListener onAddressCListener) {
        this.onAddressCListener = onAddressCListener;
    }

    @Override
    void onConfirm() {
        // An empty list shows an empty wheel, and confirming then reports nothing; otherwise the
        // listener must already be set.
        if (datas.size() > 0) {
            StoreStyleResult.DataBean bean = datas.get(wheel.getCurrentItem());
            onAddressCListener.onClick(bean.getSc_id(), bean.getSc_name());
        }
    }

    public interface OnAddressCListener {
        void onClick(int id, String name);
    }
}
