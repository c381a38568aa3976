package app.zalletix.view.order.bean;

/**
 * A water delivery order.
 */
public class WaterOrderBean {

    private String waterOrderId;

    public String getWaterOrderId() {
        return waterOrderId;
    }
}
