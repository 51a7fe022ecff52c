package com.drarotor.activity;

/**
 * 会员类型
 */
public class MemeberTypeClass {

    // 静态实例
    private static MemeberTypeClass memberTypeClass = new MemeberTypeClass();

}
