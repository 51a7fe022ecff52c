/*
 * Holds a parcel tracking query result: reason explains a failed query, and result holds the
 * time-stamped tracking records. Unlike the other results here, it does not extend
 * BasicHttpResult, so it carries only these two fields.
 */
package com.drarotor.bean.http.result;

import java.util.List;

/**
 * 快递查询结果
 */
public class LogisticsBean {
    private String reason;//查询失败的原因
    private ResultBean result;

    public String getReason() {
        return reason;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<ListBean> list;//物流跟踪记录

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String datetime;//时间
            private String remark;//物流信息

            public String getDatetime() {
                return datetime;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
