/*
 * Holds a member's account data: id, name, token, points, money and times. Gson fills it from the
 * JSON keys given in SerializedName or, for token and member_truename, from keys equal to the
 * field names. MemberDes extends it with profile fields, and both expose every field through
 * getters and setters.
 */
package com.drarotor.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 用于记录会员
 */

public class Member {
    @SerializedName("member_id")
    private String memberId;//会员ID
    @SerializedName("member_name")
    private String memberName;//会员名字
    /**
     * No annotation, so this is read from a key named token.
     */
    private String token;//会员token
    @SerializedName("member_points")
    private int memberPoints;//会员积分
    @SerializedName("pay_points")
    private int payPoints;//支付积分
    @SerializedName("member_time")
    private String memberTime;//注册时间
    @SerializedName("member_old_login_time")
    private String lastLoginTime;//上次登录时间
    /**
     * The money amounts are held as int, so only whole values fit.
     */
    @SerializedName("frozen_money")
    private int frozenMoney;//冻结资金
    @SerializedName("user_money")
    private int userMoney;//用户资金

    public int getUserMoney() {
        return userMoney;
    }

    public void setUserMoney(int userMoney) {
        this.userMoney = userMoney;
    }

    private String member_truename;

    @SerializedName("rank_name")
    private String rankName;//会员等级

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }


    /**
     * Leaves every field at null or 0; Gson can build instances through it.
     */
    public Member() {
    }

    /**
     * Sets eight fields; userMoney, member_truename and rankName keep their defaults until set.
     */
    public Member(String memberId, String memberName, String token,
                  int memberPoints, int payPoints, String memberTime,
                  String lastLoginTime, int frozenMoney) {
        this.memberId = memberId;
        this.memberName = memberName;
        this.token = token;
        this.memberPoints = memberPoints;
        this.payPoints = payPoints;
        this.memberTime = memberTime;
        this.lastLoginTime = lastLoginTime;
        this.frozenMoney = frozenMoney;
    }

    public String getMember_truename() {
        return member_truename;
    }

    public void setMember_truename(String member_truename) {
        this.member_truename = member_truename;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getMemberPoints() {
        return memberPoints;
    }

    public void setMemberPoints(int memberPoints) {
        this.memberPoints = memberPoints;
    }

    public int getPayPoints() {
        return payPoints;
    }

    public void setPayPoints(int payPoints) {
        this.payPoints = payPoints;
    }

    public String getMemberTime() {
        return memberTime;
    }

    public void setMemberTime(String memberTime) {
        this.memberTime = memberTime;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public int getFrozenMoney() {
        return frozenMoney;
    }

    public void setFrozenMoney(int frozenMoney) {
        this.frozenMoney = frozenMoney;
    }
}
