/*
 * Mutable holder for the order details a shipping dialog shows: the caller fills it through
 * setters. Unlike the reply classes it does not extend BasicHttpResult and has no code or prompt.
 * Every value, including amount and points, is a string, so nothing is parsed or checked here.
 */
package com.calvilor.bean.http.result;

/**
 * 发货弹窗显示的订单信息
 */
public class SendGoodsBean {
    private String name;//收货人
    private String phone;//电话
    private String address;//收货地址
    private String time;//下单时间
    private String num;//数量
    private String price;//金额
    private String line;//积分
    /**
     * The only field naming the order itself; the others are display text.
     */
    private String orderId;//订单编号
    /**
     * eCode and shippingCode stay null until set; getECode and setECode are the accessors for
     * eCode.
     */
    private String eCode;//快递公司代码
    private String shippingCode;//快递单号

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getLine() {
        return line;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getECode() {
        return eCode;
    }

    public void setECode(String eCode) {
        this.eCode = eCode;
    }

    public String getShippingCode() {
        return shippingCode;
    }

    public void setShippingCode(String shippingCode) {
        this.shippingCode = shippingCode;
    }
}
