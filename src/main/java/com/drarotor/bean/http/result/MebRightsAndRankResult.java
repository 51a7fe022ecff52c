/*
 * Holds a list of member ranks, each pairing a rank name with the text that describes its rights.
 * Both values are plain strings read only through getters.
 */
package com.drarotor.bean.http.result;

import java.util.List;

/**
 * 会员等级及权限
 */
public class MebRightsAndRankResult extends BasicHttpResult {
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String rank_name;//等级名称
        private String rank_rights;//权限说明

        public String getRank_name() {
            return rank_name;
        }

        public String getRank_rights() {
            return rank_rights;
        }
    }
}
