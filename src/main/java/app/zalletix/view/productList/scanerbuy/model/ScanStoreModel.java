/*
 * Holds one store's id, name, address, distance, area code, city, coordinates kept as text and
 * picture URLs, all filled through setters. Because it is Serializable, it can travel in an Intent
 * or a Bundle.
 */
package app.zalletix.view.productList.scanerbuy.model;

import java.io.Serializable;

/**
 * The store picked for paying by scan: handed back to the store picker's caller.
 */
public class ScanStoreModel implements Serializable {

    private int storeId;
    private String storeName;
    private String address;
    private double distance;
    private String areaCode;
    private String city;
    private String lat;
    private String lng;
    /**
     * The setter stores the given array itself, not a copy, so later changes to that array show
     * here too.
     */
    private String[] picUrl;

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setPicUrl(String[] picUrl) {
        this.picUrl = picUrl;
    }
}
