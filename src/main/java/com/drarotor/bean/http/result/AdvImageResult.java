/*
 * Wraps a list of ads under datas, each with an image address and a store id, both kept as strings
 * with getters only.
 */
package com.drarotor.bean.http.result;

import java.util.List;

/**
 * 广告图片列表
 */
public class AdvImageResult extends BasicHttpResult {
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String adv_img;
        private String store_id;

        public String getAdv_img() {
            return adv_img;
        }

        public String getStore_id() {
            return store_id;
        }
    }
}
