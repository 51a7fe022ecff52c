/*
 * Reply for a store-ad screen holding two independent lists, topadv and middleadv, each made of
 * adv_img and store_id pairs. Either list is null until its setter runs.
 */
package com.drarotor.bean.http.result;

import java.util.List;

public class PhysicalStoreAdverResult extends BasicHttpResult{

    private List<TopadvBean> topadv;
    private List<MiddleadvBean> middleadv;

    public List<TopadvBean> getTopadv() {
        return topadv;
    }

    public void setTopadv(List<TopadvBean> topadv) {
        this.topadv = topadv;
    }

    public List<MiddleadvBean> getMiddleadv() {
        return middleadv;
    }

    public void setMiddleadv(List<MiddleadvBean> middleadv) {
        this.middleadv = middleadv;
    }

    /**
     * Has the same fields as BarterTopAdvResult.TopadvBean and MiddleadvBean, yet each is its own
     * type. A list of one therefore cannot be assigned to a field of another without copying each
     * element.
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

    /**
     * A separate class from TopadvBean here, so the two lists cannot hold each other's element
     * objects.
     */
    public static class MiddleadvBean {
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
