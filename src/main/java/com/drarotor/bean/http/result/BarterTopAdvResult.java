/*
 * Parsed reply holding a list of top advertisements, each pairing an adv_img string with a
 * store_id. The list is null until setTopadv runs, and getTopadv returns it unchanged.
 */
package com.drarotor.bean.http.result;

import java.util.List;

public class BarterTopAdvResult extends BasicHttpResult {

    private List<TopadvBean> topadv;

    public List<TopadvBean> getTopadv() {
        return topadv;
    }

    public void setTopadv(List<TopadvBean> topadv) {
        this.topadv = topadv;
    }

    /**
     * Both fields are Strings, so store_id must be compared with equals, not ==.
     */
    public static class TopadvBean {
        private String adv_img;
        private String store_id;

        public String getAdv_img() {
            return adv_img;
        }

        public void setAdv_img(String adv_img) {
            this.adv_img = adv_img;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }
    }
}
