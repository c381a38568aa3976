/*
 * Holds one row of a coupon list: itemType tells which kind of row it is, cashCouponBean holds a
 * single coupon, list holds a group of them, and couponAvailable is an int flag for the group.
 */
package app.zalletix.model.javabean.productDetail;

import app.zalletix.model.javabean.coupon.CashCouponBean;

import java.io.Serializable;
import java.util.List;

/**
 * A row of the product's coupon list: a header or a coupon, and whether its group can be received.
 */
public class ProDetailCouponBean implements Serializable {

    /**
     * Accepts any int; whoever calls setItemType decides what each value means, and nothing here
     * checks it.
     */
    private int itemType;
    private int couponAvailable;
    private CashCouponBean cashCouponBean;
    private List<CashCouponBean> list;
    private String couponName;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getCouponAvailable() {
        return couponAvailable;
    }

    public void setCouponAvailable(int couponAvailable) {
        this.couponAvailable = couponAvailable;
    }

    public CashCouponBean getCashCouponBean() {
        return cashCouponBean;
    }

    public void setCashCouponBean(CashCouponBean cashCouponBean) {
        this.cashCouponBean = cashCouponBean;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setList(List<CashCouponBean> list) {
        this.list = list;
    }
}
