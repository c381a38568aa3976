/*
 * Holds the data behind one product detail page, on top of the fields inherited from ProductBean.
 * It covers brand, category, supplier, store and guider details, delivery and free-shipping rules,
 * pre-sale, group-buy, bargain, promotion, coupon, SKU, package and evaluation data. Many numeric
 * and flag values are kept as the raw strings they were set with and are converted only when read,
 * through ParseUtils, with either no explicit default, a default of 0, or a default of -1. A few
 * getters return a fixed string when the stored one is empty, and the constructor seeds the
 * cross-border amount with "0.00". The inner ProDetailGroupBean describes one element of the group
 * list, and a setter only needs to run before its matching getter.
 */
package app.zalletix.model.javabean.productDetail;

import app.zalletix.model.javabean.GoodsBean;
import app.zalletix.model.javabean.StoreBean;
import app.zalletix.model.javabean.evaluate.ProEvaluationBean;
import app.zalletix.model.javabean.guiderStation.ProductBean;
import app.zalletix.view.SetMealTopBeen;
import app.zalletix.view.bargaining.bean.HelperList;

import com.u1city.androidframe.common.number.ParseUtils;
import com.u1city.androidframe.common.text.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Field declarations and accessors are interleaved throughout the class body, and some getters
 * appear before the fields they read. Java resolves field names in method bodies regardless of
 * declaration order, so moving a field up or down does not change behaviour. Many properties have
 * a String setter but an int getter, so the stored text is never rewritten and parsing runs again
 * on every read.
 */
public class ProDetailBean extends ProductBean {
    /**
     * Kept as the raw text from its setter. getBrandId turns it into an int with plain
     * ParseUtils.parseInt and no explicit default, unlike getBrandItemNum, which passes 0.
     */
    private String brandId;
    /**
     * 品牌名称
     */
    private String brandName;
    /**
     * 品牌Logo图片
     */
    private String brandLogo;
    /**
     * 视频路径
     */
    private String videoUrl;
    /**
     * 品牌在售商品数
     */
    private String brandItemNum;
    /**
     * 视频缩略图（选填）
     */
    private String videoPic;
    /**
     * Unlike businessId, this identifier is never converted: it is stored and returned as the same
     * string.
     */
    private String businessItemId;
    /**
     * Notice text returned exactly as set, with no empty-value substitution.
     */
    private String businessShopNotice;
    /**
     * 分类名称
     */
    private String categoryName;
    /**
     * 分类logo图片
     */
    private String categoryLogo;
    /**
     * 分类ID
     */
    private String categoryId;
    /**
     * 分类层级
     */
    private String categoryLevel;
    /**
     * 分类在售商品数
     */
    private String categoryItemNum;
    /**
     * 拼团活动ID，
     */
    private String groupActivityId;
    /**
     * 满减标识，1为满减，0为无满减
     */
    private int isFullReduce;
    /**
     * 优惠券领取标识，1为优惠券可领取，0为无可领优惠券
     */
    private int isEnableReceiveCoupon;
    /**
     * 0=新品正常加载框，1=限量加载框，2=不显示加载框
     */
    private int onDemandFlag;
    /**
     * 供应商ID
     */
    private String supplierId;
    /**
     * 供应商名称
     */
    private String supplierName;
    /**
     * 供应商Logo地址
     */
    private String supplierLogo;
    /**
     * 是否显示“供应商专区”(0，不显示；1，显示)
     */
    private int isShowSupplierZone;
    /**
     * 1=商品是赠品 0=非赠品
     */
    private int isGift;
    /**
     * 购买商品赠送积分数
     */
    private String buyGoodsGiveIntegralNum;
    /**
     * 是否预售结束
     */
    private String isPreSaleEnd;
    /**
     * 活动价(拼团，秒杀，中台促销)
     */
    private String groupPrice;
    /**
     * Raw bargain flag. getIsBargain returns "0" in its place whenever StringUtils.isEmpty reports
     * it empty, so callers read a string flag rather than an int.
     */
    private String isBargain;

    /**
     * 预售门店数量
     */
    private int preSaleStoreCount = 0;

    /**
     * 预估发货时间
     */
    private String expectDeliverGoodsTime;

    /**
     * 是否开启预售提示
     */
    private String isOpenPreSaleTips;

    /**
     * 市场价
     */
    private String marketPrice;

    /**
     * 规格图片
     */
    private String skuInfoImage;

    /**
     * 预售类型：1--全款预售；2--定金预售
     */
    private int preSaleType;

    /**
     * 预售数量
     */
    private int preSaleNum;
    /**
     * 1：会员价 0：时淘价
     */
    private int vipTypeId;

    /**
     * Range text such as a minimum and maximum joined by the server; this class neither splits nor
     * parses it.
     */
    private String commissionRange;

    /**
     * 是否有BJ会员价
     */
    private String hasBjVipPrice;
    /**
     * BJ会员价格区间
     */
    private String vipFinalItemPriceRangeBj;
    /**
     * 预售状态（1，未开始；2，进行中；3，已结束）
     */
    private String preSaleStatus = "";
    /**
     * 预售开始时间
     */
    private String preSaleStartTime;
    /**
     * 预售结束时间
     */
    private String preSaleEndTime;

    /**
     * 商品图片标签URL
     */
    private String imageLabelUrl;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoPic() {
        return videoPic;
    }

    public void setVideoPic(String videoPic) {
        this.videoPic = videoPic;
    }

