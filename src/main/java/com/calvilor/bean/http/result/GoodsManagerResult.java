/*
 * Gson target for the merchant's product list reply. Each DataBean is one product row, and all of
 * its values, including prices, stock and state codes, are held as strings.
 */
package com.calvilor.bean.http.result;

import java.util.List;

/**
 * 商家商品列表
 */
public class GoodsManagerResult extends BasicHttpResult {
    /**
     * Left null when the reply has no data field.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Field names must match the reply's keys exactly, since Gson maps by field name. State and
     * verify codes compare as text, for example "1" rather than 1.
     */
    public static class DataBean {
        private String goods_id;//商品编号
        private String goods_name;
        private String goods_image;
        private String goods_price;//价格
        private String integral_price;//积分
        private String spread_line;//赠送积分
        private String extension;//分享额度
        private String goods_storage;//库存
        private String goods_state;//商品状态：1 出售中，0 仓库中，10 违规
        private String goods_verify;//审核状态：10 审核中

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getIntegral_price() {
            return integral_price;
        }

        public String getSpread_line() {
            return spread_line;
        }

        public String getExtension() {
            return extension;
        }

        public String getGoods_storage() {
            return goods_storage;
        }

        public String getGoods_state() {
            return goods_state;
        }

        public String getGoods_verify() {
            return goods_verify;
        }
    }
}
