/*
 * Holds a list of goods for search and category listings: id, name, image, price, points and the
 * two share-related amounts. HostGoodsInfoResult inherits this shape unchanged.
 */
package com.drarotor.bean.http.result;

import java.util.List;

/**
 * 商品列表（搜索、分类）
 */
public class GoodsInfoListResult extends BasicHttpResult {
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String goods_id;
        private String goods_name;
        private String goods_image;
        /**
         * Prices and points arrive as strings here, unlike the numeric fields of the cart and
         * order classes. Callers must parse them before doing any arithmetic.
         */
        private String goods_price;//价格，如 "0.00"
        private String integral_price;//积分，如 "0"
        private String extension;//分享额度
        private String spread_line;//赠送积分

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

        public String getExtension() {
            return extension;
        }

        public String getSpread_line() {
            return spread_line;
        }
    }
}
