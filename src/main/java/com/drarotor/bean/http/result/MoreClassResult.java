/*
 * Holds the category page data: a three-level category tree plus ad images. Each first-level entry
 * lists its second-level entries in data, and each of those lists its third-level entries in its
 * own data. Only the third level carries gc_id, so the upper levels are identified by name alone.
 */
package com.drarotor.bean.http.result;

import java.util.List;

/**
 * 商品分类（三级）和分类页广告
 */
public class MoreClassResult extends BasicHttpResult {
    private List<ClasslistBean> classlist;//一级分类
    private List<ImgBean> img;//广告图

    public List<ClasslistBean> getClasslist() {
        return classlist;
    }

    public List<ImgBean> getImg() {
        return img;
    }

    public static class ClasslistBean {
        private String gc_name;
        private List<DataBeanX> data;//二级分类

        public String getGc_name() {
            return gc_name;
        }

        public List<DataBeanX> getData() {
            return data;
        }

        /**
         * The second level. Its data field holds DataBean entries, not DataBeanX, even though the
         * field name is the same.
         */
        public static class DataBeanX {
            private String gc_name;
            private List<DataBean> data;//三级分类

            public String getGc_name() {
                return gc_name;
            }

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {
                private String gc_id;
                private String gc_name;

                public String getGc_id() {
                    return gc_id;
                }

                public String getGc_name() {
                    return gc_name;
                }
            }
        }
    }

    /**
     * An ad entry that holds only an image address.
     */
    public static class ImgBean {
        private String adv_img;

        public String getAdv_img() {
            return adv_img;
        }
    }
}
