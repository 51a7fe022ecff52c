/*
 * Holds a list of member notices, each with a title, a publish time and the web address of the
 * full notice. The notice body is not part of this data, only its address.
 */
package com.drarotor.bean.http.result;

import java.util.List;

/**
 * 会员公告列表
 */
public class MemberNoticResult extends BasicHttpResult {
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String article_title;//标题
        private String article_time;//发布时间
        private String article_url;//公告网页地址

        public String getArticle_title() {
            return article_title;
        }

        public String getArticle_time() {
            return article_time;
        }

        public String getArticle_url() {
            return article_url;
        }
    }
}
