/*
 * Serializable voucher-list coupon with getters only. It holds the coupon's type, code, value,
 * titles, validity times, picture and status, plus its add-value share counts. Codes such as
 * couponType, couponFrom and status are bare ints with no meaning or range defined here, and the
 * times are kept as unparsed strings.
 */
package app.zalletix.model.javabean.coupon;

import java.io.Serializable;

/**
 * A coupon of the voucher lists (about to expire, history), with its add-value share counts.
 */
public class CashAddValueCouponBean implements Serializable {
    private int couponType;
    private String recordId;
    private String couponCode;
    private int useCouponTerminal;
    private String useCouponTerminalTips;
    /**
     * A double, so an amount such as 0.1 is only a binary approximation and needs formatting
     * before it is shown.
     */
    private double couponValue;
    private String title;
    private String subTitle;
    private String startTime;
    /**
     * Start and end times are raw strings, and nothing here compares or parses them.
     */
    private String endTime;
    private String backPic;
    private int couponFrom;
    private int status;
    private String useRangeTips;
    private String applicableCategory;
    /**
     * The add-value counts are ints here, but FuVoucherReceiveDetailBean holds the same counts as
     * Strings. Code that moves values between the two beans has to convert them.
     */
    private int alreadyIncrementCoupon;
    private int totalIncrementCoupon;
    /**
     * The total gained value is a double, while shareAddValue below is kept as text.
     */
    private double totalIncrementValue;
    private String shareAddValue;

    public int getCouponType() {
        return couponType;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public int getUseCouponTerminal() {
        return useCouponTerminal;
    }

    public String getUseCouponTerminalTips() {
        return useCouponTerminalTips;
    }

    public double getCouponValue() {
        return couponValue;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getBackPic() {
        return backPic;
    }

    public int getCouponFrom() {
        return couponFrom;
    }

    public int getStatus() {
        return status;
    }

    public String getUseRangeTips() {
        return useRangeTips;
    }

    public String getApplicableCategory() {
        return applicableCategory;
    }

    public int getAlreadyIncrementCoupon() {
        return alreadyIncrementCoupon;
    }

    public int getTotalIncrementCoupon() {
        return totalIncrementCoupon;
    }

    public double getTotalIncrementValue() {
        return totalIncrementValue;
    }

    public String getShareAddValue() {
        return shareAddValue;
    }
}
