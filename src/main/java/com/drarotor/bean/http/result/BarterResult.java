/*
 * Carries the flea-market home page in three separate lists: a category menu, per-category
 * recommendations and a general goods list. Each ClassdetailsBean nests its own goods using
 * GoodslistBean, the same item type as the top-level goods list, so one binding routine can render
 * both. Every field has only a getter.
 */
package com.drarotor.bean.http.result;

import java.util.List;

/**
 * 跳蚤市场首页：分类菜单、分类推荐和商品
 */
public class BarterResult extends BasicHttpResult {
    private List<ClassdetailsBean> classdetails;//分类推荐
    private List<ClasslistBean> classlist;//分类菜单
    private List<GoodslistBean> goodslist;//商品

    public List<ClassdetailsBean> getClassdetails() {
        return classdetails;
    }

    public List<ClasslistBean> getClasslist() {
        return classlist;
    }

    public List<GoodslistBean> getGoodslist() {
        return goodslist;
    }

    public static class ClassdetailsBean {
        private String gc_id;
        private String gc_name;
        /**
         * Reuses GoodslistBean, so each recommended category carries its items directly rather
         * than by id.
         */
        private List<GoodslistBean> goods;//分类下的商品

        public String getGc_id() {
            return gc_id;
        }

        public String getGc_name() {
            return gc_name;
        }

        public List<GoodslistBean> getGoods() {
            return goods;
        }
    }

    public static class ClasslistBean {
        private String gc_id;
        private String gc_name;
        private String gc_image;//分类图标

        public String getGc_id() {
            return gc_id;
        }

        public String getGc_name() {
            return gc_name;
        }

        public String getGc_image() {
            return gc_image;
        }
    }

    public static class GoodslistBean {
        private String goods_id;
        private String goods_name;
        private String goods_image;
        private String gc_name;//分类名称
        /**
         * Kept as a string, unlike the numeric prices in GoodsDesDataBean.
         */
        private String goods_store_price;//积分价格

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public String getGc_name() {
            return gc_name;
        }

        public String getGoods_store_price() {
            return goods_store_price;
        }
    }
}
