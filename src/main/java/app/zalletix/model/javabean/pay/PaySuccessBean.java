/*
 * Carries the outcome of a payment as read-only data: order identifiers, the amount paid, points,
 * group-buy state and sharing text, pickup and scan-purchase codes, and the goods of a group. It
 * has no setters, so values can only arrive through deserialization or reflection. Every getter
 * returns its field as stored, except the last three, which turn a text flag into a boolean.
 */
package app.zalletix.model.javabean.pay;

import app.zalletix.model.javabean.GoodsBean;

import java.io.Serializable;
import java.util.List;

/**
 * 支付结果：订单、积分、拼团、自提与核销信息
 */
public class PaySuccessBean implements Serializable {
    private int moneyId;
    private int refundMethod;
    private String storeId;
    private String orderId;
    private String orderNo;
    /**
     * Held as a double, while pointNum and unitPrice stay as text, so floating-point rounding
     * applies to any sum built from it.
     */
    private double payment;
    private String pointNum;
    private int isExcessPayment;
    private String giftOrderType;
    private String isScanPurchaseOrder;
    private String scanPurchaseCode;
    private int groupStatus;
    private String groupStatusTips;
    private String groupDetailId;
    private String groupActivityId;
    private String liveId;
    private String shareTitle;
    private String shareGiftImgUrl;
    private String surplusNum;
    private String customerRoleTypeLabel;
    private String unitPrice;
    private String storePickedUpCode;
    private List<GoodsBean> groupItemList;
    /**
     * These three flag strings are never exposed as raw text; the boolean getters below compare
     * them with "1".
     */
    private String isGift;
    private String isCashOnDelivery;
    private String isCityDelivery;

    public int getMoneyId() {
        return moneyId;
    }

    public int getRefundMethod() {
        return refundMethod;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public double getPayment() {
        return payment;
    }

    public String getPointNum() {
        return pointNum;
    }

    public int getIsExcessPayment() {
        return isExcessPayment;
    }

    public String getGiftOrderType() {
        return giftOrderType;
    }

    public String getIsScanPurchaseOrder() {
        return isScanPurchaseOrder;
    }

    public String getScanPurchaseCode() {
        return scanPurchaseCode;
    }

    public int getGroupStatus() {
        return groupStatus;
    }

    public String getGroupStatusTips() {
        return groupStatusTips;
    }

    public String getGroupDetailId() {
        return groupDetailId;
    }

    public String getGroupActivityId() {
        return groupActivityId;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareGiftImgUrl() {
        return shareGiftImgUrl;
    }

    public String getSurplusNum() {
        return surplusNum;
    }

    public String getCustomerRoleTypeLabel() {
        return customerRoleTypeLabel;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getStorePickedUpCode() {
        return storePickedUpCode;
    }

    public List<GoodsBean> getGroupItemList() {
        return groupItemList;
    }

    /**
     * True only when isGift is exactly "1". Because equals is called on the literal, null, "0",
     * "true" and " 1" all give false.
     */
    public boolean getIsGift() {
        return "1".equals(isGift);
    }

    /**
     * Same rule as getIsGift, applied to isCashOnDelivery.
     */
    public boolean isCashOnDelivery() {
        return "1".equals(isCashOnDelivery);
    }

    public boolean isCityDelivery() {
        return "1".equals(isCityDelivery);
    }
}
