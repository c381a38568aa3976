/*
 * Carries one goods row as the server sends it, with setters on most fields so that a row can also
 * be built or edited locally; all values pass through unchecked.
 */
package app.zalletix.model.javabean.homepage;

import java.io.Serializable;

/**
 * A goods row of an order or cart check: title, picture, member price, SKU text and count, and the reason it can't be bought.
 */
public class AvailableGoodsBean implements Serializable {

    private String title;
    private String picUrl;
    /**
     * Held as a double, so sums can show binary rounding, for example 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double memberPrice;
    private String productSKU;
    /**
     * num and itemNum are separate counts with their own setters; setting one leaves the other
     * unchanged.
     */
    private int num;
    /**
     * productSKU and skuProperty are two separate SKU texts; neither is derived from the other
     * here.
     */
    private String skuProperty;
    private int itemNum;
    private String invalidCartTypeTips;
    /**
     * localItemId and skuId have getters only, so other code can read them but not change them
     * through this class.
     */
    private String localItemId;
    private String skuId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public double getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(double memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getProductSKU() {
        return productSKU;
    }

    public void setProductSKU(String productSKU) {
        this.productSKU = productSKU;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getSkuProperty() {
        return skuProperty;
    }

    public void setSkuProperty(String skuProperty) {
        this.skuProperty = skuProperty;
    }

    public int getItemNum() {
        return itemNum;
    }

    public void setItemNum(int itemNum) {
        this.itemNum = itemNum;
    }

    public String getInvalidCartTypeTips() {
        return invalidCartTypeTips;
    }

    public void setInvalidCartTypeTips(String invalidCartTypeTips) {
        this.invalidCartTypeTips = invalidCartTypeTips;
    }

    public String getLocalItemId() {
        return localItemId;
    }

    public String getSkuId() {
        return skuId;
    }
}
