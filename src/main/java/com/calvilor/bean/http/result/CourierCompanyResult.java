/*
 * Gson target for the courier list reply: data is an array of entries, each pairing a courier code
 * with its display name.
 */
package com.calvilor.bean.http.result;

import java.util.List;

/**
 * 快递公司列表
 */
public class CourierCompanyResult extends BasicHttpResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String e_code;//快递公司代码
        private String e_name;//快递公司名称

        public String getE_code() {
            return e_code;
        }

        public String getE_name() {
            return e_name;
        }
    }
}
