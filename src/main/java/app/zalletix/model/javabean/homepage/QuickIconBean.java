/*
 * Holds one home-page quick-entry icon record as a plain Serializable bean, where each field is
 * set and read through a matching getter and setter with no conversion or checks.
 */
package app.zalletix.model.javabean.homepage;

import java.io.Serializable;

/**
 * EasyChannelId	string	频道id
 * AdvertisementId	int	显示id
 * Title	string	标题
 * Url	string	Icon地址
 * LinkId	string	关联id
 * SubUrl	string	二级图片url
 * SubTitle	string	二级标题
 * LinkTitle	string	关联内容的标题
 */

public class QuickIconBean implements Serializable {

    private int advertisementId;

    private String url;

    private String title;

    /**
     * Not described in the field table above; kept as an int with no range check.
     */
    private int advertisementType;

    private String linkId;

    private String subUrl;

    private String subTitle;

    private String linkTitle;

    private String easyChannelId;
    /**
     * Stored and returned as a string; nothing here interprets it.
     */
    private String seckill;

    public String getSeckill() {
        return seckill;
    }

    public void setSeckill(String seckill) {
        this.seckill = seckill;
    }

    public String getEasyChannelId() {
        return easyChannelId;
    }

    public void setEasyChannelId(String easyChannelId) {
        this.easyChannelId = easyChannelId;
    }

    public int getAdvertisementId() {
        return advertisementId;
    }

    public void setAdvertisementId(int advertisementId) {
        this.advertisementId = advertisementId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getAdvertisementType() {
        return advertisementType;
    }

    public void setAdvertisementType(int advertisementType) {
        this.advertisementType = advertisementType;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public String getSubUrl() {
        return subUrl;
    }

    public void setSubUrl(String subUrl) {
        this.subUrl = subUrl;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    /**
     * Leaves out advertisementId, easyChannelId and seckill, so two records differing only in
     * those fields print identically.
     */
    @Override
    public String toString() {
        return "QuickIconBean{" +
                "url='" + url + '\'' +
                ", title='" + title + '\'' +
                ", advertisementType=" + advertisementType +
                ", linkId='" + linkId + '\'' +
                ", subUrl='" + subUrl + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", linkTitle='" + linkTitle + '\'' +
                '}';
    }
}
