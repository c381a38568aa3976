/*
 * Serializable coupon code details with getters only: the coupon number plus image addresses for
 * its QR code and its bar code.
 */
package app.zalletix.model.javabean.coupon;

import java.io.Serializable;

/**
 * 赠券卡密详情
 */
public class CouponCodeDetailsBean implements Serializable {

    private String couponNo;
    private String couponQRCodeUrl;
    private String couponBarCodeUrl;

    public String getCouponNo() {
        return couponNo;
    }

    public String getCouponQRCodeUrl() {
        return couponQRCodeUrl;
    }

    public String getCouponBarCodeUrl() {
        return couponBarCodeUrl;
    }
}
