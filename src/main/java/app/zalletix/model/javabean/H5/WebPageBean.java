/*
 * Serializable description of an H5 page, held as plain fields with getters and setters. It
 * carries the page address and a separate filter address, an int type and a string id, a title,
 * three boolean flags, and an easy-pay order id. Nothing is checked or derived here, so every
 * value is exactly what a caller set.
 */
package app.zalletix.model.javabean.H5;

import java.io.Serializable;

/**
 * An H5 page to open: its type, id, title and address.
 */
public class WebPageBean implements Serializable {
    /**
     * A bare int code with no range check; it stays 0 until set.
     */
    private int webPageType;
    private String id;
    private String title;
    private String webPageUrl;
    private String filterPageUrl;
    /**
     * The three flags are independent of each other and stay false until they are set.
     */
    private boolean sharePage;
    private boolean storePage;
    private boolean store;
    /**
     * Stays null unless a caller sets it.
     */
    private String easyPayOrderId;

    public int getWebPageType() {
        return webPageType;
    }

    public void setWebPageType(int webPageType) {
        this.webPageType = webPageType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWebPageUrl() {
        return webPageUrl;
    }

    public void setWebPageUrl(String webPageUrl) {
        this.webPageUrl = webPageUrl;
    }

    public String getFilterPageUrl() {
        return filterPageUrl;
    }

    public void setFilterPageUrl(String filterPageUrl) {
        this.filterPageUrl = filterPageUrl;
    }

    public boolean isSharePage() {
        return sharePage;
    }

    public void setSharePage(boolean sharePage) {
        this.sharePage = sharePage;
    }

    public void setStorePage(boolean storePage) {
        this.storePage = storePage;
    }

    public boolean isStore() {
        return store;
    }

    public void setStore(boolean store) {
        this.store = store;
    }

    public String getEasyPayOrderId() {
        return easyPayOrderId;
    }

    public void setEasyPayOrderId(String easyPayOrderId) {
        this.easyPayOrderId = easyPayOrderId;
    }
}
