/*
 * Holds physical store categories as a two-level list. Each category has an id, a name, a sort key
 * and the stores it contains.
 */
package com.drarotor.bean.http.result;

import java.util.List;

/**
 * 实体店分类及各分类下的店铺
 */
public class StoreClassResult extends BasicHttpResult {
    private List<DataBeanX> data;

    public List<DataBeanX> getData() {
        return data;
    }

    public static class DataBeanX {
        private String sc_id;//分类编号
        private String sc_name;//分类名称
        /**
         * The sort key is a string, so sorting on it directly compares text and puts "10" before
         * "9". Parse it to order the categories numerically.
         */
        private String sc_sort;//排序
        /**
         * A nested list, again named data, that holds DataBean store entries.
         */
        private List<DataBean> data;//分类下的店铺

        public String getSc_id() {
            return sc_id;
        }

        public String getSc_name() {
            return sc_name;
        }

        public String getSc_sort() {
            return sc_sort;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String store_id;
            private String store_name;
            private String store_avatar;

            public String getStore_id() {
                return store_id;
            }

            public String getStore_name() {
                return store_name;
            }

            public String getStore_avatar() {
                return store_avatar;
            }
        }
    }
}
