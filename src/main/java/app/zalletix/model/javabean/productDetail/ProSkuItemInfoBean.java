package app.zalletix.model.javabean.productDetail;

import java.io.Serializable;

/**
 * 规格库存
 */
public class ProSkuItemInfoBean implements Serializable {

    private String skuId;
    private int quantity;

    public String getSkuId() {
        return skuId;
    }

    public int getQuantity() {
        return quantity;
    }
}
