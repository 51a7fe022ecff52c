/*
 * Holds one parsed barter goods detail reply on top of BasicHttpResult. It carries a goods record
 * extended with publisher data, description images, a list typed as an empty class and a list of
 * other goods. Each field is null until its setter runs, and each getter returns the stored
 * reference unchanged. Compared with BarterFleaGoodsResult it has no address. Its goods record
 * adds publisher name, avatar, easem account fields and replay_day, and it keeps is_paypwd as a
 * String.
 */
package com.drarotor.bean.http.result;

import java.util.List;

public class BarterGoodsDetailResult extends BasicHttpResult {


    /**
     * Null until setGoodsInfo runs; callers reading publisher fields must check it first.
     */
    private GoodsInfoBean goodsInfo;
    /**
     * 描述
     */
    private List<DescImage> descImage;
    /**
     * 轮播
     */
    private List<ConsultList> consultList;
    /**
     * 热点
     */
    private List<OthersGoodsBean> othersGoods;

    /**
     * Returns the same list object that was set, so edits made through it show up in later reads.
     */
    public List<DescImage> getDescImage() {
        return descImage;
    }

    public void setDescImage(List<DescImage> descImage) {
        this.descImage = descImage;
    }

    /**
     * Elements are ConsultList instances, which declare no fields, so only the list's size and
     * whether it is null carry information.
     */
    public List<ConsultList> getConsultList() {
        return consultList;
    }

    public void setConsultList(List<ConsultList> consultList) {
        this.consultList = consultList;
    }

    public GoodsInfoBean getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(GoodsInfoBean goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public List<OthersGoodsBean> getOthersGoods() {
        return othersGoods;
    }

    public void setOthersGoods(List<OthersGoodsBean> othersGoods) {
        this.othersGoods = othersGoods;
    }

    /**
     * Same shape as BarterFleaGoodsResult.DescImageBean but an unrelated type; its one field,
     * image_goods, holds an image string.
     */
    public static class DescImage {
        private String image_goods;

        public String getImage_goods() {
            return image_goods;
        }

        public void setImage_goods(String image_goods) {
            this.image_goods = image_goods;
        }
    }

    /**
     * Declares no fields or methods, so an instance exposes nothing beyond the methods of Object.
     */
    public static class ConsultList{

    }

    /**
     * Entry of othersGoods with goods_id, goods_name, gc_name, price and image; it is kept
     * distinct from the BarterFleaGoodsResult type of the same name.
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

    /**
     * Goods record plus publisher details. The sample below lists only the goods keys; name,
     * member_avatar, is_paypwd, easem_name, easem_passwd, replay_day and goods_qty are extra
     * fields not shown in it.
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
         */
        // 发布人
        private String name;
        private String  member_avatar;
        /**
         * A String here, so an unset value reads null rather than the 0 of the int field in
         * BarterFleaGoodsResult; comparisons need equals against the expected text.
         */
        private String  is_paypwd;

        /**
         *  环信密码
         */
        private String easem_passwd;
        /**
         *  环信id
         */
        private String easem_name;

        /**
         * Stored and returned as raw text; nothing here parses it into a number or a date.
         */
        private String replay_day;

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
         * Not in the sample list; like the other counts it stays a string.
         */
        private String goods_qty;

        public void setGoods_qty(String goods_qty) {
            this.goods_qty = goods_qty;
        }

        public String getGoods_qty() {
            return goods_qty;
        }

        /**
         * Paired with getEasem_passwd. Both live in the goods record, so neither is reachable
         * until goodsInfo itself has been set.
         */
        public String getEasem_name() {
            return easem_name;
        }

        public void setEasem_name(String easem_name) {
            this.easem_name = easem_name;
        }

        public String getEasem_passwd() {
            return easem_passwd;
        }

        public void setEasem_passwd(String easem_passwd) {
            this.easem_passwd = easem_passwd;
        }

        public void setGoods_image(String goods_image) {
            this.goods_image = goods_image;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMember_avatar() {
            return member_avatar;
        }

        public String getIs_paypwd() {
            return is_paypwd;
        }

        public void setMember_avatar(String member_avatar) {
            this.member_avatar = member_avatar;
        }

        public void setIs_paypwd(String is_paypwd) {
            this.is_paypwd = is_paypwd;
        }

        public String getFlea_quality() {
            return flea_quality;
        }

        public void setFlea_quality(String flea_quality) {
            this.flea_quality = flea_quality;
        }

        public void setReplay_day(String replay_day) {
            this.replay_day = replay_day;
        }

        public String getReplay_day() {
            return replay_day;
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

        /**
         * Raw price text, such as the sample's 20.00. Parse it before comparing, because string
         * order puts 100.00 before 20.00.
         */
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
    }
}
