/*
 * Unlike the list results, datas here is a single object describing one release.
 */
package com.drarotor.bean.http.result;

/**
 * 版本检查
 */
public class CheckVersionResult extends BasicHttpResult {
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        /**
         * An int, so versions compare numerically: 12 is newer than 9, where a string comparison
         * would rank "9" above "12".
         */
        private int id;//版本号
        private String url;//下载地址
        private String update_desc;//更新说明
        private int is_forced;//1 为强制更新

        public int getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public String getUpdate_desc() {
            return update_desc;
        }

        public int getIs_forced() {
            return is_forced;
        }
    }
}
