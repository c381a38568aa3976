/*
 * Holds one home-page module as received data: module-level display settings plus a list of
 * ModularData item entries. Most numeric values are stored as the strings they arrive in, and the
 * int getters convert them with ParseUtils.parseInt on every call rather than when they are set.
 * The store id is resolved lazily. The outer getStoreId asks the first item when its own value is
 * empty and caches the answer. Each item likewise falls back to the first item's field, reached
 * through the enclosing bean. Because ModularData is an inner class, every item holds a reference
 * to the bean that contains it.
 */
package app.zalletix.model.javabean.homepage;

import com.u1city.androidframe.common.number.ParseUtils;
import com.u1city.androidframe.common.text.StringUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Both this class and ModularData are Serializable, so serializing a bean writes its item list
 * too. No serialVersionUID is declared, so the default computed one applies.
 */
public class HomeGoodsModulesBean implements Serializable {

    /**
     * Kept as strings. getModularId, getModularType and getModularStyle parse them to int on each
     * call, so the setters accept any text and conversion happens only when read.
     */
    private String modularId;
    private String modularType;
    private String modularStyle;
    /**
     * Unlike the ids above, height and scale are returned as the raw strings without parsing.
     */
    private String modularHeight;
    private String modularScale;
    private String modularIcon;
    private String modularTitle;
    private String advertisementPicUrl;
    private String adLinkType;
    private String adLinkValue;
    private String itemTotal;
    private String isShowMore;
    private String advertisementHeight;
    /**
     * Items in the order received. Index 0 is the source for both store id fallbacks, and
     * getStoreId needs this list to be non-null whenever storeId is empty.
     */
    private List<ModularData> modularDataList;
    /**
     * String in storage but exposed as int. getStoreId may overwrite it with the first item's
     * store id.
     */
    private String storeId;
    /**
     * Initialized to 1; every other field starts as null or zero.
     */
    private int isShowCart = 1;
    private String isOpenAnchor;
    private String anchorName;

    public String getIsOpenAnchor() {
        return isOpenAnchor;
    }

