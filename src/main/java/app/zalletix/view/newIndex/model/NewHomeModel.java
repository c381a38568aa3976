/*
 * Serializable data holder for a store's home page: store identity and status, the array of
 * HomeTemplateModel entries giving each template's type and title, the easy-channel settings and
 * the scan-purchase switch. Apart from two defaults, the easy-channel id starting at -1 and a
 * display type of 0 read back as 1, every accessor stores or returns its field unchanged.
 */
package app.zalletix.view.newIndex.model;

import java.io.Serializable;

public class NewHomeModel implements Serializable {

    private String frogAlliance;

    private String easyChannelLogoUrl;

    private int storeId;

    private String storeName;

    private int status;

    /**
     * 首页模板类型与标题
     */
    private HomeTemplateModel[] appHomeTemplateTitleList;

    /**
     * 小招牌id，-1表示不存在小招牌
     */
    private int easyChannelId = -1;

    /**
     * 扫码购是否开启
     */
    private int isOpenScanPurchase;

    /**
     * 小招牌商品展示形式，未设置（0）时按1处理
     */
    private int easyChannelItemShowType;

    /**
     * 小招牌商品展示主题模板ID
     */
    private String easyChannelItemShowTypeTemplateId;

    public String getFrogAlliance() {
        return frogAlliance;
    }

    public void setFrogAlliance(String frogAlliance) {
        this.frogAlliance = frogAlliance;
    }

    /**
     * Returns -1 until a setter runs, so an absent easy channel is tested against -1, not 0.
     */
    public int getEasyChannelId() {
        return easyChannelId;
    }

    public void setEasyChannelId(int easyChannelId) {
        this.easyChannelId = easyChannelId;
    }

    /**
     * Maps the unset value 0 to 1 and writes it back, so the field holds 1 after the first read;
     * for example setEasyChannelItemShowType(0) followed by this call gives 1, while any other
     * value, negatives included, passes through.
     */
    public int getEasyChannelItemShowType() {
        if (easyChannelItemShowType == 0) {
            easyChannelItemShowType = 1;
        }
        return easyChannelItemShowType;
    }

    public String getEasyChannelItemShowTypeTemplateId() {
        return easyChannelItemShowTypeTemplateId;
    }

    public void setEasyChannelItemShowTypeTemplateId(String easyChannelItemShowTypeTemplateId) {
        this.easyChannelItemShowTypeTemplateId = easyChannelItemShowTypeTemplateId;
    }

    public void setEasyChannelItemShowType(int easyChannelItemShowType) {
        this.easyChannelItemShowType = easyChannelItemShowType;
    }

    public String getEasyChannelLogoUrl() {
        return easyChannelLogoUrl;
    }

    public void setEasyChannelLogoUrl(String easyChannelLogoUrl) {
        this.easyChannelLogoUrl = easyChannelLogoUrl;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The setter keeps the caller's array reference, so later edits to that array show here; null
     * until set.
     */
    public HomeTemplateModel[] getAppHomeTemplateTitleList() {
        return appHomeTemplateTitleList;
    }

    public void setAppHomeTemplateTitleList(HomeTemplateModel[] appHomeTemplateTitleList) {
        this.appHomeTemplateTitleList = appHomeTemplateTitleList;
    }

    public int getIsOpenScanPurchase() {
        return isOpenScanPurchase;
    }

    public void setIsOpenScanPurchase(int isOpenScanPurchase) {
        this.isOpenScanPurchase = isOpenScanPurchase;
    }
}
