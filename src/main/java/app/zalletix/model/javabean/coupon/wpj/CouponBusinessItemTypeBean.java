package app.zalletix.model.javabean.coupon.wpj;

import java.io.Serializable;

/**
 * One business item type of the coupon tabs: its id and the name its tab shows.
 */
public class CouponBusinessItemTypeBean implements Serializable {
    private String typeId;
    private String name;

    public String getTypeId() {
        return typeId;
    }

    public String getName() {
        return name;
    }
}
