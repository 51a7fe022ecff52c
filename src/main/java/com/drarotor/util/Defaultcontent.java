/*
 * The fields are mutable public statics, so any caller that assigns one changes the default for
 * every later reader.
 */
package com.drarotor.util;

/**
 * 默认分享内容
 */
public class Defaultcontent {
    public static String title = "积分商城";
    public static String text = "购物赚积分，积分当钱花";
    public static String imageurl = "https://shop.example/appapi/images/share_logo.png";
}
