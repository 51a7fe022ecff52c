/*
 * Holds settlement and borrowing payment records: the time, the other member, the points amount
 * and a status, all as strings. The amount must be parsed before it can be summed.
 */
package com.drarotor.bean.http.result;

import java.util.List;

/**
 * 结算消费、借用支付记录
 */
public class PaySettlementResult extends BasicHttpResult {
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String add_time;//时间
        private String member_name;//对方会员
        private String amount;//积分
        private String status;//状态

        public String getAdd_time() {
            return add_time;
        }

        public String getMember_name() {
            return member_name;
        }

        public String getAmount() {
            return amount;
        }

        public String getStatus() {
            return status;
        }
    }
}
