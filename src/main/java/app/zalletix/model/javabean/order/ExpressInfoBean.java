package app.zalletix.model.javabean.order;

import java.io.Serializable;

/**
 * Shipping information: one tracking step (its text and time) in a logistics list, or a return
 * shipment with its receiver and the courier it was sent with.
 */
public class ExpressInfoBean implements Serializable {
    private String expressInfo;
    private String expressTime;
    private String receiverName;
    private String receiverMobile;
    private String receiverAddress;
    private String receiverRemark;
    private String expressName;
    private String expressNo;

    public String getExpressInfo() {
        return expressInfo;
    }

    public String getExpressTime() {
        return expressTime;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getReceiverRemark() {
        return receiverRemark;
    }

    public String getExpressName() {
        return expressName;
    }

    public String getExpressNo() {
        return expressNo;
    }
}
