/*
 * Parsed member-profile reply whose datas field holds one DatasBean. That record carries identity,
 * balance, points, rank, time and jie-prefixed figures. Every value in DatasBean is a String,
 * including amounts and timestamps, so screens must parse before doing arithmetic or formatting
 * dates. They must also handle null for any key the reply leaves out. The outer class adds nothing
 * to BasicHttpResult except this single datas reference.
 */
package com.drarotor.bean.http.result;

public class MemberInfoResult extends BasicHttpResult{


    /**
     * Null until setDatas runs; every profile read goes through this one reference.
     */
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    /**
     * Flat record of one member's profile. The comment below lists the expected keys, and the
     * accessors only store and return each value, with no conversion or validation.
     */
    public static class DatasBean {
        /**
         * member_id
         * member_name
         * member_truename
         * member_sex
         * member_birthday
         * member_email
         * member_mobile
         * member_qq
         * <p>
         * user_money
         * kyxiaofei_money
         * member_points
         * pay_points
         * frozen_money
         * rank_user: 用户等级
         *
         * member_time : 时间戳
         * member_old_login_time :时间戳
         * member_avatar : 用户头像
         * <p>
         * user_extension1 : 特色服务
         * rew_points : 积分余额
         * rank_name : 等级名称
         *
         * jie_fan
         * jie_max_fee
         *
         * jiexf_fee 消费金利率
         * jiexf_max_fee 消费金比例
         * jiexfsuan 当前最高消费计算数
         * jiesuan 当前最高返现金额

         */

        private String  rank_user;

        /**
         * Identity fields; member_birthday and member_sex stay as raw text, so formatting and
         * validation are left to callers.
         */
        private String member_id;
        private String member_name;
        private String member_truename;
        private String member_sex;
        private String member_birthday;
        private String member_email;
        private String member_mobile;
        private String member_qq;

        /**
         * Balance and points fields are Strings. To add two balances such as 12.50 and 7.50, a
         * caller parses each, for example with new BigDecimal, and gets 20.00; joining the strings
         * instead would give 12.507.50.
         */
        private String user_money;
        private String kyxiaofei_money;
        private String member_points;
        private String pay_points;
        private String frozen_money;
        /**
         * The comment above marks member_time and member_old_login_time as timestamps, but both
         * are kept as text. Turning them into a date needs a parse and a choice of time unit.
         */
        private String member_time;
        private String member_old_login_time;
        private String member_avatar;
        // 转盘抽奖id
        private String teamNo;
        private String user_extension1;
        private String rew_points;
        private String rank_name;

        /**
         * The getters and setters for jie_fan and jie_max_fee sit at the end of the class; like
         * every other value here, they are plain strings.
         */
        private String jie_fan;
        private String jie_max_fee;

        private String jiesuan;//最大返现金额
        /**
         * The comment above describes jiexf_fee, jiexf_max_fee and jiexfsuan as a rate, a ratio
         * and a computed figure. This class performs no calculation on them.
         */
        private String jiexf_fee;
        private String jiexf_max_fee;
        private String jiexfsuan;

        /**
         * rank_user and rank_name are separate strings, and nothing here keeps them consistent
         * with each other.
         */
        public String getRank_user() {
            return rank_user;
        }

        public void setRank_user(String rank_user) {
            this.rank_user = rank_user;
        }


        /**
         * Returns jiesuan exactly as stored; it is null when the reply omitted it.
         */
        public String getJiesuan() {
            return jiesuan;
        }

        public void setJiesuan(String jiesuan) {
            this.jiesuan = jiesuan;
        }

        public String getJiexf_fee() {
            return jiexf_fee;
        }

        public String getJiexf_max_fee() {
            return jiexf_max_fee;
        }

        public String getJiexfsuan() {
            return jiexfsuan;
        }

        public void setJiexf_fee(String jiexf_fee) {
            this.jiexf_fee = jiexf_fee;
        }

        public void setJiexf_max_fee(String jiexf_max_fee) {
            this.jiexf_max_fee = jiexf_max_fee;
        }

        public void setJiexfsuan(String jiexfsuan) {
            this.jiexfsuan = jiexfsuan;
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

        public String getMember_truename() {
            return member_truename;
        }

        public void setMember_truename(String member_truename) {
            this.member_truename = member_truename;
        }

        public String getMember_sex() {
            return member_sex;
        }

        public void setMember_sex(String member_sex) {
            this.member_sex = member_sex;
        }

        /**
         * Birthday text is returned as stored, with no date format enforced.
         */
        public String getMember_birthday() {
            return member_birthday;
        }

        public void setMember_birthday(String member_birthday) {
            this.member_birthday = member_birthday;
        }

        public String getMember_email() {
            return member_email;
        }

        public void setMember_email(String member_email) {
            this.member_email = member_email;
        }

        public String getMember_mobile() {
            return member_mobile;
        }

        public void setMember_mobile(String member_mobile) {
            this.member_mobile = member_mobile;
        }

        public String getMember_qq() {
            return member_qq;
        }

        public void setMember_qq(String member_qq) {
            this.member_qq = member_qq;
        }

        /**
         * Returns the balance text as stored. Double.parseDouble throws on null or empty text, so
         * callers should check before parsing.
         */
        public String getUser_money() {
            return user_money;
        }

        public void setUser_money(String user_money) {
            this.user_money = user_money;
        }

        public String getKyxiaofei_money() {
            return kyxiaofei_money;
        }

        public void setKyxiaofei_money(String kyxiaofei_money) {
            this.kyxiaofei_money = kyxiaofei_money;
        }

        public String getMember_points() {
            return member_points;
        }

        public void setMember_points(String member_points) {
            this.member_points = member_points;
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

        /**
         * Returns the timestamp text unchanged; a caller must parse it to a number before building
         * a date.
         */
        public String getMember_time() {
            return member_time;
        }

        public void setMember_time(String member_time) {
            this.member_time = member_time;
        }

        public String getMember_old_login_time() {
            return member_old_login_time;
        }

        public void setMember_old_login_time(String member_old_login_time) {
            this.member_old_login_time = member_old_login_time;
        }

        public String getMember_avatar() {
            return member_avatar;
        }

        public void setMember_avatar(String member_avatar) {
            this.member_avatar = member_avatar;
        }

        /**
         * teamNo is the only camelCase field in this record; its getter and setter follow the same
         * plain store-and-return pattern.
         */
        public String getTeamNo() {
            return teamNo;
        }

        public void setTeamNo(String teamNo) {
            this.teamNo = teamNo;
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

        public String getRank_name() {
            return rank_name;
        }

        public void setRank_name(String rank_name) {
            this.rank_name = rank_name;
        }

        public String getJie_fan() {
            return jie_fan;
        }

        public void setJie_fan(String jie_fan) {
            this.jie_fan = jie_fan;
        }

        public String getJie_max_fee() {
            return jie_max_fee;
        }

        public void setJie_max_fee(String jie_max_fee) {
            this.jie_max_fee = jie_max_fee;
        }
    }
}
