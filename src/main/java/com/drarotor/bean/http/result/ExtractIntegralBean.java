/*
 * Lists points withdrawals under datas; each entry holds only a time and an amount, both strings
 * with getters only.
 */
package com.drarotor.bean.http.result;

import java.util.List;

/**
 * 积分提取明细
 */
public class ExtractIntegralBean extends BasicHttpResult {
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String add_time;//时间
        private String amount;//积分

        public String getAdd_time() {
            return add_time;
        }

        public String getAmount() {
            return amount;
        }
    }
}
