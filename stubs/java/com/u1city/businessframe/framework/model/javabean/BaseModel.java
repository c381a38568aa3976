// Stand-in for the maker's link/banner bean: a picture with the link it opens (link type, link
// id or value, store, URL and the flags the link handler reads).
package com.u1city.businessframe.framework.model.javabean;

public class BaseModel {
    private int id;
    private int type;
    private int storeId;
    private String linkId;
    private String linkValue;
    private String picUrl;
    private String url;
    private String title;
    private String content;
    private String seckill;
    private String bargain;
    private String easyChannelId;
    private String keyWords;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    /** The link id as a number; 0 when it is empty or not a whole number. */
    public int getLinkId() {
        if (linkId == null) {
            return 0;
        }
        try {
            return Integer.parseInt(linkId.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The link id as given, which may list several ids such as "1,2,3". */
    public String getLinkIdString() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public String getLinkValue() {
        return linkValue;
    }

    public void setLinkValue(String linkValue) {
        this.linkValue = linkValue;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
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

    public void setContent(String content) {
        this.content = content;
    }

    public String getSeckill() {
        return seckill;
    }

    public void setSeckill(String seckill) {
        this.seckill = seckill;
    }

    public String getBargain() {
        return bargain;
    }

    public String getEasyChannelId() {
        return easyChannelId;
    }

    public String getKeyWords() {
        return keyWords;
    }
}
