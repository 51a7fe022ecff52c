/*
 * Gson-mapped reply for followed stores; each DatasBean holds a store name and an avatar string,
 * and a reply without a datas key leaves the list null.
 */
package com.drarotor.bean.http.result;

import java.util.List;

/**
 * 关注店铺列表（op=store_collect_list）
 */
public class StoreCollectResult extends BasicHttpResult {

    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String store_name;//店铺名称
        private String store_avatar;//店铺头像

        public String getStore_name() {
            return store_name;
        }

        public String getStore_avatar() {
            return store_avatar;
        }
    }
}
