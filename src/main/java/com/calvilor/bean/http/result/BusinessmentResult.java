/*
 * Holds the account data for the logged-in store as plain fields inside the nested DatasBean:
 * money and point balances, member, seller and store identity, and a token. The outer class adds
 * only the datas slot to BasicHttpResult, which supplies the code and prompt the fragments check
 * on their replies. The fragments read one shared instance through
 * MyApplication.getBusinessmentResult(). CalvilorFragment shows its balances and store labels, and
 * the goods fragments take store_id and token from it for every form they post. Nothing here
 * validates or converts values; each getter returns exactly what was last set.
 */
package com.calvilor.bean.http.result;

public class BusinessmentResult extends BasicHttpResult {

    /**
     * Stays null until set. CalvilorFragment and the goods fragments call getDatas() and
     * dereference the result without a check, so it must be filled before their views load or send
     * requests.
     */
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    /**
     * Static, so it can be created without an outer instance. Every field is a String except
     * seller_is_admin and store_id, which are int and therefore read 0 rather than null when never
     * set.
     */
    public static class DatasBean {
        /**
         * The money and point values are Strings. CalvilorFragment passes them unparsed to
         * setText, so they display exactly as the server sends them.
         */
        private String user_money;
        private String user_extension1;
        private String rew_points;
        private String kyxiaofei_money;
        private String pay_points;
        /**
         * CalvilorFragment displays store_grade, sc_name and store_name as text.
         */
        private String store_grade;
        private String frozen_money;
        /**
         * CalvilorFragment passes this value to ImageLoader.displayImage as the image source for
         * its round avatar view, so it is expected to be a loadable image URI.
         */
        private String member_avatar;
        private String member_id;
        private String member_name;
        private String grade_id;
        private String seller_id;
        private String seller_name;
        private int seller_is_admin;
        /**
         * The goods fragments send this as the store_id form part by appending it to an empty
         * string, so 57 is sent as the text "57" and an unset value as "0".
         */
        private int store_id;
        private String store_name;
        private String store_avatar;
        private String is_own_shop;
        private String total_gift_points;
        private String total_sharing_integral;
        /**
         * Sent unchanged as the token form part beside store_id on every goods list and goods
         * state request the fragments post.
         */
        private String token;
        private String sc_name;

        public String getStore_grade() {
            return store_grade;
        }

        public void setStore_grade(String store_grade) {
            this.store_grade = store_grade;
        }

        public String getSc_name() {
            return sc_name;
        }

        public void setSc_name(String sc_name) {
            this.sc_name = sc_name;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public String getMember_name() {
            return member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }

        public String getUser_money() {
            return user_money;
        }

        public void setUser_money(String user_money) {
            this.user_money = user_money;
        }

        public String getUser_extension1() {
            return user_extension1;
        }

        public void setUser_extension1(String user_extension1) {
            this.user_extension1 = user_extension1;
        }

        public String getRew_points() {
            return rew_points;
        }

        public void setRew_points(String rew_points) {
            this.rew_points = rew_points;
        }

        public String getKyxiaofei_money() {
            return kyxiaofei_money;
        }

        public void setKyxiaofei_money(String kyxiaofei_money) {
            this.kyxiaofei_money = kyxiaofei_money;
        }

        public String getPay_points() {
            return pay_points;
        }

        public void setPay_points(String pay_points) {
            this.pay_points = pay_points;
        }

        public String getFrozen_money() {
            return frozen_money;
        }

        public void setFrozen_money(String frozen_money) {
            this.frozen_money = frozen_money;
        }

        public String getMember_avatar() {
            return member_avatar;
        }

        public void setMember_avatar(String member_avatar) {
            this.member_avatar = member_avatar;
        }

        public String getGrade_id() {
            return grade_id;
        }

        public void setGrade_id(String grade_id) {
            this.grade_id = grade_id;
        }

        public String getSeller_id() {
            return seller_id;
        }

        public void setSeller_id(String seller_id) {
            this.seller_id = seller_id;
        }

        public String getSeller_name() {
            return seller_name;
        }

        public void setSeller_name(String seller_name) {
            this.seller_name = seller_name;
        }

        public int getSeller_is_admin() {
            return seller_is_admin;
        }

        public void setSeller_is_admin(int seller_is_admin) {
            this.seller_is_admin = seller_is_admin;
        }

        /**
         * Returns a primitive, so a missing store id reaches requests as 0, not as null.
         */
        public int getStore_id() {
            return store_id;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getStore_avatar() {
            return store_avatar;
        }

        public void setStore_avatar(String store_avatar) {
            this.store_avatar = store_avatar;
        }

        public String getIs_own_shop() {
            return is_own_shop;
        }

        public void setIs_own_shop(String is_own_shop) {
            this.is_own_shop = is_own_shop;
        }

        public String getTotal_gift_points() {
            return total_gift_points;
        }

        public void setTotal_gift_points(String total_gift_points) {
            this.total_gift_points = total_gift_points;
        }

        public String getTotal_sharing_integral() {
            return total_sharing_integral;
        }

        public void setTotal_sharing_integral(String total_sharing_integral) {
            this.total_sharing_integral = total_sharing_integral;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
