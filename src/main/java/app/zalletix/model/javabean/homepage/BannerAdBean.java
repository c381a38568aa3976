/*
 * Holds one banner ad; the title, link kind and link id can be reset through setters, while the
 * picture link can only be read.
 */
package app.zalletix.model.javabean.homepage;

import java.io.Serializable;

/**
 * A banner advertisement: its picture, title, and the kind and id of what it links to.
 */
public class BannerAdBean implements Serializable {

    private String picUrl;
    private String title;
    private String advertisementType;
    private String linkId;

    public String getPicUrl() {
        return picUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAdvertisementType() {
        return advertisementType;
    }

    /**
     * Accepts any text; this class neither checks nor maps the link kind.
     */
    public void setAdvertisementType(String advertisementType) {
        this.advertisementType = advertisementType;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }
}
