/*
 * Two-level goods class picker on TreePickerDialog; gc_id and gc_parent_id tie each class in the
 * flat list to its parent.
 */
package com.drarotor.pickaddress;

import android.content.Context;

import com.drarotor.bean.http.result.GoodsClassResult;

import java.util.List;

/**
 * 选择商品分类：一级、二级分类两个滚轮，分类列表来自服务器（op=downFleaClass）。
 * 确定后把最下一级选中分类的编号和名称交给 OnAddressCListener。
 */
public class ChangeGoodsClassDialog extends TreePickerDialog<GoodsClassResult.DatasBean> {

    /** 取到过的分类列表，再次选择时直接使用，不再请求 */
    public static List<GoodsClassResult.DatasBean> DATAS;

    private OnAddressCListener onAddressCListener;

    public ChangeGoodsClassDialog(Context context, List<GoodsClassResult.DatasBean> datas) {
        super(context, "选择分类", datas, 2);
        // Each new dialog overwrites the shared cache with its own list.
        DATAS = datas;
    }

    public void setAddresskListener(OnAddressCListener onAddressCListener) {
        this.onAddressCListener = onAddressCListener;
    }

    @Override
    int getId(GoodsClassResult.DatasBean item) {
        // Matched against gc_parent_id values to find a class's children.
        return item.getGc_id();
    }

    @Override
    int getParentId(GoodsClassResult.DatasBean item) {
        return item.getGc_parent_id();
    }

    @Override
    String getName(GoodsClassResult.DatasBean item) {
        return item.getGc_name();
    }

    @Override
    void onConfirm() {
        GoodsClassResult.DatasBean goodsClass = getSelectedLeaf();
        if (goodsClass != null) {
            // Only the leaf's own name is returned, not the path; nothing is sent without a
            // selected leaf, and the listener must be set first.
            onAddressCListener.onClick(goodsClass.getGc_id(), goodsClass.getGc_name());
        }
    }

    public interface OnAddressCListener {
        void onClick(int id, String name);
    }
}
