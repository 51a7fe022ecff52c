/*
 * Carries one product's details as read-only fields. Names and ids are strings, cash price and
 * freight are doubles, and points values are ints. Stock is a string, and the images come as
 * lists. With no constructor or setters, values can come only from something that writes the
 * fields directly; any that are absent stay null or zero.
 */
package com.drarotor.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */
public class GoodsDesDataBean {
    private String goods_id;
    private String goods_name;
    private double goods_price;//价格
    private int integral_price;//积分
    private double goods_freight;//运费
    /**
     * Stock is text, so a caller must parse it before comparing it with a number.
     */
    private String goods_storage;//库存
    private int extension;//分享额度
    private int spread_line;//赠送积分
    private String area;//所在地区
    /**
     * The getter returns this same ArrayList, so a caller's changes to it show up in the bean.
     */
    private ArrayList<String> goods_image;//商品图片
    private List<String> detail_image;//详情图片
    private String store_id;
    private String store_name;
    private String store_avatar;
    private String store_grade;//店铺等级
    /**
     * The element type is Object, so callers must cast each recommendation.
     */
    private List<Object> recommend;//推荐商品

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public double getGoods_price() {
        return goods_price;
    }

    public int getIntegral_price() {
        return integral_price;
    }

    public double getGoods_freight() {
        return goods_freight;
    }

    public String getGoods_storage() {
        return goods_storage;
    }

    public int getExtension() {
        return extension;
    }

    public int getSpread_line() {
        return spread_line;
    }

    public String getArea() {
        return area;
    }

    public ArrayList<String> getGoods_image() {
        return goods_image;
    }

    public List<String> getDetail_image() {
        return detail_image;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getStore_avatar() {
        return store_avatar;
    }

    public String getStore_grade() {
        return store_grade;
    }

    public List<Object> getRecommend() {
        return recommend;
    }
}
