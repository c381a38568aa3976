/*
 * Status codes and counts are held as server strings and read through ParseUtils.parseInt, amounts
 * through parseDouble, and four yes/no fields by comparing with "1". Setters take strings, so a
 * value goes in as text and comes out as a number; only some fields have setters, so the rest can
 * only be read through this class.
 */
package app.zalletix.model.javabean.order;

import com.u1city.androidframe.common.number.ParseUtils;

import java.io.Serializable;
import java.util.List;

/**
 * One order as the server lists it: its shop, its goods and its refund and return state. Status
 * values are kept as the strings they come as and read as numbers.
 */
public class OrderBean implements Serializable {
    /**
     * Text here, an int from getCustomerId, and text again in setCustomerId.
     */
    private String customerId;
    private String tid;
    private String taobaoTradeId;
    private String goodsId;
    private String tmallShopName;
    private String returnGoodsStatus;// 退货状态
    private String refundStatus;// 退款状态
    private String backMoney;// 退货退款金额
    private String refundMoney;// 退款金额
    /**
     * getItemList and setItemList pass the array by reference, so edits to it or its elements show
     * in this order.
     */
    private OrderGoodsBean[] itemList;
    private String orderStatus;
    private String storeId;
    /**
     * status is returned as raw text, unlike orderStatus, which reads as an int; the two are
     * separate fields.
     */
    private String status;
    /**
     * payment stays text both ways, while the account amounts below read as doubles.
     */
    private String payment;
    private String sendTime;
    private String scanPurchaseCode;
    private String storePickedUpCode;
    private String orderExplain;
    private String setmealId;
    private String setmealName;
    private String couponValue;
    private String tmallShopId;
    /**
     * Three separate amounts: the account total, the part not refunded and the part refunded; this
     * class doesn't check that they add up.
     */
    private String accountAmount;
    private String noRefundAccountAmount;
    private String refundAccountAmount;
    private String moneyId;
    private String refundRejectReason;
    private String backRemark;
    private String backReason;
    private String applyTime;
    private String integralNum;
    /**
     * A picture list held as an array, null when never filled.
     */
    private String[] picInfoList;
    private String cityDeliveryStatusTip;
    /**
     * Flag fields: each reads true only for the exact text "1"; "0", null, " 1" or "true" all read
     * false.
     */
    private String isStorePicked;
    private String isCityOnDelivery;
    private String isGroupOrder;
    private String isIntegralOrder;
    /**
     * Stays null when never filled; there is no empty-list default.
     */
    private List<MultiPackageBean> multiPackageList;

    public int getCustomerId() {
        return ParseUtils.parseInt(customerId);
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTaobaoTradeId() {
        return taobaoTradeId;
    }

    public void setTaobaoTradeId(String taobaoTradeId) {
        this.taobaoTradeId = taobaoTradeId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getTmallShopName() {
        return tmallShopName;
    }

    /**
     * Return and refund statuses are separate fields, each parsed on its own, so an order can
     * carry a value in both.
     */
    public int getReturnGoodsStatus() {
        return ParseUtils.parseInt(returnGoodsStatus);
    }

    public int getRefundStatus() {
        return ParseUtils.parseInt(refundStatus);
    }

    public String getBackMoney() {
        return backMoney;
    }

    public String getRefundMoney() {
        return refundMoney;
    }

    public OrderGoodsBean[] getItemList() {
        return itemList;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setReturnGoodsStatus(String returnGoodsStatus) {
        this.returnGoodsStatus = returnGoodsStatus;
    }

    public void setItemList(OrderGoodsBean[] itemList) {
        this.itemList = itemList;
    }

    /**
     * Parsed on every call; setOrderStatus stores the text that this reads.
     */
    public int getOrderStatus() {
        return ParseUtils.parseInt(orderStatus);
    }

    public String getStatus() {
        return status;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getScanPurchaseCode() {
        return scanPurchaseCode;
    }

    public String getStorePickedUpCode() {
        return storePickedUpCode;
    }

    public String getOrderExplain() {
        return orderExplain;
    }

    public String getSetmealId() {
        return setmealId;
    }

    public String getSetmealName() {
        return setmealName;
    }

    public String getCouponValue() {
        return couponValue;
    }

    public void setCouponValue(String couponValue) {
        this.couponValue = couponValue;
    }

    public String getTmallShopId() {
        return tmallShopId;
    }

    public void setTmallShopId(String tmallShopId) {
        this.tmallShopId = tmallShopId;
    }

    /**
     * Parsed with ParseUtils.parseDouble on every read; the setter takes the text form, so a value
     * set here is parsed again when it is read.
     */
    public double getAccountAmount() {
        return ParseUtils.parseDouble(accountAmount);
    }

    public void setAccountAmount(String accountAmount) {
        this.accountAmount = accountAmount;
    }

    public double getNoRefundAccountAmount() {
        return ParseUtils.parseDouble(noRefundAccountAmount);
    }

    public void setNoRefundAccountAmount(String noRefundAccountAmount) {
        this.noRefundAccountAmount = noRefundAccountAmount;
    }

    public double getRefundAccountAmount() {
        return ParseUtils.parseDouble(refundAccountAmount);
    }

    public void setRefundAccountAmount(String refundAccountAmount) {
        this.refundAccountAmount = refundAccountAmount;
    }

    public String getMoneyId() {
        return moneyId;
    }

    public String getRefundRejectReason() {
        return refundRejectReason;
    }

    public void setRefundRejectReason(String refundRejectReason) {
        this.refundRejectReason = refundRejectReason;
    }

    public String getBackRemark() {
        return backRemark;
    }

    public String getBackReason() {
        return backReason;
    }

    public String getApplyTime() {
        return applyTime;
    }

    /**
     * Parsed to an int on each call; this class has no setter for it.
     */
    public int getIntegralNum() {
        return ParseUtils.parseInt(integralNum);
    }

    public String[] getPicInfoList() {
        return picInfoList;
    }

    public String getCityDeliveryStatusTip() {
        return cityDeliveryStatusTip;
    }

    /**
     * Comparing with "1".equals(field) means a null field reads false instead of throwing.
     */
    public boolean isStorePicked() {
        return "1".equals(isStorePicked);
    }

    public boolean isCityOnDelivery() {
        return "1".equals(isCityOnDelivery);
    }

    public boolean isGroupOrder() {
        return "1".equals(isGroupOrder);
    }

    public boolean isIntegralOrder() {
        return "1".equals(isIntegralOrder);
    }

    public List<MultiPackageBean> getMultiPackageList() {
        return multiPackageList;
    }

    /**
     * Stores the text unchecked; null or non-numeric text is only met when getOrderStatus parses
     * it.
     */
    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
