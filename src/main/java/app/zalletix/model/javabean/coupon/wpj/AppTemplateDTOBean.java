/*
 * Serializable banner entry of the voucher page with getters only. It holds an advertisement id
 * and type, the banner picture, title and content, and a store id and link id that go with the
 * banner.
 */
package app.zalletix.model.javabean.coupon.wpj;

import java.io.Serializable;

/**
 * A banner of the voucher page: its picture, what it links to, and its texts.
 */
public class AppTemplateDTOBean implements Serializable {

    private String advertisementId;
    /**
     * The advertisement type is a string code, and nothing here interprets it.
     */
    private String advertisementType;
    private String bannerUrl;
    private String title;
    private String content;
    private String storeId;
    private String linkId;
    /**
     * Kept as a String rather than a boolean, so callers compare its text.
     */
    private String seckill;

    public String getAdvertisementId() {
        return advertisementId;
    }

    public String getAdvertisementType() {
        return advertisementType;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getLinkId() {
        return linkId;
    }

    public String getSeckill() {
        return seckill;
    }
}
