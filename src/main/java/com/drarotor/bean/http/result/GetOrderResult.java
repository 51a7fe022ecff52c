/*
 * Holds a list of orders, each with its goods lines, and serves both physical and virtual orders.
 * Besides the raw getters, each order derives a total item count from its goods. It also turns the
 * numeric order_state into a display label. The physical and virtual label methods read the same
 * field through different tables, so the caller must pick the one that matches the kind of order.
 */
package com.drarotor.bean.http.result;

import java.util.List;

/**
 * 订单列表（实物订单和虚拟订单共用）
 */
public class GetOrderResult extends BasicHttpResult {
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String order_id;
        private String order_sn;//订单编号
        private String pay_sn;//支付单号
        private int order_state;//订单状态：0 已取消，10 待付款，20 待发货（虚拟订单为已付款），30 已发货，40 已完成
        private double order_amount;//订单金额
        private int integral_amount;//订单积分
        private int goods_type;//商品类型
        private String easem_name;//卖家环信账号
        private String shipping_code;//物流单号
        private String e_name;//快递公司名称
        private String e_code;//快递公司编码
        private List<GoodsBean> goods;

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getPay_sn() {
            return pay_sn;
        }

        public int getOrder_state() {
            return order_state;
        }

        public double getOrder_amount() {
            return order_amount;
        }

        public int getIntegral_amount() {
            return integral_amount;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public String getEasem_name() {
            return easem_name;
        }

        public String getShipping_code() {
            return shipping_code;
        }

        public String getE_name() {
            return e_name;
        }

        public String getE_code() {
            return e_code;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        /**
         * 商品总件数
         */
        public int getGoodsCount() {
            // Sums goods_num over every line rather than counting the lines: two lines with
            // quantities 2 and 3 give 5. An empty list gives 0. goods is iterated directly, so it
            // must have been set first.
            int count = 0;
            for (GoodsBean goodsBean : goods) {
                count += goodsBean.getGoods_num();
            }
            return count;
        }

        /**
         * 实物订单的状态文字
         */
        public String getOrderState() {
            // Maps the state code to a physical-order label, where 20 reads as awaiting shipment.
            // Any code outside 0, 10, 20, 30 and 40 yields an empty string, so a blank label means
            // an unknown state.
            switch (order_state) {
                case 0:
                    return "已取消";
                case 10:
                    return "待付款";
                case 20:
                    return "待发货";
                case 30:
                    return "已发货";
                case 40:
                    return "交易完成";
                default:
                    return "";
            }
        }

        /**
         * 虚拟订单（商学院课程）的状态文字
         */
        public String getBusinessOrderState() {
            // Reads the same order_state field through a virtual-order table: 20 becomes paid
            // instead of awaiting shipment. There is no case for 30, so a virtual order with state
            // 30 shows an empty string.
            switch (order_state) {
                case 0:
                    return "已取消";
                case 10:
                    return "待付款";
                case 20:
                    return "已付款";
                case 40:
                    return "已完成";
                default:
                    return "";
            }
        }

        /**
         * One goods line of an order. Its goods_num is the quantity that getGoodsCount adds up.
         */
        public static class GoodsBean {
            private String goods_name;
            private String goods_image;
            private int goods_num;//数量
            private double goods_price;//单价
            private int integral_price;//积分单价
            private int spread_line;//分享额度
            private int extension;//推广额度

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public int getGoods_num() {
                return goods_num;
            }

            public double getGoods_price() {
                return goods_price;
            }

            public int getIntegral_price() {
                return integral_price;
            }

            public int getSpread_line() {
                return spread_line;
            }

            public int getExtension() {
                return extension;
            }
        }
    }
}
