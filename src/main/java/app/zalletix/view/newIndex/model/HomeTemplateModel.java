/*
 * Serializable data holder for one home-page template entry, carrying its type, title text and
 * icons plus the store, template, shop and easy-channel ids it belongs to. There is no logic: each
 * getter returns exactly what the matching setter last stored.
 */
package app.zalletix.view.newIndex.model;

import java.io.Serializable;

public class HomeTemplateModel implements Serializable {
    /**
     * 模板类型
     */
    private int templateType;

    /**
     * 标题图标
     */
    private String titleIcon;

    /**
     * 门店id
     */
    private int storeId;

    /**
     * 首页模板id
     */
    private long appHomeTemplateId;

    /**
     * 天猫门店标识
     */
    private long tmallShopId;

    /**
     * 小招牌id
     */
    private long easyChannelId;

    /**
     * 标题文案
     */
    private String title;

    /**
     * 标题icon
     */
    private String titleTagIcon;

    /**
     * Primitive fields start at 0 and strings at null, so an unset template type reads as 0.
     */
    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public String getTitleIcon() {
        return titleIcon;
    }

    public void setTitleIcon(String titleIcon) {
        this.titleIcon = titleIcon;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public long getAppHomeTemplateId() {
        return appHomeTemplateId;
    }

    public void setAppHomeTemplateId(long appHomeTemplateId) {
        this.appHomeTemplateId = appHomeTemplateId;
    }

    public long getTmallShopId() {
        return tmallShopId;
    }

    public void setTmallShopId(long tmallShopId) {
        this.tmallShopId = tmallShopId;
    }

    /**
     * Kept as a long here, while NewHomeModel holds its easy-channel id as an int defaulting to
     * -1; converting between them narrows the value.
     */
    public long getEasyChannelId() {
        return easyChannelId;
    }

    public void setEasyChannelId(long easyChannelId) {
        this.easyChannelId = easyChannelId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Separate from titleIcon; neither string is checked or defaulted.
     */
    public String getTitleTagIcon() {
        return titleTagIcon;
    }

    public void setTitleTagIcon(String titleTagIcon) {
        this.titleTagIcon = titleTagIcon;
    }
}
