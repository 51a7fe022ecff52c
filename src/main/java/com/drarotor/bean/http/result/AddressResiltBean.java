/*
 * Returns areas as a flat list; the province, city and district tree is rebuilt by matching ids.
 */
package com.drarotor.bean.http.result;

import java.util.List;

/**
 * 地区列表（省、市、区按上级编号连接）
 */
public class AddressResiltBean extends BasicHttpResult {
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private int area_id;
        private String area_name;
        /**
         * To list a province's cities, keep the entries whose area_parent_id equals that
         * province's area_id, then repeat one level down for districts.
         */
        private int area_parent_id;//上级地区编号，顶级为 0

        public int getArea_id() {
            return area_id;
        }

        public String getArea_name() {
            return area_name;
        }

        public int getArea_parent_id() {
            return area_parent_id;
        }
    }
}
