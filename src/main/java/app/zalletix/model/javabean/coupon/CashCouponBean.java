/*
 * Serializable product coupon with getters, plus one setter for the received flag. It holds the
 * coupon's record id, type, value, several titles, validity times and effective days. Whether the
 * customer has received it is stored as text but read back as an int.
 */
package app.zalletix.model.javabean.coupon;

import com.u1city.androidframe.common.number.ParseUtils;

import java.io.Serializable;

/**
 * A coupon offered on a product: its record id, type, value and titles, the time it can be used,
 * and whether the customer has received it.
 */
public class CashCouponBean implements Serializable {

    private String recordId;
    private int couponType;
    private double couponValue;
    private String couponTitle;
    private String title;
    private String recieveCouponTitle;
    /**
     * The added money and the VIP flag are kept as raw strings and never converted here.
     */
    private String addCouponMoney;
    private String isVip;
    /**
     * Stored as a String so that the server text can be kept unchanged; getIsRecive converts it on
     * each call.
     */
    private String isRecive;
    private String startTime;
    private String endTime;
    private String useEffectiveDay;

    public String getRecordId() {
        return recordId;
    }

    public int getCouponType() {
        return couponType;
    }

    public double getCouponValue() {
        return couponValue;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getRecieveCouponTitle() {
        return recieveCouponTitle;
    }

    public String getAddCouponMoney() {
        return addCouponMoney;
    }

    public String getIsVip() {
        return isVip;
    }

    /**
     * Parses the stored text with ParseUtils.parseInt, passing 0 as the default; for example, "1"
     * gives 1.
     */
    public int getIsRecive() {
        return ParseUtils.parseInt(0, isRecive);
    }

    /**
     * Takes a String while the getter returns an int, so a caller sets a value such as "1" and
     * reads back 1.
     */
    public void setIsRecive(String isRecive) {
        this.isRecive = isRecive;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getUseEffectiveDay() {
        return useEffectiveDay;
    }
}
