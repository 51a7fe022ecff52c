/*
 * Holds the detail of one order: a single datas object with the consignee, the delivery address
 * and phone, the delivery method, the payment method, the invoice text, the shipping fee and the
 * order time. Every field is read only through getters.
 */
package com.drarotor.bean.http.result;

/**
 * 订单详情
 */
public class GetOrderDesResult extends BasicHttpResult {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String reciver_name;//收货人
        private ReciverInfoBean reciver_info;//收货信息
        private String express;//配送方式
        private String pay_type;//支付方式
        private String invoice_info;//发票信息
        /**
         * The shipping fee is a double, so it carries binary rounding. Format it for display
         * rather than comparing it exactly.
         */
        private double shipping_fee;//运费
        private String add_time;//下单时间

        public String getReciver_name() {
            return reciver_name;
        }

        public ReciverInfoBean getReciver_info() {
            return reciver_info;
        }

        public String getExpress() {
            return express;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getInvoice_info() {
            return invoice_info;
        }

        public double getShipping_fee() {
            return shipping_fee;
        }

        public String getAdd_time() {
            return add_time;
        }

        public static class ReciverInfoBean {
            private String address;
            private String phone;

            public String getAddress() {
                return address;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
