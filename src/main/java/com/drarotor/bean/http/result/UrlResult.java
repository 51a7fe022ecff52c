/*
 * Reply bean with two string fields read through getters; either stays null when its JSON key is
 * absent.
 */
package com.drarotor.bean.http.result;

/**
 * 登录前取得的站点名称和接口地址
 */
public class UrlResult extends BasicHttpResult {
    private String sysname;
    private String sysurl;

    public String getSysname() {
        return sysname;
    }

    public String getSysurl() {
        return sysurl;
    }
}
