/*
 * Holds flea-market goods lists for the member's published, bought and sold items. Each entry
 * merges goods, order and buyer fields. The state is kept in two forms, a status text and a
 * numeric trad_status, and both have setters so either can be changed in place. Changing one does
 * not change the other, so update them together.
 */
package com.drarotor.bean.http.result;

import java.util.List;

/**
 * 跳蚤市场：我发布的、我买到的、我卖出的商品
 */
public class ReleaseGoodsResult extends BasicHttpResult {
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String goods_id;
        private String goods_name;
        private String goods_image;
        /**
         * The price arrives as a decimal string, so parse it before comparing or summing.
         */
        private String goods_store_price;//积分价格，如 "20.00"
        private String order_id;
        private String order_sn;//订单编号
        private String pay_sn;//支付单号
        /**
         * Kept as a string here, while the cart and order classes use an int goods_type.
         */
        private String goods_type;//商品类型
        private String payFlag;
        private String status;//订单状态文字
        private int trad_status;//交易状态：0 待付款，1 待发货，2 待收货，4 已取消
        private String reciver_name;//买家
        private String mob_phone;//联系电话
        private String address;//收货地址

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public String getGoods_store_price() {
            return goods_store_price;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getPay_sn() {
            return pay_sn;
        }

        public String getGoods_type() {
            return goods_type;
        }

        public String getPayFlag() {
            return payFlag;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getTrad_status() {
            return trad_status;
        }

        public void setTrad_status(int trad_status) {
            this.trad_status = trad_status;
        }

        public String getReciver_name() {
            return reciver_name;
        }

        public String getMob_phone() {
            return mob_phone;
        }

        public String getAddress() {
            return address;
        }
    }
}
