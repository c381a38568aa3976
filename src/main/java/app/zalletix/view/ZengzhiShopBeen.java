/*
 * Holds one service with SKU and service ids, name, an auth string and price as text. Only the two
 * ids have setters; MultiLineRadioGroupNew labels a box with name and price.
 */
package app.zalletix.view;

import java.io.Serializable;

/**
 * 增值服务
 */
public class ZengzhiShopBeen implements Serializable {

    private String skuId;
    private String serviceId;
    private String serviceName;
    private String serviceAuth;
    private String servicePrice;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceAuth() {
        return serviceAuth;
    }

    public String getServicePrice() {
        return servicePrice;
    }
}
