/*
 * Reply whose datas is a list of voucher records rather than a single object. Each DatasBean holds
 * ids, member names, a points value, a type, dates, a flag and a status, all as strings except
 * member_truename. The list is null until setDatas runs, and its getter returns the stored list
 * itself.
 */
package com.drarotor.bean.http.result;

import java.util.List;

public class MyIntegralVoucher  extends BasicHttpResult {

    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * Accessors for the first four fields appear before the field declarations, which Java allows
     * because fields belong to the whole class.
     */
    public static class DatasBean {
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

        /**
         * Typed Object, so the value may be of any type or null. Callers need an instanceof check
         * or String.valueOf before showing it, and String.valueOf of null gives the text null.
         */
        public Object getMember_truename() {
            return member_truename;
        }

        public void setMember_truename(Object member_truename) {
            this.member_truename = member_truename;
        }

        public String getPoyint() {
            return poyint;
        }

        public void setPoyint(String poyint) {
            this.poyint = poyint;
        }

        private String vourchid;
        private String member_name;
        private Object member_truename;
        private String poyint;
        private String vourch_type;
        /**
         * rtudate, add_time and end_time are unparsed text. Comparing two of them as strings
         * orders them correctly only when both share one fixed-width format.
         */
        private String rtudate;
        private String add_time;
        private String end_time;
        private String vourch_flag;
        private String vourch_status;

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
