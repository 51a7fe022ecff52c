/*
 * Same item shape as AdvImageResult, but the list is named data, not datas, so the two result
 * classes are not interchangeable.
 */
package com.drarotor.bean.http.result;

import java.util.List;

/**
 * 商家入驻页的广告
 */
public class AdvJoinStoreResult extends BasicHttpResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String adv_img;
        private String store_id;//点击后打开的网页地址

        public String getAdv_img() {
            return adv_img;
        }

        public String getStore_id() {
            return store_id;
        }
    }
}
