package app.zalletix.model.javabean.coupon;

import java.io.Serializable;

/**
 * A present coupon's code: its QR code and bar code pictures and its number.
 */
public class CouponCodeDetailsBean implements Serializable {
    private String couponQRCodeUrl;
    private String couponBarCodeUrl;
    private String couponNo;

    public String getCouponQRCodeUrl() {
        return couponQRCodeUrl;
    }

    public String getCouponBarCodeUrl() {
        return couponBarCodeUrl;
    }

    public String getCouponNo() {
        return couponNo;
    }
}
