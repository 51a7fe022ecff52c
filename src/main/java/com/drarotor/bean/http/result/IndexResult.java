/*
 * Holds the home page data: the top carousel ads, the middle ads, the life categories and the
 * pay-zone ad. The two ad lists share the same pair of image and goods id but are kept as separate
 * classes. The pay-zone entry is a single object rather than a list, and it carries a search
 * keyword instead of a goods id.
 */
package com.drarotor.bean.http.result;

import java.util.List;

/**
 * 首页广告、生活分类和支付专区
 */
public class IndexResult extends BasicHttpResult {
    private List<TopadvBean> topadv;//顶部轮播广告
    private List<MiddleadvBean> middleadv;//中部广告
    private List<MiddleclassBean> middleclass;//生活分类
    private PayposBean paypos;//支付专区广告

    public List<TopadvBean> getTopadv() {
        return topadv;
    }

    public List<MiddleadvBean> getMiddleadv() {
        return middleadv;
    }

    public List<MiddleclassBean> getMiddleclass() {
        return middleclass;
    }

    public PayposBean getPaypos() {
        return paypos;
    }

    /**
     * A carousel entry: an image plus the goods id it points to.
     */
    public static class TopadvBean {
        private String adv_img;
        /**
         * Id of the goods item this banner is tied to.
         */
        private String goods_id;

        public String getAdv_img() {
            return adv_img;
        }

        public String getGoods_id() {
            return goods_id;
        }
    }

    public static class MiddleadvBean {
        private String adv_img;
        private String goods_id;

        public String getAdv_img() {
            return adv_img;
        }

        public String getGoods_id() {
            return goods_id;
        }
    }

    public static class MiddleclassBean {
        private String class_id;//分类编号
        private String class_name;//分类名称
        private String class_img;//分类图片

        public String getClass_id() {
            return class_id;
        }

        public String getClass_name() {
            return class_name;
        }

        public String getClass_img() {
            return class_img;
        }
    }

    public static class PayposBean {
        private String adv_img;
        /**
         * Search keyword paired with the ad. This entry has no goods id.
         */
        private String keys;//搜索关键字

        public String getAdv_img() {
            return adv_img;
        }

        public String getKeys() {
            return keys;
        }
    }
}
