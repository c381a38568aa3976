/*
 * Collects the inputs of the map location page: the current and selected city, a fixed and an
 * editing coordinate pair, and the delivery points of a city. Only setters are declared, so values
 * go in one at a time.
 */
package app.zalletix.model.javabean.found;

import app.zalletix.model.javabean.shoppingCart.DeliveryTypeBean;

import java.io.Serializable;
import java.util.List;

/**
 * 地图选址页的参数
 */
public class MapInfoBean implements Serializable {
    private String currentCity;
    private String selectedCity;
    private boolean isCurrentCity;
    private double latitude;
    private double longitude;
    private double editingLatitude;
    private double editingLongitude;
    private List<DeliveryTypeBean.CityDeliveryBean> latLngs;

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }

    /**
     * Overloads the String setter: a boolean sets the isCurrentCity flag, while a String sets the
     * city name.
     */
    public void setCurrentCity(boolean currentCity) {
        isCurrentCity = currentCity;
    }

    public void setSelectedCity(String selectedCity) {
        this.selectedCity = selectedCity;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setEditingLatitude(double editingLatitude) {
        this.editingLatitude = editingLatitude;
    }

    public void setEditingLongitude(double editingLongitude) {
        this.editingLongitude = editingLongitude;
    }

    /**
     * Keeps the given bean's list by reference; a null bean throws NullPointerException.
     */
    public void setLatLngs(DeliveryTypeBean deliveryTypeBean) {
        this.latLngs = deliveryTypeBean.getCityDeliveryList();
    }
}
