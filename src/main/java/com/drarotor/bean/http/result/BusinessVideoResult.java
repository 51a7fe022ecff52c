/*
 * Lists business-school articles and videos under datas. Each entry has a title, summary, image
 * address and page address, all strings with getters only, so one list row can be filled from a
 * single entry.
 */
package com.drarotor.bean.http.result;

import java.util.List;

/**
 * 商学院文章、视频列表
 */
public class BusinessVideoResult extends BasicHttpResult {
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String article_title;//标题
        private String article_abstract;//摘要
        private String article_image;//图片
        private String url;//网页地址

        public String getArticle_title() {
            return article_title;
        }

        public String getArticle_abstract() {
            return article_abstract;
        }

        public String getArticle_image() {
            return article_image;
        }

        public String getUrl() {
            return url;
        }
    }
}
