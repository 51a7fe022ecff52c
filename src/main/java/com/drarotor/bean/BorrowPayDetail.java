/*
 * Holds one borrow-payment record. Its four values are set only by the constructor and are
 * private, with no getters.
 */
package com.drarotor.bean;

/**
 * 借用支付记录
 */
public class BorrowPayDetail {
    private String time;//时间
    private String name;//会员
    private int money;//金额
    private String status;//状态

    public BorrowPayDetail(String time, String name, int money, String status) {
        this.time = time;
        this.name = name;
        this.money = money;
        this.status = status;
    }
}
