/*
 * Holds a list of the member's inquiries: the asker's name and avatar, the question and when it
 * was asked, and the reply with its time.
 */
package com.drarotor.bean.http.result;

import java.util.List;

/**
 * 咨询列表
 */
public class MyInquiryResult extends BasicHttpResult {
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String consult_id;//咨询编号
        private String member_name;
        private String member_avatar;
        private String consult_content;//咨询内容
        private String consult_addtime;//咨询时间
        private String consult_reply;//回复内容，未回复时为空串
        /**
         * Read this together with consult_reply. When the reply is an empty string, the inquiry
         * has no answer and this time carries no reply moment.
         */
        private String consult_reply_time;//回复时间

        public String getConsult_id() {
            return consult_id;
        }

        public String getMember_name() {
            return member_name;
        }

        public String getMember_avatar() {
            return member_avatar;
        }

        public String getConsult_content() {
            return consult_content;
        }

        public String getConsult_addtime() {
            return consult_addtime;
        }

        public String getConsult_reply() {
            return consult_reply;
        }

        public String getConsult_reply_time() {
            return consult_reply_time;
        }
    }
}
