/*
 * Extends Member with a member's profile and account extras, such as birthday, contact details,
 * avatar, team number and several other values, all as plain fields behind getters and setters.
 * None carry SerializedName, so Gson reads each from a JSON key spelled like the field, alongside
 * the keys Member maps for its inherited fields. Many values that look numeric, such as rew_points
 * and kyxiaofei_money, are kept as strings, so callers parse them themselves.
 */
package com.drarotor.bean;

/**
 * 用于记录会员详细数据
 */

public class MemberDes extends Member {
    /**
     * An int read from its own key, separate from Member's rankName string; nothing here keeps the
     * two in step.
     */
    private int rank_user;//会员等级


    /**
     * Like every field declared here, read under its own name, so easem_name and easem_passwd come
     * from keys spelled the same way.
     */
    private String easem_name;
    private String easem_passwd;
    private String member_birthday;//会员生日
    private String member_nickname;//昵称
    private String member_sex;//性别
    private String member_email;//邮箱
    private String member_mobile;//手机
    private String member_avatar;//头像
    private String member_cardno;//会员身份证
    /**
     * An int, so a missing key leaves 0 rather than null, unlike the string fields around it.
     */
    private int user_extension1;
    private String transNo;
    private String zzfxrate;

    /**
     * Kept as a string; a value such as 120 arrives as text and must be parsed before any
     * arithmetic.
     */
    private String rew_points;
    private String teamNo;//团队编号
    private String jie_fan;
    private String jie_max_fee;
    private String kyxiaofei_money;//可用消费金额

    public int getRank_user() {
        return rank_user;
    }
    private String weixin_unionid;

    public String getNoticeflag() {
        return noticeflag;
    }

    public void setNoticeflag(String noticeflag) {
        this.noticeflag = noticeflag;
    }

    /**
     * Declared after its accessors; field order in the class has no effect on access or on the
     * Gson name mapping.
     */
    private String noticeflag;



    public String getWeixin_unionid() {
        return weixin_unionid;
    }

    public void setWeixin_unionid(String weixin_unionid) {
        this.weixin_unionid = weixin_unionid;
    }

    /**
     * Passes the eight shared values to Member; every field declared in this class starts as null
     * or 0.
     */
    public MemberDes(String memberId, String memberName, String token,
                     int memberPoints, int payPoints, String memberTime,
                     String lastLoginTime, int frozenMoney) {
        super(memberId, memberName, token, memberPoints, payPoints,
                memberTime, lastLoginTime, frozenMoney);
    }

    /**
     * Leaves all fields, inherited ones included, at null or 0; Gson can create instances through
     * it.
     */
    public MemberDes() {
    }

    public String getMember_sex() {
        return member_sex;
    }

    public void setMember_sex(String member_sex) {
        this.member_sex = member_sex;
    }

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

    private String member_qq;//QQ


    public String getKyxiaofei_money() {
        return kyxiaofei_money;
    }

    public void setKyxiaofei_money(String kyxiaofei_money) {
        this.kyxiaofei_money = kyxiaofei_money;
    }

    public String getMember_avatar() {
        return member_avatar;
    }

    public void setMember_avatar(String member_avatar) {
        this.member_avatar = member_avatar;
    }

    public String getTeamNo() {
        return teamNo;
    }

    public void setTeamNo(String teamNo) {
        this.teamNo = teamNo;
    }

    public int getUser_extension1() {
        return user_extension1;
    }

    public void setUser_extension1(int user_extension1) {
        this.user_extension1 = user_extension1;
    }

    public String getRew_points() {
        return rew_points;
    }

    public void setRew_points(String rew_points) {
        this.rew_points = rew_points;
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

    public String getMember_nickname() {
        return member_nickname;
    }

    public void setMember_nickname(String member_nickname) {
        this.member_nickname = member_nickname;
    }

    public String getMember_cardno() {
        return member_cardno;
    }

    public void setMember_cardno(String member_cardno) {
        this.member_cardno = member_cardno;
    }

    public String getZzfxrate() {
        return zzfxrate;
    }

    public void setZzfxrate(String zzfxrate) {
        this.zzfxrate = zzfxrate;
    }

    public String getTransNo() {
        return transNo;
    }

    public void setTransNo(String transNo) {
        this.transNo = transNo;
    }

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

    public void setRank_user(int rank_user) {
        this.rank_user = rank_user;
    }
}
