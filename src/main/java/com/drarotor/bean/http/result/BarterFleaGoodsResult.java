/*
 * Holds one parsed flea-market goods reply. On top of BasicHttpResult it adds a goods record, an
 * address record, description images, an untyped consult list and a list of other goods. Every
 * field starts as null and is filled only through its setter. Each getter hands back exactly the
 * object that was stored, so a list read here is shared with whoever else holds it. Prices, counts
 * and ids stay strings throughout, so any arithmetic needs parsing first.
 */
package com.drarotor.bean.http.result;

import java.util.List;

public class BarterFleaGoodsResult extends BasicHttpResult {
    /**
     * Single goods record; it is null until setGoodsInfo runs, so readers must check for null
     * before using it.
     */
    private GoodsInfoBean goodsInfo;
    /**
     * 地址详情
     */
    private OrderGeneratedResult.DatasBean.InfoBean.AddressBean addressInfo;
    /**
     * Each DescImageBean carries only image_goods, so this list is in effect an ordered list of
     * image strings.
     */
    private List<DescImageBean> descImage;
    /**
     * Wildcard element type: nothing but null can be added through this reference, and readers get
     * elements back as Object, so any use needs a cast or an instanceof check.
     */
    private List<?> consultList;
    private List<OthersGoodsBean> othersGoods;

    public GoodsInfoBean getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(GoodsInfoBean goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    /**
     * Uses the address type nested inside OrderGeneratedResult, so a change to that nested class
     * changes what this result can hold.
     */
    public OrderGeneratedResult.DatasBean.InfoBean.AddressBean getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(OrderGeneratedResult.DatasBean.InfoBean.AddressBean addressInfo) {
        this.addressInfo = addressInfo;
    }

    /**
     * Returns the stored reference, not a copy, so adding or removing images through it alters
     * this result.
     */
    public List<DescImageBean> getDescImage() {
        return descImage;
    }

    public void setDescImage(List<DescImageBean> descImage) {
        this.descImage = descImage;
    }

    public List<?> getConsultList() {
        return consultList;
    }

    public void setConsultList(List<?> consultList) {
        this.consultList = consultList;
    }

    public List<OthersGoodsBean> getOthersGoods() {
        return othersGoods;
    }

    public void setOthersGoods(List<OthersGoodsBean> othersGoods) {
        this.othersGoods = othersGoods;
    }




    /**
     * Goods record for one flea item. The sample below shows values such as goods_store_price
     * 20.00 and goods_click 0, yet both are held as strings. A caller that sorts or sums must
     * parse them first; for example, Double.parseDouble of the price text 20.00 gives 20.0.
     */
    public static class GoodsInfoBean {

        /**
         * flea_quality : 九成新
         * goods_id : 100003
         * goods_name : htes
         * gc_name : 二手服饰
         * goods_store_price : 20.00
         * flea_area_name : 中国/广西壮族自治区/钦州市
         * goods_body : 物品描述
         * goods_click : 0
         * goods_image: 商品图片
         */
        private String flea_quality;
        private String goods_id;
        private String goods_name;
        private String gc_name;
        private String goods_store_price;
        private String flea_area_name;
        private String goods_body;
        private String goods_click;
        private String goods_image;
        /**
         * Neither goods_qty nor is_paypwd appears in the sample above; goods_qty stays a string
         * like the other numbers.
         */
        private String goods_qty;
        /**
         * Primitive int, so it reads 0 when nothing was ever set; the matching field in
         * BarterGoodsDetailResult.GoodsInfoBean is a String and reads null instead.
         */
        private int is_paypwd;

        public String getGoods_qty() {
            return goods_qty;
        }

        public void setGoods_qty(String goods_qty) {
            this.goods_qty = goods_qty;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGc_name() {
            return gc_name;
        }

        public void setGc_name(String gc_name) {
            this.gc_name = gc_name;
        }

        public String getGoods_store_price() {
            return goods_store_price;
        }

        public void setGoods_store_price(String goods_store_price) {
            this.goods_store_price = goods_store_price;
        }

        public String getGoods_body() {
            return goods_body;
        }

        public void setGoods_body(String goods_body) {
            this.goods_body = goods_body;
        }

        public String getGoods_click() {
            return goods_click;
        }

        public void setGoods_click(String goods_click) {
            this.goods_click = goods_click;
        }

        public String getFlea_area_name() {
            return flea_area_name;
        }

        public void setFlea_area_name(String flea_area_name) {
            this.flea_area_name = flea_area_name;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public String getFlea_quality() {
            return flea_quality;
        }

        public void setFlea_quality(String flea_quality) {
            this.flea_quality = flea_quality;
        }

        public int getIs_paypwd() {
            return is_paypwd;
        }

        public void setIs_paypwd(int is_paypwd) {
            this.is_paypwd = is_paypwd;
        }


    }

    /**
     * One description image; its only field, image_goods, is returned unchanged by its getter.
     */
    public static class DescImageBean {
        private String image_goods;

        public String getImage_goods() {
            return image_goods;
        }

        public void setImage_goods(String image_goods) {
            this.image_goods = image_goods;
        }
    }

    /**
     * Short record for each othersGoods entry, with a subset of GoodsInfoBean's fields. It is a
     * separate type from BarterGoodsDetailResult.OthersGoodsBean despite having identical fields,
     * so values cannot be passed between the two without copying.
     */
    public static class OthersGoodsBean {
        /**
         * goods_id : 100003
         * goods_name : htes
         * gc_name : 二手服饰
         * goods_store_price : 20.00
         * goods_image
         */

        private String goods_id;
        private String goods_name;
        private String gc_name;
        private String goods_store_price;
        private String goods_image;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGc_name() {
            return gc_name;
        }

        public void setGc_name(String gc_name) {
            this.gc_name = gc_name;
        }

        public String getGoods_store_price() {
            return goods_store_price;
        }

        public void setGoods_store_price(String goods_store_price) {
            this.goods_store_price = goods_store_price;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }
    }
}