    public void setIsOpenAnchor(String isOpenAnchor) {
        this.isOpenAnchor = isOpenAnchor;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public int getIsShowCart() {
        return isShowCart;
    }

    public void setIsShowCart(int isShowCart) {
        this.isShowCart = isShowCart;
    }

    /**
     * This getter mutates state. Example: storeId null and first item storeId 42 give the field
     * "42" and a return of 42, and later calls skip the lookup because the field is no longer
     * empty. If the first item also yields 0, the field becomes "0", which likewise stops further
     * lookups. With an empty list, the empty string goes straight to parseInt.
     */
    public int getStoreId() {
        // Falls back to the first item's store when no store id was given
        if (StringUtils.isEmpty(storeId) && modularDataList.size() > 0)
            storeId = modularDataList.get(0).getStoreId() + "";
        return ParseUtils.parseInt(storeId);
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public int getAdvertisementHeight() {
        return ParseUtils.parseInt(advertisementHeight);
    }

    public void setAdvertisementHeight(String advertisementHeight) {
        this.advertisementHeight = advertisementHeight;
    }

    public int getModularId() {
        return ParseUtils.parseInt(modularId);
    }

    public void setModularId(String modularId) {
        this.modularId = modularId;
    }

    public int getModularType() {
        return ParseUtils.parseInt(modularType);
    }

    public void setModularType(String modularType) {
        this.modularType = modularType;
    }

    public int getModularStyle() {
        return ParseUtils.parseInt(modularStyle);
    }

    public void setModularStyle(String modularStyle) {
        this.modularStyle = modularStyle;
    }

    public String getModularHeight() {
        return modularHeight;
    }

    public void setModularHeight(String modularHeight) {
        this.modularHeight = modularHeight;
    }

    public String getModularScale() {
        return modularScale;
    }

    public void setModularScale(String modularScale) {
        this.modularScale = modularScale;
    }


    public String getModularIcon() {
        return modularIcon;
    }

    public void setModularIcon(String modularIcon) {
        this.modularIcon = modularIcon;
    }

    public String getModularTitle() {
        return modularTitle;
    }

    public void setModularTitle(String modularTitle) {
        this.modularTitle = modularTitle;
    }

    public String getAdvertisementPicUrl() {
        return advertisementPicUrl;
    }

    public void setAdvertisementPicUrl(String advertisementPicUrl) {
        this.advertisementPicUrl = advertisementPicUrl;
    }

    /**
     * itemTotal and isShowMore are also parsed per call. The text set here stays unchanged, so
     * toString shows the raw value.
     */
    public int getItemTotal() {
        return ParseUtils.parseInt(itemTotal);
    }

    public void setItemTotal(String itemTotal) {
        this.itemTotal = itemTotal;
    }

    public int getIsShowMore() {
        return ParseUtils.parseInt(isShowMore);
    }

    public void setIsShowMore(String isShowMore) {
        this.isShowMore = isShowMore;
    }

    /**
     * Returns the live list, not a copy. Changes made by callers affect the store id fallbacks
     * that read its first element.
     */
    public List<ModularData> getModularDataList() {
        return modularDataList;
    }

    public void setModularDataList(List<ModularData> modularDataList) {
        this.modularDataList = modularDataList;
    }

    public String getAdLinkType() {
        return adLinkType;
    }

    public void setAdLinkType(String adLinkType) {
        this.adLinkType = adLinkType;
    }

    public String getAdLinkValue() {
        return adLinkValue;
    }

    public void setAdLinkValue(String adLinkValue) {
        this.adLinkValue = adLinkValue;
    }

    /**
     * Non-static inner class. Each item needs an enclosing HomeGoodsModulesBean instance, reads
     * that bean's modularDataList in getStoreId, and carries the bean along when serialized.
     */
    public class ModularData implements Serializable {

        private String picUrl;
        private int localItemId;
        private String title;
        /**
         * price is held as a BigDecimal directly, whereas memberPrice is held as a string and
         * converted in getMemberPrice.
         */
        private BigDecimal price;
        private String likeNum;
        private String memberPrice;
        private int itemType; // 商品类型
        private int hasLike; // 是否点赞
        private int itemStatus;
        private String discount;
        private int isPreSale; // 是否是预售
        private String country;
        private String flagIconUrl; // 商品国区标识
        private int itemTradeType;
        /**
         * Zero counts as unset for getStoreId, which then substitutes the first item's value.
         */
        private int storeId;
        private String imageLabelUrl; // VIP角标
        private String vipFinalItemPriceRangeHj; // VIP均价
        private String vipFinalItemPriceRangeBj; // VIP折扣价
        private String commissionRange;
        private String hasHjVipPrice; // VIP均价存在
        private String hasBjVipPrice; // VIP折扣价存在
        private String vipTypeName; // VIP折扣说明
        private String vipTypeId;
        private String activityTag; // 活动标签
        private String activityDes; // 活动描述
        private String easyChannelId;

        public String getEasyChannelId() {
            return easyChannelId;
        }

        public void setEasyChannelId(String easyChannelId) {
            this.easyChannelId = easyChannelId;
        }

        public String getActivityTag() {
            return activityTag;
        }

        public void setActivityTag(String activityTag) {
            this.activityTag = activityTag;
        }

        public String getActivityDes() {
            return activityDes;
        }

        public void setActivityDes(String activityDes) {
            this.activityDes = activityDes;
        }

        public String getVipTypeId() {
            return vipTypeId;
        }

        public void setVipTypeId(String vipTypeId) {
            this.vipTypeId = vipTypeId;
        }

        public String getVipTypeName() {
            return vipTypeName;
        }

        public void setVipTypeName(String vipTypeName) {
            this.vipTypeName = vipTypeName;
        }

        public String getHasBjVipPrice() {
            return hasBjVipPrice;
        }

        public void setHasBjVipPrice(String hasBjVipPrice) {
            this.hasBjVipPrice = hasBjVipPrice;
        }

        public String getHasHjVipPrice() {
            return hasHjVipPrice;
        }

        public void setHasHjVipPrice(String hasHjVipPrice) {
            this.hasHjVipPrice = hasHjVipPrice;
        }

        public String getVipFinalItemPriceRangeBj() {
            return vipFinalItemPriceRangeBj;
        }

        public void setVipFinalItemPriceRangeBj(String vipFinalItemPriceRangeBj) {
            this.vipFinalItemPriceRangeBj = vipFinalItemPriceRangeBj;
        }

        public String getVipFinalItemPriceRangeHj() {
            return vipFinalItemPriceRangeHj;
        }

        public void setVipFinalItemPriceRangeHj(String vipFinalItemPriceRangeHj) {
            this.vipFinalItemPriceRangeHj = vipFinalItemPriceRangeHj;
        }

        public String getCommissionRange() {
            return commissionRange;
        }

        public void setCommissionRange(String commissionRange) {
            this.commissionRange = commissionRange;
        }

        /**
         * Reads the first item's field directly rather than through its getter, so the lookup
         * cannot recurse. When this item is itself the first one and its storeId is 0, the result
         * stays 0. Example: with items [storeId 7, storeId 0], the second item returns 7 and keeps
         * it.
         */
        public int getStoreId() {
            if (storeId == 0 && HomeGoodsModulesBean.this != null && modularDataList.size() > 0) storeId = modularDataList.get(0).storeId;
            return storeId;
        }

        public String getImageLabelUrl() {
            return imageLabelUrl;
        }

        public void setImageLabelUrl(String imageLabelUrl) {
            this.imageLabelUrl = imageLabelUrl;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public int getItemStatus() {
            return itemStatus;
        }

        public void setItemStatus(int itemStatus) {
            this.itemStatus = itemStatus;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public int getLocalItemId() {
            return localItemId;
        }

        public void setLocalItemId(int localItemId) {
            this.localItemId = localItemId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public String getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(String likeNum) {
            this.likeNum = likeNum;
        }

        /**
         * Returns null for an empty string and otherwise parses through a double.
         * BigDecimal.valueOf uses Double.toString, so "19.90" becomes 19.9 and digits beyond
         * double precision are lost.
         */
        public BigDecimal getMemberPrice() {
            return StringUtils.isEmpty(memberPrice) ? null : BigDecimal.valueOf(ParseUtils.parseDouble(memberPrice));
        }

        public void setMemberPrice(String memberPrice) {
            this.memberPrice = memberPrice;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public int getHasLike() {
            return hasLike;
        }

        public void setHasLike(int hasLike) {
            this.hasLike = hasLike;
        }

        public int getIsPreSale() {
            return isPreSale;
        }

        public void setIsPreSale(int isPreSale) {
            this.isPreSale = isPreSale;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getFlagIconUrl() {
            return flagIconUrl;
        }

        public void setFlagIconUrl(String flagIconUrl) {
            this.flagIconUrl = flagIconUrl;
        }

        public int getItemTradeType() {
            return itemTradeType;
        }

        public void setItemTradeType(int itemTradeType) {
            this.itemTradeType = itemTradeType;
        }

        /**
         * Prints only a subset of fields. It shows memberPrice as the raw string, not the parsed
         * value, and leaves out the store, VIP, commission, activity and channel fields.
         */
        @Override
        public String toString() {
            return "ModularData{" +
                    "picUrl='" + picUrl + '\'' +
                    ", localItemId=" + localItemId +
                    ", title='" + title + '\'' +
                    ", price='" + price + '\'' +
                    ", likeNum='" + likeNum + '\'' +
                    ", memberPrice='" + memberPrice + '\'' +
                    ", itemType='" + itemType + '\'' +
                    ", hasLike='" + hasLike + '\'' +
                    ", isPreSale='" + isPreSale + '\'' +
                    ", country='" + country + '\'' +
                    ", flagIconUrl='" + flagIconUrl + '\'' +
                    ", itemTradeType='" + itemTradeType + '\'' +
                    ", discount='" + discount + '\'' +
                    '}';
        }
    }

    /**
     * Prints the storeId field as stored, so a fallback value appears only after getStoreId has
     * run. Items print through ModularData.toString.
     */
    @Override
    public String toString() {
        return "HomeGoodsModulesBean{" +
                "modularId='" + modularId + '\'' +
                ", modularType='" + modularType + '\'' +
                ", modularStyle='" + modularStyle + '\'' +
                ", modularHeight='" + modularHeight + '\'' +
                ", modularScale='" + modularScale + '\'' +
                ", modularIcon='" + modularIcon + '\'' +
                ", modularTitle='" + modularTitle + '\'' +
                ", advertisementPicUrl='" + advertisementPicUrl + '\'' +
                ", adLinkType='" + adLinkType + '\'' +
                ", adLinkValue='" + adLinkValue + '\'' +
                ", itemTotal='" + itemTotal + '\'' +
                ", isShowMore='" + isShowMore + '\'' +
                ", advertisementHeight='" + advertisementHeight + '\'' +
                ", modularDataList=" + modularDataList +
                ", storeId='" + storeId + '\'' +
                ", isShowCart=" + isShowCart +
                ", isOpenAnchor='" + isOpenAnchor + '\'' +
                ", anchorName='" + anchorName + '\'' +
                '}';
    }
}
