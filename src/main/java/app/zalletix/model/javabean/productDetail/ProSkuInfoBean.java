/*
 * Full SKU data of a product held in three arrays: property definitions,
 * property-combination-to-skuId mappings and per-SKU stock entries, plus a promotion purchase
 * limit with its tip. The arrays are returned as stored, so a caller that writes into one changes
 * this object.
 */
package app.zalletix.model.javabean.productDetail;

import java.io.Serializable;

/**
 * 商品规格信息
 */
public class ProSkuInfoBean implements Serializable {

    private ProSkuPropsBean[] skuProps;
    private ProPpathIdMapBean[] ppathIdMap;
    private ProSkuItemInfoBean[] itemInfoList;
    private int promotionLimitQuantity;
    private String promotionLimitQuantityTips;

    public ProSkuPropsBean[] getSkuProps() {
        return skuProps;
    }

    public ProPpathIdMapBean[] getPpathIdMap() {
        return ppathIdMap;
    }

    public ProSkuItemInfoBean[] getItemInfoList() {
        return itemInfoList;
    }

    public int getPromotionLimitQuantity() {
        return promotionLimitQuantity;
    }

    public String getPromotionLimitQuantityTips() {
        return promotionLimitQuantityTips;
    }
}
