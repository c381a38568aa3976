/*
 * Serializable delivery address. It holds the receiver's name and phone, province, city and
 * region, location and detail text, identity name and card number, int flags for default,
 * cross-border, in-range and selected, and coordinates as strings. It has getters, plus setters
 * only for the default and selected flags.
 */
package app.zalletix.model.javabean.customer;

import java.io.Serializable;

/**
 * 收货地址
 */
public class AddressBean implements Serializable {
    private int deliveryId;
    private String receiverName;
    private String receiverMobile;
    private String provinceName;
    private String cityName;
    private String regionName;
    private String locationAdress;
    private String detailAdress;
    private String realName;
    private String cardNo;
    /**
     * isDefault, isCrossBorderBusiness, inRange and isSelected are int flags that default to 0.
     */
    private int isDefault;
    private int isCrossBorderBusiness;
    private int inRange;
    private int isSelected;
    /**
     * Coordinates are kept as strings here, unlike StoreBean's double lat and lng.
     */
    private String latitude;
    private String longitude;

    public int getDeliveryId() {
        return deliveryId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getLocationAdress() {
        return locationAdress;
    }

    public String getDetailAdress() {
        return detailAdress;
    }

    public String getRealName() {
        return realName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public int getIsDefault() {
        return isDefault;
    }

    /**
     * Integer.parseInt throws NumberFormatException on null, empty or non-numeric text. For
     * example, "1" sets 1 but "" throws, so callers must pass digits.
     */
    public void setIsDefault(String isDefault) {
        this.isDefault = Integer.parseInt(isDefault);
    }

    public int getIsCrossBorderBusiness() {
        return isCrossBorderBusiness;
    }

    public int getInRange() {
        return inRange;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getIsSelected() {
        return isSelected;
    }

    /**
     * Unlike setIsDefault, this setter takes the int directly.
     */
    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }
}
