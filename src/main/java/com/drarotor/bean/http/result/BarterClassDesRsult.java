/*
 * Lists the goods of one flea-market category under datas. Each item carries an id, name, category
 * name, image address and points price, all as strings.
 */
package com.drarotor.bean.http.result;

import java.util.List;

/**
 * 跳蚤市场某一分类下的商品
 */
public class BarterClassDesRsult extends BasicHttpResult {
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String goods_id;
        private String goods_name;
        private String gc_name;//分类名称
        /**
         * Named image_url here, while BarterResult.GoodslistBean uses goods_image for the same
         * kind of value, so the two item types cannot be swapped.
         */
        private String image_url;//商品图片
        /**
         * Because it is a string, it is shown as sent and must be parsed before any arithmetic.
         */
        private String goods_store_price;//积分价格

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGc_name() {
            return gc_name;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getGoods_store_price() {
            return goods_store_price;
        }
    }
}
