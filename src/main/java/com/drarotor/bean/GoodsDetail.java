/*
 * Holds one product line, either read from JSON by Gson or built in code, with its price, counts
 * and flags. SerializedName maps snake-case keys onto camel-case fields; fields without it are
 * matched by their own names. All state is plain mutable fields behind getters and setters.
 */
package com.drarotor.bean;

import com.google.gson.annotations.SerializedName;

public class GoodsDetail {
    @SerializedName("goods_id")
    private String id;//商品id
    @SerializedName("goods_name")
    private String name;//商品名字
    @SerializedName("goods_price")
    private double price;//商品价格
    @SerializedName("goods_image")
    private String imageUrl;//商品图片
    @SerializedName("is_own_shop")
    private int isOwnShop;//是否自营
    /**
     * Read from the integral_price key and kept as a whole number, unlike price.
     */
    @SerializedName("integral_price")
    private int integralPrice;
    @SerializedName("spread_line")
    private int spreadLine;
    /**
     * These carry no annotation, so Gson reads them from keys named exactly extension, priceFor,
     * num, is_virtual and goods_jingle.
     */
    private int extension;
    private double priceFor;//合计
    private int num;//数量
    private int is_virtual;//是否为虚拟物品
    private String goods_jingle;
    public int getIs_virtual() {
        return is_virtual;
    }

    public void setIs_virtual(int is_virtual) {
        this.is_virtual = is_virtual;
    }

    public String getGoods_jingle() {
        return goods_jingle;
    }

    public void setGoods_jingle(String goods_jingle) {
        this.goods_jingle = goods_jingle;
    }
    /**
     * Sets ten fields but leaves is_virtual at 0 and goods_jingle at null; set those afterwards
     * when needed. There is no no-argument constructor.
     */
    public GoodsDetail(String id, String name, double price, String imageUrl, int isOwnShop, int integralPrice, int spreadLine, int extension, double priceFor, int num) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.imageUrl = imageUrl;
        this.isOwnShop = isOwnShop;
        this.integralPrice = integralPrice;
        this.spreadLine = spreadLine;
        this.extension = extension;
        this.priceFor = priceFor;
        this.num = num;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getIsOwnShop() {
        return isOwnShop;
    }

    public void setIsOwnShop(int isOwnShop) {
        this.isOwnShop = isOwnShop;
    }

    public int getIntegralPrice() {
        return integralPrice;
    }

    public void setIntegralPrice(int integralPrice) {
        this.integralPrice = integralPrice;
    }

    public int getSpreadLine() {
        return spreadLine;
    }

    public void setSpreadLine(int spreadLine) {
        this.spreadLine = spreadLine;
    }

    public int getExtension() {
        return extension;
    }

    public void setExtension(int extension) {
        this.extension = extension;
    }

    /**
     * priceFor is stored as given and never computed from price and num here; calling setNum or
     * setPrice leaves it unchanged.
     */
    public double getPriceFor() {
        return priceFor;
    }

    public void setPriceFor(double priceFor) {
        this.priceFor = priceFor;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
