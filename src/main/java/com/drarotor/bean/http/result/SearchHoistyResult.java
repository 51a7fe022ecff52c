/*
 * Holds the hot search words and the member's own search history as two plain string lists inside
 * a single data object.
 */
package com.drarotor.bean.http.result;

import java.util.List;

/**
 * 热门搜索和会员的搜索历史
 */
public class SearchHoistyResult extends BasicHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> hot_search;//热搜词
        private List<String> user_search;//会员的搜索历史

        public List<String> getHot_search() {
            return hot_search;
        }

        public List<String> getUser_search() {
            return user_search;
        }
    }
}
