/*
 * Reply bean whose datas field is one plain string.
 */
package com.drarotor.bean.http.result;

/**
 * datas 为字符串的返回（支付宝订单串、银联交易流水号）
 */
public class StrDatasResult extends BasicHttpResult {
    private String datas;

    public String getDatas() {
        return datas;
    }
}
