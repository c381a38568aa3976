/*
 * Serializable store record with getters only. There is no setter or constructor here, so its
 * fields keep their defaults unless they are filled reflectively, for example by a JSON parser.
 */
package app.zalletix.model.javabean;

import java.io.Serializable;

/**
 * 店铺
 */
public class StoreBean implements Serializable {

    private String storeId;
    private String storeName;
    /**
     * Distance is kept as text, whereas lat and lng are doubles.
     */
    private String distance;
    private String address;
    private double lat;
    private double lng;

    public String getStoreName() {
        return storeName;
    }

    public String getDistance() {
        return distance;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
