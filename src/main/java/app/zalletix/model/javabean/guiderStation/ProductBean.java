package app.zalletix.model.javabean.guiderStation;

import java.io.Serializable;
import java.text.DecimalFormat;

/**
 * 商品
 */
public class ProductBean implements Serializable {

    protected transient DecimalFormat df = new DecimalFormat("0.00");

    private String localItemId;
    private int itemType;
    private int storeId;

    public String getLocalItemId() {
        return localItemId;
    }

    public int getItemType() {
        return itemType;
    }

    public int getStoreId() {
        return storeId;
    }
}
