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
    }
}
