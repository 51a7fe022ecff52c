/*
 * Holds a store's image string and name, both set by the constructor and replaceable through the
 * setters.
 */
package com.drarotor.bean;

public class Stroe {
    private String imgStr;//图片
    private String stroeName;//商店名字

    public Stroe(String imgStr, String stroeName) {
        this.imgStr = imgStr;
        this.stroeName = stroeName;
    }

    public String getImgStr() {
        return imgStr;
    }

    public void setImgStr(String imgStr) {
        this.imgStr = imgStr;
    }

    public String getStroeName() {
        return stroeName;
    }

    public void setStroeName(String stroeName) {
        this.stroeName = stroeName;
    }
}
