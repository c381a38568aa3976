package app.zalletix.model.javabean.coupon;

import java.io.Serializable;

public class CashCouponBean implements Serializable {
}
