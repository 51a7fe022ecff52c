/*
 * Lists fund changes under datas. Each entry has an id, time, amount, remark and two status
 * fields, all strings.
 */
package com.drarotor.bean.http.result;

import java.util.List;

/**
 * 资金记录
 */
public class CapitalRecordResult extends BasicHttpResult {
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String logid;//记录编号
        /**
         * The only field with a setter, so a caller can replace the shown text while status1 keeps
         * the server's code.
         */
        private String status;//状态文字
        private String status1;//"0" 为进行中
        private String change_time;//变动时间
        /**
         * This is text, not a number, so it must be parsed before amounts are summed or compared.
         */
        private String user_money;//变动金额
        private String change_desc;//备注

        public String getLogid() {
            return logid;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus1() {
            return status1;
        }

        public String getChange_time() {
            return change_time;
        }

        public String getUser_money() {
            return user_money;
        }

        public String getChange_desc() {
            return change_desc;
        }
    }
}
