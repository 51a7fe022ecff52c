/*
 * Holds a list of physical stores, each with an id, a name, a label image and a star grade.
 */
package com.drarotor.bean.http.result;

import java.util.List;

/**
 * 实体店列表
 */
public class PhysicalStoreRepastResult extends BasicHttpResult {
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String store_id;
        private String store_name;
        private String store_label;//店铺标志图片
        /**
         * The star grade is the only numeric field here, an int, while the ids stay strings.
         */
        private int grade_id;//店铺星级

        public String getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getStore_label() {
            return store_label;
        }

        public int getGrade_id() {
            return grade_id;
        }
    }
}