    /**
     * Reads bargainEndTime, which is declared a few lines below. The value is a time string passed
     * through untouched; no date parsing happens here.
     */
    public String getBargainEndTime() {
        return bargainEndTime;
    }

    public void setBargainEndTime(String bargainEndTime) {
        this.bargainEndTime = bargainEndTime;
    }

    /**
     * 砍价活动结束时间
     */
    private String bargainEndTime;
    /**
     * 砍价skuId
     */
    private String bargainSkuId;
    /**
     * Plain int switch with no parsing, so whatever number the caller sets is what the getter
     * returns.
     */
    private int isOpenItemProperty;

    public String getBargainSkuId() {
        return bargainSkuId;
    }

    public void setBargainSkuId(String bargainSkuId) {
        this.bargainSkuId = bargainSkuId;
    }

    public int getIsOpenItemProperty() {
        return isOpenItemProperty;
    }

    public void setIsOpenItemProperty(int isOpenItemProperty) {
        this.isOpenItemProperty = isOpenItemProperty;
    }

    public String getBusinessItemId() {
        return businessItemId;
    }

    public void setBusinessItemId(String businessItemId) {
        this.businessItemId = businessItemId;
    }

    /**
     * 套餐列表
     */
    private List<SetMealTopBeen> setmealList;
    /**
     * 套餐数量
     */
    private String setmealCount;

    public List<SetMealTopBeen> getSetmealList() {
        return setmealList;
    }

    public void setSetmealList(List<SetMealTopBeen> setmealList) {
        this.setmealList = setmealList;
    }

    public String getSetmealCount() {
        return setmealCount;
    }

    public void setSetmealCount(String setmealCount) {
        this.setmealCount = setmealCount;
    }

    public String getHasBjVipPrice() {
        return hasBjVipPrice;
    }

    public void setHasBjVipPrice(String hasBjVipPrice) {
        this.hasBjVipPrice = hasBjVipPrice;
    }

    public String getVipFinalItemPriceRangeBj() {
        return vipFinalItemPriceRangeBj;
    }

    public void setVipFinalItemPriceRangeBj(String vipFinalItemPriceRangeBj) {
        this.vipFinalItemPriceRangeBj = vipFinalItemPriceRangeBj;
    }

    public String getCommissionRange() {
        return commissionRange;
    }

    public void setCommissionRange(String commissionRange) {
        this.commissionRange = commissionRange;
    }

    public int getVipTypeId() {
        return vipTypeId;
    }

    public void setVipTypeId(int vipTypeId) {
        this.vipTypeId = vipTypeId;
    }

    public int getPreSaleType() {
        return preSaleType;
    }

    public void setPreSaleType(int preSaleType) {
        this.preSaleType = preSaleType;
    }

    public int getPreSaleNum() {
        return preSaleNum;
    }

    public void setPreSaleNum(int preSaleNum) {
        this.preSaleNum = preSaleNum;
    }

    public String getSkuInfoImage() {
        return skuInfoImage;
    }

