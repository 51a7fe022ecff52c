/*
 * Returns categories as a flat list under data; the hierarchy is rebuilt by matching ids.
 */
package com.drarotor.bean.http.result;

import java.util.List;

/**
 * 商家入驻可选的经营类目（按上级编号连接）
 */
public class BusinessCategoryResult extends BasicHttpResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int gc_id;
        private String gc_name;
        /**
         * The children of category 5 are the entries whose gc_parent_id is 5; entries with 0 make
         * up the first level.
         */
        private int gc_parent_id;//上级类目编号，顶级为 0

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
