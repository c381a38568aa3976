/*
 * Describes one product card: ids, type, store, title, picture, list and member prices as text, a
 * pre-sale flag, and a like flag stored as text but read as an int.
 */
package app.zalletix.model.javabean.guiderStation;

import com.u1city.androidframe.common.number.ParseUtils;

import java.io.Serializable;
import java.text.DecimalFormat;

/**
 * 商品
 */
public class ProductBean implements Serializable {

    /**
     * Transient, so it is not serialized, and deserializing does not rerun this initializer; a
     * restored bean has df null.
     */
    protected transient DecimalFormat df = new DecimalFormat("0.00");

    private String localItemId;
    private int itemType;
    private int storeId;
    private String title;
    private String picUrl;
    private String price;
    private String memberPrice;
    private int isPreSale;
    private String hasLike;

    public String getLocalItemId() {
        return localItemId;
    }

    public void setLocalItemId(String localItemId) {
        this.localItemId = localItemId;
    }

    public int getItemType() {
        return itemType;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getTitle() {
        return title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPrice() {
        return price;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public int getIsPreSale() {
        return isPreSale;
    }

    /**
     * Parses on each call, passing 0 as the default to ParseUtils.
     */
    public int getHasLike() {
        return ParseUtils.parseIntWithDefault(0, hasLike);
    }

    public void setHasLike(String hasLike) {
        this.hasLike = hasLike;
    }
}
