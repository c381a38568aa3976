/*
 * Holds the id of one package when an order ships in several.
 */
package app.zalletix.model.javabean.order;

import java.io.Serializable;

/**
 * 订单分包裹发货时的一个包裹
 */
public class MultiPackageBean implements Serializable {
    private String packageId;

    public String getPackageId() {
        return packageId;
    }
}
