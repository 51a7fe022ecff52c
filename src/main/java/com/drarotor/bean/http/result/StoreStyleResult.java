/*
 * Gson-mapped reply listing store types, each an sc_id number with an sc_name label;
 * ChangeStoreStyleDialog shows the labels and returns the chosen pair.
 */
package com.drarotor.bean.http.result;

import java.util.List;

/**
 * 商家入驻可选的店铺类型
 */
public class StoreStyleResult extends BasicHttpResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int sc_id;
        private String sc_name;

        public int getSc_id() {
            return sc_id;
        }

        public String getSc_name() {
            return sc_name;
        }
    }
}
