/*
 * Holds one entry of a SetMealTopBeen's itemList: title, SKU name, price text, image URL,
 * quantity, an authStatus string and its service groups, read through getters only.
 */
package app.zalletix.view;

import java.io.Serializable;
import java.util.List;

/**
 * 套餐中的商品
 */
public class SetMealListBeen implements Serializable {

    private String title;
    private String skuName;
    private String price;
    private String imageUrl;
    private int number;
    private String authStatus;
    /**
     * Each entry groups ZengzhiShopBeen services under a type name.
     */
    private List<ZengzhiShopBeenALL> serviceList;

    public String getTitle() {
        return title;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getPrice() {
        return price;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getNumber() {
        return number;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public List<ZengzhiShopBeenALL> getServiceList() {
        return serviceList;
    }
}
