package app.zalletix.model.javabean;

import java.io.Serializable;

/**
 * 店铺
 */
public class StoreBean implements Serializable {

    private String storeId;
    private String storeName;

    public String getStoreName() {
        return storeName;
    }
}
