/*
 * Holds an HTTP result that adds a list of voucher records to the fields it inherits from
 * BasicHttpResult. Each record is a plain mutable bean with a getter and a setter per field, plus
 * a client-side selection flag.
 */
package com.drarotor.bean.http.result;

import java.util.List;

public class VouchersListBean extends BasicHttpResult {

    /**
     * Stays null until setDatas is called, so callers must check for null before iterating.
     */
    private List<VouchersBean> datas;


    /**
     * Returns the stored list reference itself, so a caller that changes the list also changes
     * this bean's contents.
     */
    public List<VouchersBean> getDatas() {
        return datas;
    }

    public void setDatas(List<VouchersBean> datas) {
        this.datas = datas;
    }

    /**
     * Static, so records can be created and used without an enclosing VouchersListBean instance.
     */
    public static class VouchersBean {
        private String vourchid;
        private String member_name;
        private String member_truename;
        /**
         * As a primitive int it defaults to 0 when never set, so an explicit 0 cannot be told
         * apart from a missing value.
         */
        private int poyint;
        private String vourch_type;
        private String rtudate;
        /**
         * Time values are kept as raw strings, and nothing here parses or checks them, so any
         * ordering or date arithmetic must parse them first.
         */
        private String add_time;
        private String end_time;
        private String vourch_flag;
        private String vourch_status;
        /**
         * Defaults to false. The accessors isSelect and setSelect follow the JavaBeans naming for
         * a boolean property called "select".
         */
        private boolean isSelect;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getVourchid() {
            return vourchid;
        }

        public void setVourchid(String vourchid) {
            this.vourchid = vourchid;
        }

        public String getMember_name() {
            return member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }

        public String getMember_truename() {
            return member_truename;
        }

        public void setMember_truename(String member_truename) {
            this.member_truename = member_truename;
        }

        public int getPoyint() {
            return poyint;
        }

        public void setPoyint(int poyint) {
            this.poyint = poyint;
        }

        public String getVourch_type() {
            return vourch_type;
        }

        public void setVourch_type(String vourch_type) {
            this.vourch_type = vourch_type;
        }

        public String getRtudate() {
            return rtudate;
        }

        public void setRtudate(String rtudate) {
            this.rtudate = rtudate;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getVourch_flag() {
            return vourch_flag;
        }

        public void setVourch_flag(String vourch_flag) {
            this.vourch_flag = vourch_flag;
        }

        public String getVourch_status() {
            return vourch_status;
        }

        public void setVourch_status(String vourch_status) {
            this.vourch_status = vourch_status;
        }


    }
}
