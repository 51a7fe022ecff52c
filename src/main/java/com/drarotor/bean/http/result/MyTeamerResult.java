/*
 * Holds a list of the member's team members, each with an id, name, avatar and registration time.
 * All of these are kept as strings and read only through getters.
 */
package com.drarotor.bean.http.result;

import java.util.List;

/**
 * 我的团队成员
 */
public class MyTeamerResult extends BasicHttpResult {
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String member_id;
        private String member_name;
        private String member_avatar;
        private String member_time;//注册时间

        public String getMember_id() {
            return member_id;
        }

        public String getMember_name() {
            return member_name;
        }

        public String getMember_avatar() {
            return member_avatar;
        }

        public String getMember_time() {
            return member_time;
        }
    }
}
