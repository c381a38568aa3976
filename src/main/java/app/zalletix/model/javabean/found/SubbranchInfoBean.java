package app.zalletix.model.javabean.found;

import java.io.Serializable;

/**
 * A branch store as the store lists carry it: name, address, place, pictures and distance.
 */
public class SubbranchInfoBean implements Serializable {

    public int storeId;
    public String storeName;
    public String address;
    public String city;
    public String areaCode;
    public String lat;
    public String lng;
    public String[] picUrl;
    public String bannerUrl;
    public double distance;
    public String frogAlliance;
    public String saleActivity;

    public int getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String[] getPicUrl() {
        return picUrl;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public double getDistance() {
        return distance;
    }

    public String getFrogAlliance() {
        return frogAlliance;
    }

    public String getSaleActivity() {
        return saleActivity;
    }

    /**
     * Lists of the newer form carry the store's pictures only; the banner is then the first one.
     */
    public void transferToOldModel() {
        if ((bannerUrl == null || bannerUrl.length() == 0) && picUrl != null && picUrl.length > 0) {
            bannerUrl = picUrl[0];
        }
    }
}
