/*
 * Three-level area picker on TreePickerDialog, which gets the flat area list and links levels
 * through the id and parent-id accessors below.
 */
package com.drarotor.pickaddress;

import android.content.Context;

import com.drarotor.bean.http.result.AddressResiltBean;

import java.util.List;

/**
 * 选择地区：省、市、区三级滚轮，地区列表来自服务器（op=downFleaArea）。
 * 确定后把最下一级选中地区的编号和“省 市 区”文字交给 OnAddressCListener。
 */
public class ChangeAddressDialog extends TreePickerDialog<AddressResiltBean.DatasBean> {

    /** 取到过的地区列表，再次选择时直接使用，不再请求 */
    public static List<AddressResiltBean.DatasBean> DATAS;

    private OnAddressCListener onAddressCListener;

    public ChangeAddressDialog(Context context, List<AddressResiltBean.DatasBean> datas) {
        super(context, "选择地区", datas, 3);
        // Each new dialog overwrites the shared cache with its own list.
        DATAS = datas;
    }

    public void setAddresskListener(OnAddressCListener onAddressCListener) {
        this.onAddressCListener = onAddressCListener;
    }

    @Override
    int getId(AddressResiltBean.DatasBean item) {
        // Area ids matched against parent ids place each area under its parent on the next wheel.
        return item.getArea_id();
    }

    @Override
    int getParentId(AddressResiltBean.DatasBean item) {
        return item.getArea_parent_id();
    }

    @Override
    String getName(AddressResiltBean.DatasBean item) {
        return item.getArea_name();
    }

    @Override
    void onConfirm() {
        AddressResiltBean.DatasBean area = getSelectedLeaf();
        if (area != null) {
            // Nothing is reported when no leaf is selected; the listener must be set beforehand,
            // and it gets the text of the selected path.
            onAddressCListener.onClick(area.getArea_id(), getSelectedPath());
        }
    }

    public interface OnAddressCListener {
        void onClick(int id, String city);
    }
}
