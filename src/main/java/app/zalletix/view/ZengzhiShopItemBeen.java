package app.zalletix.view;

import java.io.Serializable;

/**
 * One value-added service bought with an order item: its type, name and price, as the server
 * sends them.
 */
public class ZengzhiShopItemBeen implements Serializable {

    private String typeName;
    private String serviceName;
    private String servicePrice;

    public String getTypeName() {
        return typeName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServicePrice() {
        return servicePrice;
    }
}
