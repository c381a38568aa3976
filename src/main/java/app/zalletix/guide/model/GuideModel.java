/*
 * Serializable guide details; the only value held here is the store id.
 */
package app.zalletix.guide.model;

import java.io.Serializable;

/**
 * 导购信息
 */
public class GuideModel implements Serializable {

    private String storeId;

    public String getStoreId() {
        return storeId;
    }
}
