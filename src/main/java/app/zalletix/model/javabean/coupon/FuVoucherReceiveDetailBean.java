/*
 * Serializable record of who has received a welfare coupon through its shares. It holds the
 * add-value counts as strings, the gained value as a double, a total and the list of receivers. It
 * has getters only, so its fields keep their defaults unless they are filled reflectively.
 */
package app.zalletix.model.javabean.coupon;

import java.io.Serializable;
import java.util.List;

/**
 * Who has received a welfare coupon through its shares, with the value it has gained.
 */
public class FuVoucherReceiveDetailBean implements Serializable {
    /**
     * These counts are Strings here but ints in CashAddValueCouponBean.
     */
    private String alreadyIncrementCoupon;
    private String totalIncrementCoupon;
    private String shareAddValue;
    private double totalIncrementValue;
    /**
     * An int kept separately from receiveList; nothing here ties it to the list's size.
     */
    private int total;
    /**
     * Has no initializer, so it is null unless it is filled; check it before iterating.
     */
    private List<FuReceive> receiveList;

    public String getAlreadyIncrementCoupon() {
        return alreadyIncrementCoupon;
    }

    public String getTotalIncrementCoupon() {
        return totalIncrementCoupon;
    }

    public String getShareAddValue() {
        return shareAddValue;
    }

    public double getTotalIncrementValue() {
        return totalIncrementValue;
    }

    public int getTotal() {
        return total;
    }

    public List<FuReceive> getReceiveList() {
        return receiveList;
    }

    /**
     * One receiver: avatar address, phone, time and customer id, all kept as strings.
     */
    public static class FuReceive implements Serializable {
        private String logoUrl;
        private String phone;
        private String time;
        private String customerId;

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getPhone() {
            return phone;
        }

        public String getTime() {
            return time;
        }

        public String getCustomerId() {
            return customerId;
        }
    }
}
