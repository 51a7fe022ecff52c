/*
 * Gson-mapped reply for a member keyword search; the field names match the JSON keys directly, and
 * every member field, including member_id, is kept as a string.
 */
package com.drarotor.bean.http.result;

import java.util.List;

/**
 * 按关键字搜索到的会员
 */
public class TranserMemberResult extends BasicHttpResult {
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String member_id;
        private String member_name;//会员名
        private String rank_user;//会员等级

        public String getMember_id() {
            return member_id;
        }

        public String getMember_name() {
            return member_name;
        }

        public String getRank_user() {
            return rank_user;
        }
    }
}
