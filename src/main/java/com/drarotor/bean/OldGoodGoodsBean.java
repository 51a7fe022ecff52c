/*
 * Holds an OldGoodGoods entry: an int image value, a name, a detail text, a sell-type label and a
 * price, all set by the one constructor and changeable through setters.
 */
package com.drarotor.bean;

public class OldGoodGoodsBean {

    /**
     * Stored as an int, not as a URL string like GoodsDetail's image field.
     */
    private int image;
    private String oldGoodGoodsNmae;
    private String oldGoodGoodsDetail;
    private String oldGoodGoodsSellType;
    /**
     * A boxed Double, so it may be null; unboxing it into a double then throws a
     * NullPointerException.
     */
    private Double oldGoodGoodsPrice;

    public OldGoodGoodsBean(int image, String oldGoodGoodsNmae, String oldGoodGoodsDetail, String oldGoodGoodsSellType, Double oldGoodGoodsPrice) {
        this.image = image;
        this.oldGoodGoodsNmae = oldGoodGoodsNmae;
        this.oldGoodGoodsDetail = oldGoodGoodsDetail;
        this.oldGoodGoodsSellType = oldGoodGoodsSellType;
        this.oldGoodGoodsPrice = oldGoodGoodsPrice;
    }

    public String getOldGoodGoodsDetail() {
        return oldGoodGoodsDetail;
    }

    public void setOldGoodGoodsDetail(String oldGoodGoodsDetail) {
        this.oldGoodGoodsDetail = oldGoodGoodsDetail;
    }

    public String getOldGoodGoodsNmae() {
        return oldGoodGoodsNmae;
    }

    public String getOldGoodGoodsSellType() {
        return oldGoodGoodsSellType;
    }

    public Double getOldGoodGoodsPrice() {
        return oldGoodGoodsPrice;
    }

    public int getImage() {
        return image;
    }




    public void setOldGoodGoodsNmae(String oldGoodGoodsNmae) {
        this.oldGoodGoodsNmae = oldGoodGoodsNmae;
    }

    public void setOldGoodGoodsSellType(String oldGoodGoodsSellType) {
        this.oldGoodGoodsSellType = oldGoodGoodsSellType;
    }

    public void setOldGoodGoodsPrice(Double oldGoodGoodsPrice) {
        this.oldGoodGoodsPrice = oldGoodGoodsPrice;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
