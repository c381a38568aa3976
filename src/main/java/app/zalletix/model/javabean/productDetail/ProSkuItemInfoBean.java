/*
 * Stock and pricing of one SKU: a quantity, price strings for normal, member and group buying, a
 * picture, a promotion flag, a level name, and two purchase limits with a tip. Only
 * getMemberPriceDouble does any work; the rest return their fields as stored.
 */
package app.zalletix.model.javabean.productDetail;

import com.u1city.androidframe.common.number.ParseUtils;

import java.io.Serializable;

/**
 * 规格库存
 */
public class ProSkuItemInfoBean implements Serializable {

    private String skuId;
    private int quantity;
    private String price;
    private String memberPrice;
    private String groupPrice;
    private String picUrl;
    private int isPromotion;
    private String levelName;
    /**
     * Kept apart from promotionLimitQuantity; this class never compares or combines the two.
     */
    private int limitQuantity;
    private int promotionLimitQuantity;
    private String promotionLimitQuantityTips;

    public String getSkuId() {
        return skuId;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getPrice() {
        return price;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    /**
     * Returns memberPrice as a number, parsed by ParseUtils with 0.0 passed as the fallback
     * argument; the string field itself stays unchanged.
     */
    public double getMemberPriceDouble() {
        return ParseUtils.parseDouble(0.0, memberPrice);
    }

    public String getGroupPrice() {
        return groupPrice;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getIsPromotion() {
        return isPromotion;
    }

    public String getLevelName() {
        return levelName;
    }

    public int getLimitQuantity() {
        return limitQuantity;
    }

    public int getPromotionLimitQuantity() {
        return promotionLimitQuantity;
    }

    public String getPromotionLimitQuantityTips() {
        return promotionLimitQuantityTips;
    }
}
