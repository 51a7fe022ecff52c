/*
 * Holds a flat list of goods categories. Each entry names its parent through gc_parent_id, so a
 * tree can be rebuilt by grouping entries on that id, starting from parent 0.
 */
package com.drarotor.bean.http.result;

import java.util.List;

/**
 * 商品分类列表（按上级编号连接）
 */
public class GoodsClassResult extends BasicHttpResult {
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private int gc_id;
        private String gc_name;
        private int gc_parent_id;//上级分类编号，顶级为 0

        public int getGc_id() {
            return gc_id;
        }

        public String getGc_name() {
            return gc_name;
        }

        public int getGc_parent_id() {
            return gc_parent_id;
        }
    }
}
