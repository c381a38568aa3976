/*
 * Two read-only strings, skuId and skuPropsGroup; there are no setters, so only deserialization
 * sets them.
 */
package app.zalletix.model.javabean.productDetail;

import java.io.Serializable;

/**
 * 属性值组合对应的规格
 */
public class ProPpathIdMapBean implements Serializable {

    private String skuId;
    private String skuPropsGroup;

    public String getSkuId() {
        return skuId;
    }

    public String getSkuPropsGroup() {
        return skuPropsGroup;
    }
}
