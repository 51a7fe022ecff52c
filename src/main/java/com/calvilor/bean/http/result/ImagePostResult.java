/*
 * Upload reply: one string data field beside the inherited code and prompt.
 */
package com.calvilor.bean.http.result;

/**
 * 商品详情图片上传返回，data 为上传后的图片地址串
 */
public class ImagePostResult extends BasicHttpResult {
    private String data;

    public String getData() {
        return data;
    }
}
