/*
 * Read-only delivery options: flags, coordinates, store identity, tips, a next-day block of
 * address and region fields, and two nested lists holding the delivery types offered and the
 * city-delivery rules. Every top-level value is a String or a List returned as stored, so callers
 * parse or compare the text themselves. The only mutable state is the isCheck flag of each
 * DeliveryTypeItemBean, which callers toggle through setCheck.
 */
package app.zalletix.model.javabean.shoppingCart;

import java.io.Serializable;
import java.util.List;

/**
 * 配送方式，随地址编辑页传递
 */
public class DeliveryTypeBean implements Serializable {
    /**
     * Flags like this one stay as raw Strings; nothing here turns them into booleans, so callers
     * must agree on which text means true.
     */
    private String isSetDefaultAddress;
    private String isSetLocationAddress;
    private String isCrossStorePick;
    private String customerLocationAddress;
    /**
     * Three coordinate pairs sit side by side here (customerLatitude/customerLongitude,
     * latitude/longitude and lat/lng), all as text. None is derived from another, so reading one
     * pair never yields another pair's values.
     */
    private String customerLatitude;
    private String customerLongitude;
    private String latitude;
    private String longitude;
    private String lat;
    private String lng;
    /**
     * Kept as text; comparing it with an order amount needs parsing by the caller.
     */
    private String nextDayMaxFreeDeliveryAmount;
    private String nextDayServiceTips;
    private String storeName;
    private String storeId;
    private String deliveryId;
    /**
     * The nextDay fields form their own group of address, region and delivery ids, independent of
     * the unprefixed fields such as deliveryId and storeId.
     */
    private String nextDayIsSetCustomerAddress;
    private String nextDayIsSetDefaultAddress;
    private String nextDayCustomerRegionCode;
    private String nextDayRegionCode;
    private String deliveryTips;
    private String locationAdress;
    private String customerDeliveryId;
    private String withoutDefaultAdressTips;
    private String nextDayIsCustomerRange;
    private String nextDayCustomerDeliveryId;
    private String nextDayCustomerProvinceName;
    private String nextDayCustomerCityName;
    private String nextDayCustomerRegionName;
    private String nextDayDeliveryId;
    private String nextDayIsRange;
    private String nextDayProvinceName;
    private String nextDayCityName;
    private String nextDayRegionName;
    private String storePickTips;
    /**
     * Returned as stored, so calling setCheck on an item changes the state this object carries.
     */
    private List<DeliveryTypeItemBean> deliveryTypeList;
    private List<CityDeliveryBean> cityDeliveryList;

    public String getIsSetDefaultAddress() {
        return isSetDefaultAddress;
    }

    public String getIsSetLocationAddress() {
        return isSetLocationAddress;
    }

    public String getIsCrossStorePick() {
        return isCrossStorePick;
    }

    public String getCustomerLocationAddress() {
        return customerLocationAddress;
    }

    public String getCustomerLatitude() {
        return customerLatitude;
    }

    public String getCustomerLongitude() {
        return customerLongitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getNextDayMaxFreeDeliveryAmount() {
        return nextDayMaxFreeDeliveryAmount;
    }

    public String getNextDayServiceTips() {
        return nextDayServiceTips;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getDeliveryId() {
        return deliveryId;
    }

    public String getNextDayIsSetCustomerAddress() {
        return nextDayIsSetCustomerAddress;
    }

    public String getNextDayIsSetDefaultAddress() {
        return nextDayIsSetDefaultAddress;
    }

    public String getNextDayCustomerRegionCode() {
        return nextDayCustomerRegionCode;
    }

    public String getNextDayRegionCode() {
        return nextDayRegionCode;
    }

    public String getDeliveryTips() {
        return deliveryTips;
    }

    public String getLocationAdress() {
        return locationAdress;
    }

    public String getCustomerDeliveryId() {
        return customerDeliveryId;
    }

    public String getWithoutDefaultAdressTips() {
        return withoutDefaultAdressTips;
    }

    public String getNextDayIsCustomerRange() {
        return nextDayIsCustomerRange;
    }

    public String getNextDayCustomerDeliveryId() {
        return nextDayCustomerDeliveryId;
    }

    public String getNextDayCustomerProvinceName() {
        return nextDayCustomerProvinceName;
    }

    public String getNextDayCustomerCityName() {
        return nextDayCustomerCityName;
    }

    public String getNextDayCustomerRegionName() {
        return nextDayCustomerRegionName;
    }

    public String getNextDayDeliveryId() {
        return nextDayDeliveryId;
    }

    public String getNextDayIsRange() {
        return nextDayIsRange;
    }

    public String getNextDayProvinceName() {
        return nextDayProvinceName;
    }

    public String getNextDayCityName() {
        return nextDayCityName;
    }

    public String getNextDayRegionName() {
        return nextDayRegionName;
    }

    public String getStorePickTips() {
        return storePickTips;
    }

    public List<DeliveryTypeItemBean> getDeliveryTypeList() {
        return deliveryTypeList;
    }

    public List<CityDeliveryBean> getCityDeliveryList() {
        return cityDeliveryList;
    }

    /**
     * One selectable delivery type: its id, name and business type as text, plus isCheck, which is
     * the only field in this file with a setter.
     */
    public static class DeliveryTypeItemBean implements Serializable {
        private String deliveryTypeId;
        private String deliveryTypeName;
        private String deliveryBusinessType;
        /**
         * False until setCheck is called. Nothing here keeps only one item of a list checked, so
         * single selection is up to the caller.
         */
        private boolean isCheck;

        public String getDeliveryTypeId() {
            return deliveryTypeId;
        }

        public String getDeliveryTypeName() {
            return deliveryTypeName;
        }

        public String getDeliveryBusinessType() {
            return deliveryBusinessType;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }
    }

    /**
     * City-delivery rule with a minimum amount, a free-delivery threshold and a range, all held as
     * text with no parsing.
     */
    public static class CityDeliveryBean implements Serializable {
        private String minDeliveryAmount;
        private String maxFreeDeliveryAmount;
        private String deliveryRange;

        public String getMinDeliveryAmount() {
            return minDeliveryAmount;
        }

        public String getMaxFreeDeliveryAmount() {
            return maxFreeDeliveryAmount;
        }

        public String getDeliveryRange() {
            return deliveryRange;
        }
    }
}
