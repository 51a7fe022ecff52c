/*
 * Two-level business category picker on TreePickerDialog; gc_id and gc_parent_id tie each category
 * in the flat list to its parent.
 */
package com.drarotor.pickaddress;

import android.content.Context;

import com.drarotor.bean.http.result.BusinessCategoryResult;

import java.util.List;

/**
 * 选择经营类目：一级、二级类目两个滚轮，类目列表来自服务器（op=getGoodsClass）。
 * 确定后把最下一级选中类目的编号和名称交给 OnAddressCListener。
 */
public class ChangeBusinessCategoryDialog extends TreePickerDialog<BusinessCategoryResult.DataBean> {

    /** 取到过的类目列表，再次选择时直接使用，不再请求 */
    public static List<BusinessCategoryResult.DataBean> DATAS;

    private OnAddressCListener onAddressCListener;

    public ChangeBusinessCategoryDialog(Context context, List<BusinessCategoryResult.DataBean> datas) {
        super(context, "选择经营类目", datas, 2);
        // Each new dialog overwrites the shared cache with its own list.
        DATAS = datas;
    }

    public void setAddresskListener(OnAddressCListener onAddressCListener) {
        this.onAddressCListener = onAddressCListener;
    }

    @Override
    int getId(BusinessCategoryResult.DataBean item) {
        // Matched against gc_parent_id values to find a category's children.
        return item.getGc_id();
    }

    @Override
    int getParentId(BusinessCategoryResult.DataBean item) {
        return item.getGc_parent_id();
    }

    @Override
    String getName(BusinessCategoryResult.DataBean item) {
        return item.getGc_name();
    }

    @Override
    void onConfirm() {
        BusinessCategoryResult.DataBean category = getSelectedLeaf();
        if (category != null) {
            // Unlike the area picker, only the leaf's own name is returned, not the path; nothing
            // is sent without a selected leaf, and the listener must be set first.
            onAddressCListener.onClick(category.getGc_id(), category.getGc_name());
        }
    }

    public interface OnAddressCListener {
        void onClick(int id, String name);
    }
}
