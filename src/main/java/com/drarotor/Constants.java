package com.drarotor;

import com.tencent.mm.sdk.openapi.IWXAPI;

/**
 * 全局常量
 */
public class Constants {
    //微信接口
    public static IWXAPI wx_api;
}
