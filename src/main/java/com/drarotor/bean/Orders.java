/*
 * Represents a placed order: id, address, goods list, time, freight, payment and delivery choices,
 * invoice text and a numeric status. The Context is kept only to turn the status into a localized
 * label in orderStatusStr. getPayCount and getGoodsCount walk the goods list to total prices and
 * quantities.
 */
package com.drarotor.bean;

import android.content.Context;

import com.drarotor.activity.R;

import java.util.List;

/**
 * 签订订单
 */

public class Orders {
    private transient Context mContext;//transient，使序列化时能忽略他
    private String orderId;//订单编号
    private Address address;//邮寄地址
    /**
     * Stored as given; both totals below iterate it, so a null list makes them throw.
     */
    private List<GoodsDetail> goods;//商品详情
    private String time;//下单时间
    private double freight;//运费
    private String payType;//支付方式
    private String deliveryWay;//配送方式
    private String invoiceInfo;//发票信息

    /**
     * Expected in 1 to 4; orderStatusStr maps those four values and gives an empty string for any
     * other.
     */
    private int orderStatus;//订单状态

    public Orders(Context mContext, String orderId, Address address, List<GoodsDetail> goods, String time, double freight, String payType, String deliveryWay, int orderStatus, String invoiceInfo) {
        this.mContext = mContext;
        this.orderId = orderId;
        this.address = address;
        this.goods = goods;
        this.time = time;
        this.freight = freight;
        this.payType = payType;
        this.deliveryWay = deliveryWay;
        this.orderStatus = orderStatus;
        this.invoiceInfo = invoiceInfo;
    }

    /**
     * Looks up the label through mContext, so that field must be non-null for statuses 1 to 4;
     * e.g. status 3 returns the delivered string, while status 0 returns an empty string without
     * touching mContext.
     */
    public String orderStatusStr() {
        String orderStatusStr = "";
        switch (orderStatus) {
            case 1:
                orderStatusStr = mContext.getString(R.string.obligations);
                break;
            case 2:
                orderStatusStr = mContext.getString(R.string.not_yet_dispatched);
                break;
            case 3:
                orderStatusStr = mContext.getString(R.string.delivered);
                break;
            case 4:
                orderStatusStr = mContext.getString(R.string.done_deal);
                break;
        }
        return orderStatusStr;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public List<GoodsDetail> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsDetail> goods) {
        this.goods = goods;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getDeliveryWay() {
        return deliveryWay;
    }

    public void setDeliveryWay(String deliveryWay) {
        this.deliveryWay = deliveryWay;
    }

    public String getInvoiceInfo() {
        return invoiceInfo;
    }

    public void setInvoiceInfo(String invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
    }

    /**
     * Adds getPrice of each entry once, using neither num nor freight; e.g. prices 10.5 and 4.0
     * give 14.5, and an empty list gives 0.
     */
    public double getPayCount() {
        double count = 0;
        for (GoodsDetail gd : goods
                ) {
            count += gd.getPrice();
        }
        return count;
    }

    /**
     * Sums num over the entries: quantities 2 and 3 give 5, and an empty list gives 0.
     */
    public int getGoodsCount() {
        int goodsCount = 0;
        for (GoodsDetail gd : goods
                ) {
            goodsCount += gd.getNum();
        }
        return goodsCount;
    }
}
