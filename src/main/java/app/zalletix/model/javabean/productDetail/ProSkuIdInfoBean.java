/*
 * Gathers, under one skuId, a stock entry and a property-combination entry. Unlike those two
 * read-only beans it has setters, so callers can assemble it from them. Its own skuId is stored
 * separately and is never checked against the ids inside either entry.
 */
package app.zalletix.model.javabean.productDetail;

import java.io.Serializable;

/**
 * 规格id对应的属性组合和库存
 */
public class ProSkuIdInfoBean implements Serializable {

    private String skuId;
    private ProSkuItemInfoBean proSkuItemInfo;
    private ProPpathIdMapBean proPpathIdMap;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public ProSkuItemInfoBean getProSkuItemInfo() {
        return proSkuItemInfo;
    }

    public void setProSkuItemInfo(ProSkuItemInfoBean proSkuItemInfo) {
        this.proSkuItemInfo = proSkuItemInfo;
    }

    public ProPpathIdMapBean getProPpathIdMap() {
        return proPpathIdMap;
    }

    public void setProPpathIdMap(ProPpathIdMapBean proPpathIdMap) {
        this.proPpathIdMap = proPpathIdMap;
    }
}