    public void setSkuInfoImage(String skuInfoImage) {
        this.skuInfoImage = skuInfoImage;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryLogo() {
        return categoryLogo;
    }

    public void setCategoryLogo(String categoryLogo) {
        this.categoryLogo = categoryLogo;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryLevel() {
        return categoryLevel;
    }

    public void setCategoryLevel(String categoryLevel) {
        this.categoryLevel = categoryLevel;
    }

    public String getCategoryItemNum() {
        return categoryItemNum;
    }

    public void setCategoryItemNum(String categoryItemNum) {
        this.categoryItemNum = categoryItemNum;
    }

    /**
     * Returns the raw status text, so callers compare strings such as "0" or "1" from the field
     * note. proStatus, by contrast, is converted to an int in getProStatus.
     */
    public String getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(String itemStatus) {
        this.itemStatus = itemStatus;
    }

    /**
     * 是否显示套装
     */
    private int isShowPackageItem;
    /**
     * 套装子商品个数
     */
    private int packageNum;
    /**
     * 商品状态，0为正常，1为删除
     */
    private String itemStatus;
    /**
     * 直邮商品订购总额（例如：1000.00）
     */
    private String maxCrossBorderProductAmount;
    /**
     * Stored as text; getBargainSuccessNum converts it with ParseUtils.parseInt, passing no
     * explicit default.
     */
    private String bargainSuccessNum;
    /**
     * 省钱金额
     */
    private String saveAmount;
    /**
     * 省钱文案
     */
    private String saveAmountTips;
    /**
     * 搭配商品组合名称
     */
    private String packageName;
    /**
     * 搭配商品组合集合
     */
    private List<GoodsBean> packageItemList;
    /**
     * Store name, logo and signature belong to this detail record and are separate from the
     * StoreBean entries in storeList.
     */
    private String storeName;
    private String storeLogo;
    private String storeSignature;
    /**
     * 店员ID
     */
    private int guiderId;
    /**
     * 店员名称
     */
    private String guiderNick;
    /**
     * 店员电话
     */
    private String guiderMobile;
    /**
     * 店员头像
     */
    private String guiderLogo;
    /**
     * 服务标题
     */
    private String quickDeliveryTitle;
    /**
     * 是否显示服务
     */
    private int isShowQuickDelivery;
    /**
     * 送货到家、门店自提服务
     */
    private List<DeliveryTypeBean> deliveryTypeList;
    /**
     * 有货店铺数量
     */
    private String totalStoreCount;
    /**
     * 是否促销商品
     */
    private String isPromotion;
    /**
     * Label text for the group-buy activity, kept and returned unchanged.
     */
    private String groupLabel;

    public String getGroupLabel() {
        return groupLabel;
    }

    public void setGroupLabel(String groupLabel) {
        this.groupLabel = groupLabel;
    }

    /**
     * 有货店铺列表
     */
    private StoreBean[] storeList;
    /**
     * 优惠券列表
     */
    private ProDetailCouponBean[] couponList;
    /**
     * Sku商品规格属性
     */
    private ProSkuPropsBean[] skuProps;
    /**
     * Sku属性路径映射
     */
    private ProPpathIdMapBean[] ppathIdMap;
    /**
     * 选择sku后返回的商品信息
     */
    private ProSkuItemInfoBean[] itemInfoList;


    /**
     * Stored as text and read as an int through ParseUtils.parseInt in getIsCrossBorderProduct, so
     * the flag is tested numerically.
     */
    private String isCrossBorderProduct;//是否跨境商品
    /**
     * 是否跨境商家
     */
    private String isCrossBorderBusiness;
    /**
     * 预售提示语
     */
    private String preSaleTips;
    /**
     * 是否跨境提示语
     */
    private String crossBorderProductTips;
    /**
     * 限购数量
     */
    private String limitQuantity;
    /**
     * 图片集
     */
    private String[] picsPathList;
    /**
     * 商家ID
     */
    private String businessId;
    /**
     * 商家名称
     */
    private String businessName;
    /**
     * 商家Logo
     */
    private String businessLogo;
    /**
     * 店铺数
     */
    private String storeCount;

    /**
     * Converts the stored count with 0 passed as the default to ParseUtils.parseIntWithDefault.
     * The setter still takes a String, so the getter and setter of this property have different
     * types.
     */
    public int getBrandItemNum() {
        return ParseUtils.parseIntWithDefault(0, brandItemNum);
    }

    public void setBrandItemNum(String brandItemNum) {
        this.brandItemNum = brandItemNum;
    }

    public String getSellPointTips() {
        return sellPointTips;
    }

    public void setSellPointTips(String sellPointTips) {
        this.sellPointTips = sellPointTips;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * The getter and setter for flagIconUrl are split by the imageLabelUrl accessors; both pairs
     * simply read and write their own field.
     */
    public String getFlagIconUrl() {
        return flagIconUrl;
    }

    public String getImageLabelUrl() {
        return imageLabelUrl;
    }

    public void setImageLabelUrl(String imageLabelUrl) {
        this.imageLabelUrl = imageLabelUrl;
    }

    public void setFlagIconUrl(String flagIconUrl) {
        this.flagIconUrl = flagIconUrl;
    }

    /**
     * 已购买数量
     */
    private String buyItemNum;
    /**
     * 会员等级名称
     */
    private String levelName;
    /**
     * 兑换积分
     */
    private String exchangePoint;
    /**
     * 店铺编号
     */
    private String storeNo;
    /**
     * 商品状态
     */
    private String proStatus;
    /**
     * 促销状态
     */
    private String promotionStatus;
    /**
     * 促销文案
     */
    private String promotionDiscountTips;
    /**
     * 限购文案
     */
    private String promotionLimitQuantityTips;

    /**
     * 可购买数量
     */
    private String promotionLimitQuantity;
    /**
     * 商品活动过期时间
     */
    private String promotionEndTime;
    /**
     * 服务器当前时间
     */
    private String serverTime;
    /**
     * 促销活动号
     */
    private String promotionId;
    /**
     * 国家
     */
    private String country;
    /**
     * 国旗图标
     */
    private String flagIconUrl;
    /**
     * 是否促销页面
     */
    private String isPromotionPage;
    /**
     * 是否包邮
     */
    private String isFreeShipping;
    /**
     * 是否单件包邮
     */
    private String isFreeShippingByItem;
    /**
     * 是否包邮文案
     */
    private String freeShippingTips;
    /**
     * 包邮描述信息
     */
    private String freeShippingMemo;
    /**
     * 包邮区域列表
     */
    private String[] freeShippingRegionList;
    /**
     * 评价总数
     */
    private String evaluationTotal;
    /**
     * 评价集合
     */
    private ProEvaluationBean[] evaluationList;
    /**
     * 评论提示
     */
    private String evaluationTips;
    /**
     * 卖点说明
     */
    private String sellPointTips;
    /**
     * Group-buy state arrives as strings. getGroupNum substitutes "2" for an empty groupNum, and
     * getGroupStauts parses the status into an int for the 1 and 2 cases described here.
     */
    private String groupNum;//拼团活动当前开团人数
    private String groupStauts;//拼团活动当前状态1：已开团 2：待开团
    private String groupEndTime;//拼团结束时间
    /**
     * groupDetailId, groupEndHour and the leader picture and label are returned exactly as set,
     * with no parsing or defaults.
     */
    private String groupDetailId;
    private String groupEndHour;
    private String groupLeaderPic;
    private String groupLeaderLabel;
    /**
     * Each element is an instance of the inner ProDetailGroupBean, so each one is bound to an
     * enclosing ProDetailBean.
     */
    private List<ProDetailGroupBean> groupList;
    private String saleNum;//商品销售数量
    /**
     * 拼团状态文案
     */
    private String groupStautsLabel;
    /**
     * Remaining stock as text; getSurplusNum parses it with 0 passed as the default.
     */
    private String surplusNum;//拼团活动剩余库存
    private String taxFee;//税费
    private String itemTaxTips;//税费文案
    /**
     * groupLimitQuantity is the one count here whose getter passes -1 instead of 0 as the parse
     * default.
     */
    private String groupTips;
    private String groupLimitQuantity;
    private String saleNumLabel;
    /**
     * The trade id is a long while the item id next to it is an int, so the two ids cannot be
     * swapped without a type change.
     */
    private long easyPromotionBargainTradeId;//砍价入口id
    private int easyPromotionBargainItemId;//中台砍价入口id
    /**
     * These prices and the progress value are plain doubles, so unlike the string-based prices
     * they need no parsing, and an unset value reads as 0.0.
     */
    private double bargainPrice;//砍价价格
    private double currentPrice;//中台砍价当前价格
    private double bargainSchedule;//中台砍价进度


    /**
     * Returns the list reference itself, so changes a caller makes to it show up in this bean.
     */
    public List<HelperList> getHelperList() {
        return helperList;
    }

    public void setHelperList(List<HelperList> helperList) {
        this.helperList = helperList;
    }

    private List<HelperList> helperList;
    /**
     * Parses brandId on every call, so an id that changes through setBrandId is reflected at once.
     * Unlike the count getters, no default is passed explicitly.
     */
    public int getBrandId() {
        return ParseUtils.parseInt(brandId);
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    /**
     * Passes 0 as the default, whereas getIsFreeShippingByItem below uses plain parseInt. The two
     * shipping flags therefore go through different ParseUtils paths.
     */
    public int getIsFreeShipping() {
        return ParseUtils.parseIntWithDefault(0, isFreeShipping);
    }

    public void setIsFreeShipping(String isFreeShipping) {
        this.isFreeShipping = isFreeShipping;
    }

    public String getFreeShippingTips() {
        return freeShippingTips;
    }

    public void setFreeShippingTips(String freeShippingTips) {
        this.freeShippingTips = freeShippingTips;
    }

    public String getFreeShippingMemo() {
        return freeShippingMemo;
    }

    public void setFreeShippingMemo(String freeShippingMemo) {
        this.freeShippingMemo = freeShippingMemo;
    }

    /**
     * Returns the array reference without copying, so writing to its elements changes the bean's
     * region list.
     */
    public String[] getFreeShippingRegionList() {
        return freeShippingRegionList;
    }

    public void setFreeShippingRegionList(String[] freeShippingRegionList) {
        this.freeShippingRegionList = freeShippingRegionList;
    }

    /**
     * No explicit default here, unlike getIsFreeShipping, although both read flags of the same
     * shape.
     */
    public int getIsFreeShippingByItem() {
        return ParseUtils.parseInt(isFreeShippingByItem);
    }

    public void setIsFreeShippingByItem(String isFreeShippingByItem) {
        this.isFreeShippingByItem = isFreeShippingByItem;
    }

    /**
     * Evaluation count parsed with 0 passed as the default. It is independent of evaluationList,
     * and nothing here checks that the count matches the array length.
     */
    public int getEvaluationTotal() {
        return ParseUtils.parseIntWithDefault(0, evaluationTotal);
    }

    public void setEvaluationTotal(String evaluationTotal) {
        this.evaluationTotal = evaluationTotal;
    }

    public ProEvaluationBean[] getEvaluationList() {
        return evaluationList;
    }

    public void setEvaluationList(ProEvaluationBean[] evaluationList) {
        this.evaluationList = evaluationList;
    }

    public String getEvaluationTips() {
        return evaluationTips;
    }

    public void setEvaluationTips(String evaluationTips) {
        this.evaluationTips = evaluationTips;
    }

    /**
     * Limit-quantity tip text, returned raw. The matching number is read separately through
     * getPromotionLimitQuantity.
     */
    public String getPromotionLimitQuantityTips() {
        return promotionLimitQuantityTips;
    }

    public void setPromotionLimitQuantityTips(String promotionLimitQuantityTips) {
        this.promotionLimitQuantityTips = promotionLimitQuantityTips;
    }

    /**
     * Parses the stored text to a double with ParseUtils.parseDouble and returns whatever
     * df.format makes of it. For example, "1000" becomes 1000.0 before formatting. Because the
     * constructor seeds "0.00", the parse sees that text until the setter runs.
     */
    public String getMaxCrossBorderProductAmount() {
        return df.format(ParseUtils.parseDouble(maxCrossBorderProductAmount));
    }

    public void setMaxCrossBorderProductAmount(String maxCrossBorderProductAmount) {
        this.maxCrossBorderProductAmount = maxCrossBorderProductAmount;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    /**
     * The promotion id is stored as text but exposed as an int, parsed with no explicit default.
     */
    public int getPromotionId() {
        return ParseUtils.parseInt(promotionId);
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public String getPromotionEndTime() {
        return promotionEndTime;
    }

    public void setPromotionEndTime(String promotionEndTime) {
        this.promotionEndTime = promotionEndTime;
    }

    /**
     * The general purchase limit passes 0 as the default, while the promotion limit below uses
     * plain parseInt. The two limits are not converted the same way.
     */
    public int getLimitQuantity() {
        return ParseUtils.parseIntWithDefault(0, limitQuantity);
    }

    public void setLimitQuantity(String limitQuantity) {
        this.limitQuantity = limitQuantity;
    }

    /**
     * Read together with promotionLimitQuantityTips, which holds the text shown for the same
     * limit.
     */
    public int getPromotionLimitQuantity() {
        return ParseUtils.parseInt(promotionLimitQuantity);
    }

    public void setPromotionLimitQuantity(String promotionLimitQuantity) {
        this.promotionLimitQuantity = promotionLimitQuantity;
    }

    public String getPromotionDiscountTips() {
        return promotionDiscountTips;
    }

    public void setPromotionDiscountTips(String promotionDiscountTips) {
        this.promotionDiscountTips = promotionDiscountTips;
    }

    /**
     * Promotion status parsed to an int on every read; no status values are defined in this class.
     */
    public int getPromotionStatus() {
        return ParseUtils.parseInt(promotionStatus);
    }

    public void setPromotionStatus(String promotionStatus) {
        this.promotionStatus = promotionStatus;
    }

    /**
     * Page flag parsed with plain parseInt, unlike getIsPromotion below, which passes 0 as the
     * default.
     */
    public int getIsPromotionPage() {
        return ParseUtils.parseInt(isPromotionPage);
    }

    public void setIsPromotionPage(String isPromotionPage) {
        this.isPromotionPage = isPromotionPage;
    }

    public int getIsPromotion() {
        return ParseUtils.parseIntWithDefault(0, isPromotion);
    }

    public void setIsPromotion(String isPromotion) {
        this.isPromotion = isPromotion;
    }

    /**
     * Passes 0 as the default and returns an int, while getItemStatus returns its status untouched
     * as a string.
     */
    public int getProStatus() {
        return ParseUtils.parseIntWithDefault(0, proStatus);
    }

    public void setProStatus(String proStatus) {
        this.proStatus = proStatus;
    }

    public String getStoreNo() {
        return storeNo;
    }

    public void setStoreNo(String storeNo) {
        this.storeNo = storeNo;
    }

    /**
     * Points needed for exchange, parsed with 0 passed as the default.
     */
    public int getExchangePoint() {
        return ParseUtils.parseIntWithDefault(0, exchangePoint);
    }

    public void setExchangePoint(String exchangePoint) {
        this.exchangePoint = exchangePoint;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    /**
     * Quantity already bought, parsed with 0 passed as the default. Comparing it with
     * getLimitQuantity is left to callers.
     */
    public int getBuyItemNum() {
        return ParseUtils.parseIntWithDefault(0, buyItemNum);
    }

    public void setBuyItemNum(String buyItemNum) {
        this.buyItemNum = buyItemNum;
    }

    /**
     * Uses a 0 default, while getTotalStoreCount parses its own store count with plain parseInt,
     * so the two counts are converted differently.
     */
    public int getStoreCount() {
        return ParseUtils.parseIntWithDefault(0, storeCount);
    }

    public void setStoreCount(String storeCount) {
        this.storeCount = storeCount;
    }

    /**
     * Business id converted to an int, while businessItemId stays a string.
     */
    public int getBusinessId() {
        return ParseUtils.parseInt(businessId);
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusinessLogo() {
        return businessLogo;
    }

    public void setBusinessLogo(String businessLogo) {
        this.businessLogo = businessLogo;
    }

    /**
     * Returns the stored array reference directly, so the caller and the bean share the same
     * picture path array.
     */
    public String[] getPicsPathList() {
        return picsPathList;
    }

    public void setPicsPathList(String[] picsPathList) {
        this.picsPathList = picsPathList;
    }

    public int getIsCrossBorderProduct() {
        return ParseUtils.parseInt(isCrossBorderProduct);
    }

    public void setIsCrossBorderProduct(String isCrossBorderProduct) {
        this.isCrossBorderProduct = isCrossBorderProduct;
    }

    public String getPreSaleTips() {
        return preSaleTips;
    }

    public void setPreSaleTips(String preSaleTips) {
        this.preSaleTips = preSaleTips;
    }

    public String getCrossBorderProductTips() {
        return crossBorderProductTips;
    }

    public void setCrossBorderProductTips(String crossBorderProductTips) {
        this.crossBorderProductTips = crossBorderProductTips;
    }

    /**
     * Pre-sale end flag parsed with plain parseInt. It is independent of preSaleStatus and
     * preSaleEndTime.
     */
    public int getIsPreSaleEnd() {
        return ParseUtils.parseInt(isPreSaleEnd);
    }

    public void setIsPreSaleEnd(String isPreSaleEnd) {
        this.isPreSaleEnd = isPreSaleEnd;
    }

    public ProSkuItemInfoBean[] getItemInfoList() {
        return itemInfoList;
    }

    /**
     * Stores the caller's array as given. The SKU info, path map and property arrays are set
     * independently, and nothing here keeps them consistent with each other.
     */
    public void setItemInfoList(ProSkuItemInfoBean[] proSkuItemInfoBeans) {
        this.itemInfoList = proSkuItemInfoBeans;
    }

    public ProPpathIdMapBean[] getPpathIdMap() {
        return ppathIdMap;
    }

    public void setPpathIdMap(ProPpathIdMapBean[] proPpathIdMapBeans) {
        this.ppathIdMap = proPpathIdMapBeans;
    }

    public ProSkuPropsBean[] getSkuProps() {
        return skuProps;
    }

    public void setSkuProps(ProSkuPropsBean[] skuProps) {
        this.skuProps = skuProps;
    }

    public ProDetailCouponBean[] getCouponList() {
        return couponList;
    }

    public void setCouponList(ProDetailCouponBean[] couponList) {
        this.couponList = couponList;
    }

    public StoreBean[] getStoreList() {
        return storeList;
    }

    public void setStoreList(StoreBean[] storeList) {
        this.storeList = storeList;
    }

    /**
     * Plain parseInt, whereas getStoreCount passes a 0 default.
     */
    public int getTotalStoreCount() {
        return ParseUtils.parseInt(totalStoreCount);
    }

    public void setTotalStoreCount(String totalStoreCount) {
        this.totalStoreCount = totalStoreCount;
    }

    /**
     * Returns the list reference directly.
     */
    public List<DeliveryTypeBean> getDeliveryTypeList() {
        return deliveryTypeList;
    }

    public void setDeliveryTypeList(List<DeliveryTypeBean> deliveryTypeList) {
        this.deliveryTypeList = deliveryTypeList;
    }

    public int getIsShowQuickDelivery() {
        return isShowQuickDelivery;
    }

    public void setIsShowQuickDelivery(int isShowQuickDelivery) {
        this.isShowQuickDelivery = isShowQuickDelivery;
    }

    public String getQuickDeliveryTitle() {
        return quickDeliveryTitle;
    }

    public void setQuickDeliveryTitle(String quickDeliveryTitle) {
        this.quickDeliveryTitle = quickDeliveryTitle;
    }

    public String getGuiderLogo() {
        return guiderLogo;
    }

    public void setGuiderLogo(String guiderLogo) {
        this.guiderLogo = guiderLogo;
    }

    public String getGuiderMobile() {
        return guiderMobile;
    }

    public void setGuiderMobile(String guiderMobile) {
        this.guiderMobile = guiderMobile;
    }

    public String getGuiderNick() {
        return guiderNick;
    }

    public void setGuiderNick(String guiderNick) {
        this.guiderNick = guiderNick;
    }

    /**
     * guiderId is held as an int, so unlike the string-based ids it needs no conversion on read.
     */
    public int getGuiderId() {
        return guiderId;
    }

    public void setGuiderId(int guiderId) {
        this.guiderId = guiderId;
    }

    public String getStoreSignature() {
        return storeSignature;
    }

    public void setStoreSignature(String storeSignature) {
        this.storeSignature = storeSignature;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public List<GoodsBean> getPackageItemList() {
        return packageItemList;
    }

    public void setPackageItemList(List<GoodsBean> packageItemList) {
        this.packageItemList = packageItemList;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getSaveAmountTips() {
        return saveAmountTips;
    }

    public void setSaveAmountTips(String saveAmountTips) {
        this.saveAmountTips = saveAmountTips;
    }

    public String getSaveAmount() {
        return saveAmount;
    }

    public void setSaveAmount(String saveAmount) {
        this.saveAmount = saveAmount;
    }

    public int getPackageNum() {
        return packageNum;
    }

    public void setPackageNum(int packageNum) {
        this.packageNum = packageNum;
    }

    public int getIsShowPackageItem() {
        return isShowPackageItem;
    }

    public void setIsShowPackageItem(int isShowPackageItem) {
        this.isShowPackageItem = isShowPackageItem;
    }

    public String getBusinessShopNotice() {
        return businessShopNotice;
    }

    public void setBusinessShopNotice(String businessShopNotice) {
        this.businessShopNotice = businessShopNotice;
    }

    /**
     * 是否跨境商家
     */
    public int getIsCrossBorderBusiness() {
        // Parsed with plain parseInt, matching getIsCrossBorderProduct.
        return ParseUtils.parseInt(isCrossBorderBusiness);
    }

    public void setIsCrossBorderBusiness(String isCrossBorderBusiness) {
        this.isCrossBorderBusiness = isCrossBorderBusiness;
    }

    /**
     * Reads fullReduceId, declared near the end of the class, and returns it as text.
     */
    public String getFullReduceId() {
        return fullReduceId;
    }

    public void setFullReduceId(String fullReduceId) {
        this.fullReduceId = fullReduceId;
    }

    public String getFullReduceName() {
        return fullReduceName;
    }

    public void setFullReduceName(String fullReduceName) {
        this.fullReduceName = fullReduceName;
    }

    public String getGroupActivityId() {
        return groupActivityId;
    }

    public void setGroupActivityId(String groupActivityId) {
        this.groupActivityId = groupActivityId;
    }

    /**
     * The activity price stays a string, while bargainPrice and currentPrice are doubles.
     */
    public String getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(String groupPrice) {
        this.groupPrice = groupPrice;
    }

    public String getTaxFee() {
        return taxFee;
    }

    public void setTaxFee(String taxFee) {
        this.taxFee = taxFee;
    }

    public String getItemTaxTips() {
        return itemTaxTips;
    }

    public void setItemTaxTips(String itemTaxTips) {
        this.itemTaxTips = itemTaxTips;
    }

    /**
     * Sales count parsed with 0 passed as the default. saleNumLabel below holds the separate
     * display text.
     */
    public int getSaleNum() {
        return ParseUtils.parseIntWithDefault(0, saleNum);
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }

    public String getSaleNumLabel() {
        return saleNumLabel;
    }

    public void setSaleNumLabel(String saleNumLabel) {
        this.saleNumLabel = saleNumLabel;
    }

    public String getGroupTips() {
        return groupTips;
    }

    public void setGroupTips(String groupTips) {
        this.groupTips = groupTips;
    }

    /**
     * Passes -1, not 0, as the default to parseIntWithDefault. Code reading this value must not
     * assume that a fallback result is zero.
     */
    public int getGroupLimitQuantity() {
        return ParseUtils.parseIntWithDefault(-1, groupLimitQuantity);
    }

    public void setGroupLimitQuantity(String groupLimitQuantity) {
        this.groupLimitQuantity = groupLimitQuantity;
    }

    public String getGroupDetailId() {
        return groupDetailId;
    }

    public void setGroupDetailId(String groupDetailId) {
        this.groupDetailId = groupDetailId;
    }

    public String getGroupEndTime() {
        return groupEndTime;
    }

    public void setGroupEndTime(String groupEndTime) {
        this.groupEndTime = groupEndTime;
    }

    public String getGroupEndHour() {
        return groupEndHour;
    }

    public void setGroupEndHour(String groupEndHour) {
        this.groupEndHour = groupEndHour;
    }

    /**
     * Status parsed to an int with plain parseInt. Per the field note, 1 and 2 are the meaningful
     * values.
     */
    public int getGroupStauts() {
        return ParseUtils.parseInt(groupStauts);
    }

    public void setGroupStauts(String groupStauts) {
        this.groupStauts = groupStauts;
    }

    public String getGroupStautsLabel() {
        return groupStautsLabel;
    }

    public void setGroupStautsLabel(String groupStautsLabel) {
        this.groupStautsLabel = groupStautsLabel;
    }

    /**
     * Remaining group stock parsed with 0 passed as the default.
     */
    public int getSurplusNum() {
        return ParseUtils.parseIntWithDefault(0, surplusNum);
    }

    public void setSurplusNum(String surplusNum) {
        this.surplusNum = surplusNum;
    }

    public String getGroupLeaderLabel() {
        return groupLeaderLabel;
    }

    public void setGroupLeaderLabel(String groupLeaderLabel) {
        this.groupLeaderLabel = groupLeaderLabel;
    }

    public String getGroupLeaderPic() {
        return groupLeaderPic;
    }

    public void setGroupLeaderPic(String groupLeaderPic) {
        this.groupLeaderPic = groupLeaderPic;
    }

    /**
     * Returns "2" in place of groupNum whenever StringUtils.isEmpty reports it empty. For example,
     * an unset or "" value reads as "2", while "5" reads as "5".
     */
    public String getGroupNum() {
        return StringUtils.isEmpty(groupNum) ? "2" : groupNum;
    }

    public void setGroupNum(String groupNum) {
        this.groupNum = groupNum;
    }

    /**
     * Returns the list reference directly. Its elements are inner-class instances created through
     * an enclosing ProDetailBean.
     */
    public List<ProDetailGroupBean> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<ProDetailGroupBean> groupList) {
        this.groupList = groupList;
    }

    public double getBargainPrice() {
        return bargainPrice;
    }

    public void setBargainPrice(double bargainPrice) {
        this.bargainPrice = bargainPrice;
    }

    public double getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(double currentPrice) {
        this.currentPrice = currentPrice;
    }

    /**
     * Parses the stored text to an int on every call, with no explicit default.
     */
    public int getBargainSuccessNum() {
        return ParseUtils.parseInt(bargainSuccessNum);
    }

    public void setBargainSuccessNum(String bargainSuccessNum) {
        this.bargainSuccessNum = bargainSuccessNum;
    }

    public double getBargainSchedule() {
        return bargainSchedule;
    }

    public void setBargainSchedule(double bargainSchedule) {
        this.bargainSchedule = bargainSchedule;
    }

    public int getEasyPromotionBargainItemId() {
        return easyPromotionBargainItemId;
    }

    public void setEasyPromotionBargainItemId(int easyPromotionBargainItemId) {
        this.easyPromotionBargainItemId = easyPromotionBargainItemId;
    }

    /**
     * Returned as a long; truncating it to the int used for the item id would lose range.
     */
    public long getEasyPromotionBargainTradeId() {
        return easyPromotionBargainTradeId;
    }

    public void setEasyPromotionBargainTradeId(long easyPromotionBargainTradeId) {
        this.easyPromotionBargainTradeId = easyPromotionBargainTradeId;
    }

    /**
     * Returns "0" in place of isBargain whenever StringUtils.isEmpty reports it empty. For
     * example, "" reads as "0" and "1" reads as "1".
     */
    public String getIsBargain() {
        return StringUtils.isEmpty(isBargain) ? "0" : isBargain;
    }

    public void setIsBargain(String isBargain) {
        this.isBargain = isBargain;
    }

    public int getPreSaleStoreCount() {
        return preSaleStoreCount;
    }

    public void setPreSaleStoreCount(int preSaleStoreCount) {
        this.preSaleStoreCount = preSaleStoreCount;
    }

    /**
     * Parses the field, which starts as "" rather than null, into an int.
     */
    public int getPreSaleStatus() {
        return ParseUtils.parseInt(preSaleStatus);
    }

    public void setPreSaleStatus(String preSaleStatus) {
        this.preSaleStatus = preSaleStatus;
    }

    public String getPreSaleStartTime() {
        return preSaleStartTime;
    }

    public void setPreSaleStartTime(String preSaleStartTime) {
        this.preSaleStartTime = preSaleStartTime;
    }

    public String getPreSaleEndTime() {
        return preSaleEndTime;
    }

    public void setPreSaleEndTime(String preSaleEndTime) {
        this.preSaleEndTime = preSaleEndTime;
    }

    /**
     * Tip switch parsed to an int with no explicit default.
     */
    public int getIsOpenPreSaleTips() {
        return ParseUtils.parseInt(isOpenPreSaleTips);
    }

    public void setIsOpenPreSaleTips(String isOpenPreSaleTips) {
        this.isOpenPreSaleTips = isOpenPreSaleTips;
    }

    public String getExpectDeliverGoodsTime() {
        return expectDeliverGoodsTime;
    }

    public void setExpectDeliverGoodsTime(String expectDeliverGoodsTime) {
        this.expectDeliverGoodsTime = expectDeliverGoodsTime;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    /**
     * Reads stockTypeName, which is declared further down; the text is returned unchanged.
     */
    public String getStockTypeName() {
        return stockTypeName;
    }

    public void setStockTypeName(String stockTypeName) {
        this.stockTypeName = stockTypeName;
    }

    /**
     * Int flags: the field notes use 1 for a full-reduction offer and 1 for a gift item. They are
     * returned without parsing.
     */
    public int getIsFullReduce() {
        return isFullReduce;
    }

    public void setIsFullReduce(int isFullReduce) {
        this.isFullReduce = isFullReduce;
    }

    public int getIsGift() {
        return isGift;
    }

    public void setIsGift(int isGift) {
        this.isGift = isGift;
    }

    /**
     * Bonus points stay a string here, although exchangePoint is parsed to an int.
     */
    public String getBuyGoodsGiveIntegralNum() {
        return buyGoodsGiveIntegralNum;
    }

    public void setBuyGoodsGiveIntegralNum(String buyGoodsGiveIntegralNum) {
        this.buyGoodsGiveIntegralNum = buyGoodsGiveIntegralNum;
    }

    /**
     * Returns the tips array reference itself, not a copy.
     */
    public String[] getFullReduceTipsList() {
        return fullReduceTipsList;
    }

    public void setFullReduceTipsList(String[] fullReduceTipsList) {
        this.fullReduceTipsList = fullReduceTipsList;
    }

    /**
     * 微商的库存类型名
     */
    private String stockTypeName;
    /**
     * 满减活动ID
     */
    private String fullReduceId;
    /**
     * 满减活动名称
     */
    private String fullReduceName;
    /**
     * 满减条件文案列表
     */
    private String[] fullReduceTipsList;

    /**
     * 商品标签列表
     */
    private List<ItemLabelBean> itemLabelList;
    /**
     * 商品服务提示列表
     */
    private List<ItemServiceTipsBean> itemServiceTipsList;

    /**
     * Label and service-tip lists are returned and stored by reference.
     */
    public List<ItemLabelBean> getItemLabelList() {
        return itemLabelList;
    }

    public void setItemLabelList(List<ItemLabelBean> itemLabelList) {
        this.itemLabelList = itemLabelList;
    }

    public List<ItemServiceTipsBean> getItemServiceTipsList() {
        return itemServiceTipsList;
    }

    public void setItemServiceTipsList(List<ItemServiceTipsBean> itemServiceTipsList) {
        this.itemServiceTipsList = itemServiceTipsList;
    }

    /**
     * 是否享受优惠券
     */
    public int getIsEnableReceiveCoupon() {
        // Coupon flag held as an int and returned directly. Per the field note, 1 means coupons
        // can be received.
        return isEnableReceiveCoupon;
    }

    public void setIsEnableReceiveCoupon(int isEnableReceiveCoupon) {
        this.isEnableReceiveCoupon = isEnableReceiveCoupon;
    }

    /**
     * The only constructor shown; it sets a single field and leaves every other field at its
     * declared or default value.
     */
    public ProDetailBean() {
        // Seeds the amount so that getMaxCrossBorderProductAmount hands "0.00" to parseDouble
        // before setMaxCrossBorderProductAmount has run.
        this.maxCrossBorderProductAmount = "0.00";
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getSupplierLogo() {
        return supplierLogo;
    }

    public void setSupplierLogo(String supplierLogo) {
        this.supplierLogo = supplierLogo;
    }

    public int getIsShowSupplierZone() {
        return isShowSupplierZone;
    }

    public void setIsShowSupplierZone(int isShowSupplierZone) {
        this.isShowSupplierZone = isShowSupplierZone;
    }

    /**
     * Int mode flag: per the field note, 0, 1 and 2 select the normal, limited and hidden loading
     * box. It is returned without any range check.
     */
    public int getOnDemandFlag() {
        return onDemandFlag;
    }

    public void setOnDemandFlag(int onDemandFlag) {
        this.onDemandFlag = onDemandFlag;
    }

    /**
     * 拼团
     */
    public class ProDetailGroupBean implements Serializable {
        /**
         * This inner class is not static, so every instance keeps a reference to an enclosing
         * ProDetailBean and must be created through one. Its group id is kept as text.
         */
        private String groupId;
        /**
         * Remaining stock for this one group, returned raw; the outer getSurplusNum, by contrast,
         * parses its own field.
         */
        private String surplusNum;
        private String picUrl;
        /**
         * End time for this group, kept separately from the outer groupEndTime and returned as the
         * same string it was set to.
         */
        private String groupEndTime;

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getSurplusNum() {
            return surplusNum;
        }

        public void setSurplusNum(String surplusNum) {
            this.surplusNum = surplusNum;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getGroupEndTime() {
            return groupEndTime;
        }

        public void setGroupEndTime(String groupEndTime) {
            this.groupEndTime = groupEndTime;
        }
    }
}
