/*
 * Holds the member's recharge history. Each record has its time, amount and payment method as
 * strings. It extends BasicHttpResult like the other result classes.
 */
package com.drarotor.bean.http.result;

import java.util.List;

/**
 * 充值明细
 */
public class RechargeDetailBean extends BasicHttpResult {
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String pdr_add_time;//充值时间
        private String pdr_amount;//充值金额
        private String pdr_payment_name;//支付方式

        public String getPdr_add_time() {
            return pdr_add_time;
        }

        public String getPdr_amount() {
            return pdr_amount;
        }

        public String getPdr_payment_name() {
            return pdr_payment_name;
        }
    }
}
