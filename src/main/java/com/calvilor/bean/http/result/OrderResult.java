/*
 * Gson target for the merchant's order list reply. Each order DataBean nests one ReciverInfoBean
 * holding the delivery phone and address, and a list of GoodsBean lines; all values are kept as
 * strings.
 */
package com.calvilor.bean.http.result;

import java.util.List;

/**
 * 商家订单列表
 */
public class OrderResult extends BasicHttpResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Field names, including reciver_info and easem_name, must match the reply's keys exactly,
     * because Gson maps by field name; renaming one leaves it null.
     */
    public static class DataBean {
        private String order_id;//订单编号
        /**
         * Compared as text, so a check for state 20 must use "20".
         */
        private String order_state;//订单状态：10 待付款，20 待发货，30 待收货，40 已完成
        private String buyer_name;//买家
        private String add_time;//下单时间
        private String easem_name;//买家环信账号
        private ReciverInfoBean reciver_info;//收货信息
        /**
         * One entry per product in the order; null if the reply omits the key.
         */
        private List<GoodsBean> goods;
        /**
         * shipping_code, e_code and e_name describe the shipment. e_code holds the same kind of
         * code as CourierCompanyResult.DataBean.
         */
        private String shipping_code;//快递单号
        private String e_code;//快递公司代码
        private String e_name;//快递公司名称

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_state() {
            return order_state;
        }

        public String getBuyer_name() {
            return buyer_name;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getEasem_name() {
            return easem_name;
        }

        public ReciverInfoBean getReciver_info() {
            return reciver_info;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public String getShipping_code() {
            return shipping_code;
        }

        public String getE_code() {
            return e_code;
        }

        public String getE_name() {
            return e_name;
        }

        public static class ReciverInfoBean {
            private String phone;
            private String address;

            public String getPhone() {
                return phone;
            }

            public String getAddress() {
                return address;
            }
        }

        /**
         * A product line inside one order. Its price and points fields mirror
         * GoodsManagerResult.DataBean, and goods_num adds the quantity.
         */
        public static class GoodsBean {
            private String goods_name;
            private String goods_image;
            private String goods_num;//数量
            private String goods_price;//价格
            private String integral_price;//积分
            private String spread_line;//赠送积分
            private String extension;//分享额度

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public String getGoods_num() {
                return goods_num;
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
        }
    }
}
