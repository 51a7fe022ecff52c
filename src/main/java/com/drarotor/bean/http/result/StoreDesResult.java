/*
 * Store profile reply holding avatar, name, banner images, grade, description, contact details,
 * baidu_lng and baidu_lat coordinates, address text and a list of GoodsDetail records. Fields and
 * accessors are interleaved. Every value is returned exactly as set, and anything never set is
 * null.
 */
package com.drarotor.bean.http.result;

import com.drarotor.bean.GoodsDetail;

import java.util.List;

public class StoreDesResult extends BasicHttpResult {
    private String store_avatar;// 商家头像
    private String store_name;// 商家名称
    private List<String> store_banner;// 横幅

    /**
     * Text grade held beside the int grade_id; the two are set separately, and nothing ties one to
     * the other.
     */
    private String store_grade;//店铺星级

    public String getStore_grade() {
        return store_grade;
    }

    public int getGrade_id() {
        return grade_id;
    }

    public void setStore_grade(String store_grade) {
        this.store_grade = store_grade;
    }

    public void setGrade_id(int grade_id) {
        this.grade_id = grade_id;
    }

    /**
     * Declared after its getter and setter, which Java permits; as a primitive int it reads 0
     * until set.
     */
    private int grade_id;
    private String store_description;

    private String store_qq; //商家QQ 
    private String store_phone;// 商家手机号
    /**
     * Coordinates are kept as text. A map view needs Double.parseDouble on each, which throws on
     * null or empty input, so check first.
     */
    private String baidu_lng;// 百度经度
    private String baidu_lat;// 百度纬度
    private String address_info;//地址信息

    public String getAddress_info() {
        return address_info;
    }

    public String getStore_qq() {
        return store_qq;
    }

    public String getStore_phone() {
        return store_phone;
    }

    public String getBaidu_lng() {
        return baidu_lng;
    }

    public String getBaidu_lat() {
        return baidu_lat;
    }

    public void setAddress_info(String address_info) {
        this.address_info = address_info;
    }

    public void setBaidu_lat(String baidu_lat) {
        this.baidu_lat = baidu_lat;
    }

    public void setBaidu_lng(String baidu_lng) {
        this.baidu_lng = baidu_lng;
    }

    public void setStore_phone(String store_phone) {
        this.store_phone = store_phone;
    }

    public void setStore_qq(String store_qq) {
        this.store_qq = store_qq;
    }

    public String getStore_avatar() {
        return store_avatar;
    }

    public void setStore_avatar(String store_avatar) {
        this.store_avatar = store_avatar;
    }

    public void setStore_banner(List<String> store_banner) {
        this.store_banner = store_banner;
    }

    /**
     * Returns the stored banner list itself; each element is one banner string.
     */
    public List<String> getStore_banner() {
        return  store_banner;
    }





    public String getStore_description() {
        return store_description;
    }

    public void setStore_description(String store_description) {
        this.store_description = store_description;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    /**
     * This store's goods list, which stays null until setDatas runs.
     */
    private List<GoodsDetail> datas;

    public List<GoodsDetail> getDatas() {
        return datas;
    }

    public void setDatas(List<GoodsDetail> datas) {
        this.datas = datas;
    }
}
