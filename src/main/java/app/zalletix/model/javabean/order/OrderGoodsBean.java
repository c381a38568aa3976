/*
 * Describes one goods line of an order: item identity, prices, quantities, discounts, promotion
 * and membership details, return state, and a nested list of gift items. Values arrive as text
 * through String setters. Numeric fields are parsed by ParseUtils into int or double on each get,
 * so reads reflect the latest set with no caching. RefundAccountBean holds a list of these lines.
 */
package app.zalletix.model.javabean.order;

import app.zalletix.view.ZengzhiShopItemBeen;

import com.u1city.androidframe.common.number.ParseUtils;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding or removing
 * fields changes it and breaks reading older serialized copies.
 */
public class OrderGoodsBean implements Serializable {
    private String itemOrderId;
    private String picPath;
    private String title;
    private String localItemId;
    private String productSKU;
    private String productPrice;
    private String originalPrice;
    private String num;
    /**
     * couponDiscountFee and avgCouponDiscountFee start as the text "0.00", while the other money
     * fields start null until set.
     */
    private String couponDiscountFee = "0.00";
    /**
     * avgFullReduceAccout stays text in the field and is exposed as a double by
     * getAvgFullReduceAccout.
     */
    private String avgFullReduceAccout;
    private String avgCouponDiscountFee = "0.00";
    private String returnNum;// 已退货数量
    private String seletedNum;// 选中数量
    private String fullReduceAccout;//减免金额
    private String itemType;//商品类型（0:普通商品1:赠品''）
    private String memberVipTypeName;//appy会员名称
    private String memberVipTypeId;
    private String comparePrice;
    private String isMemberPrice;
    private String promotionId;//活动ID
    private String storeId;
    private String isFreeShipping;//0--不享受包邮 1--享受包邮
    /**
     * When this bean is serialized the list and its elements are written too, so each
     * ZengzhiShopItemBeen must be Serializable or writing fails with NotSerializableException.
     */
    private List<ZengzhiShopItemBeen> incrementList; //满赠品（子项，还有促销（促销子项有满赠品）（子项，购后送）列表）
    private String discountTag;//优惠标签
    private String refundMoney;//实退金额
    /**
     * isChecked is a plain boolean, default false, that backs two accessor pairs.
     */
    private boolean isChecked = false;
    private String isMemberTypeProduct;//是否是会员类型，0为否，1为是
    private String vipTypeId;//会员类型id
    private String vipTypeName;//会员类型名

    public String getIsMemberTypeProduct() {
        return isMemberTypeProduct;
    }

    public void setIsMemberTypeProduct(String isMemberTypeProduct) {
        this.isMemberTypeProduct = isMemberTypeProduct;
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

    public String getIsMemberPrice() {
        return isMemberPrice;
    }

    public void setIsMemberPrice(String isMemberPrice) {
        this.isMemberPrice = isMemberPrice;
    }

    public String getComparePrice() {
        return comparePrice;
    }

    public void setComparePrice(String comparePrice) {
        this.comparePrice = comparePrice;
    }

    public String getMemberVipTypeName() {
        return memberVipTypeName;
    }

    public void setMemberVipTypeName(String memberVipTypeName) {
        this.memberVipTypeName = memberVipTypeName;
    }

    public String getMemberVipTypeId() {
        return memberVipTypeId;
    }

    public void setMemberVipTypeId(String memberVipTypeId) {
        this.memberVipTypeId = memberVipTypeId;
    }

    /**
     * isChecked/setChecked and getIsChecked/setIsChecked further down read and write the same
     * field, so either pair can be used interchangeably.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * The refund amount is set as text and read as a double, e.g. "12.50" gives 12.5.
     */
    public double getRefundMoney() {
        return ParseUtils.parseDouble(refundMoney);
    }

    public void setRefundMoney(String refundMoney) {
        this.refundMoney = refundMoney;
    }

    public List<ZengzhiShopItemBeen> getIncrementList() {
        return incrementList;
    }

    public void setIncrementList(List<ZengzhiShopItemBeen> incrementList) {
        this.incrementList = incrementList;
    }

    public boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean checked) {
        isChecked = checked;
    }

    public String getDiscountTag() {
        return discountTag;
    }

    public void setDiscountTag(String discountTag) {
        this.discountTag = discountTag;
    }

    /**
     * The flag is parsed to int; per the field note, a result of 1 means free shipping and 0 means
     * none.
     */
    public int getIsFreeShipping() {
        return ParseUtils.parseInt(isFreeShipping);
    }

    public void setIsFreeShipping(String isFreeShipping) {
        this.isFreeShipping = isFreeShipping;
    }

    public int getStoreId() {
        return ParseUtils.parseInt(storeId);
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public int getPromotionId() {
        return ParseUtils.parseInt(promotionId);
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    /**
     * The item type is parsed to int; per the field note, 0 marks an ordinary item and 1 a gift.
     */
    public int getItemType() {
        return ParseUtils.parseInt(itemType);
    }

    /**
     * The seletedNum spelling is carried into the accessor names, so callers must use
     * getSeletedNum and setSeletedNum as written.
     */
    public int getSeletedNum() {
        return ParseUtils.parseInt(seletedNum);
    }

    public void setSeletedNum(String seletedNum) {
        this.seletedNum = seletedNum;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public double getOriginalPrice() {
        return ParseUtils.parseDouble(originalPrice);
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getItemOrderId() {
        return itemOrderId;
    }

    public void setItemOrderId(String itemOrderId) {
        this.itemOrderId = itemOrderId;
    }

    /**
     * The returned quantity is parsed from text on each call, so a value like "2" comes back as 2.
     */
    public int getReturnNum() {
        return ParseUtils.parseInt(returnNum);
    }

    public void setReturnNum(String returnNum) {
        this.returnNum = returnNum;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLocalItemId() {
        return localItemId;
    }

    public void setLocalItemId(String localItemId) {
        this.localItemId = localItemId;
    }

    public String getProductSKU() {
        return productSKU;
    }

    public void setProductSKU(String productSKU) {
        this.productSKU = productSKU;
    }

    /**
     * Prices are parsed from text to double on read; getOriginalPrice and getComparePrice differ,
     * since only the former is parsed and comparePrice is returned as text.
     */
    public double getProductPrice() {
        return ParseUtils.parseDouble(productPrice);
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public double getFullReduceAccout() {
        return ParseUtils.parseDouble(fullReduceAccout);
    }

    public void setFullReduceAccout(String fullReduceAccout) {
        this.fullReduceAccout = fullReduceAccout;
    }

    public double getAvgFullReduceAccout() {
        return ParseUtils.parseDouble(avgFullReduceAccout);
    }

    public void setAvgFullReduceAccout(String avgFullReduceAccout) {
        this.avgFullReduceAccout = avgFullReduceAccout;
    }

    /**
     * The quantity is text in the field, so "3" set here reads back as 3 through getNum.
     */
    public int getNum() {
        return ParseUtils.parseInt(num);
    }

    public void setNum(String num) {
        this.num = num;
    }

    public double getCouponDiscountFee() {
        return ParseUtils.parseDouble(couponDiscountFee);
    }

    public void setCouponDiscountFee(String couponDiscountFee) {
        this.couponDiscountFee = couponDiscountFee;
    }

    public double getAvgCouponDiscountFee() {
        return ParseUtils.parseDouble(avgCouponDiscountFee);
    }

    public void setAvgCouponDiscountFee(String avgCouponDiscountFee) {
        this.avgCouponDiscountFee = avgCouponDiscountFee;
    }

    @Override
    public String toString() {
        // The string covers only identity, price, quantity and coupon fields. Promotion,
        // membership, shipping, discount tag, refund money, gift list and the checked flag are
        // left out.
        return "OrderGoodsBean [picPath=" + picPath + ", title=" + title
                + ", localItemId=" + localItemId + ", itemOrderId=" + itemOrderId
                + ", productSKU=" + productSKU + ", productPrice="
                + productPrice + ", originalPrice=" + originalPrice + ", num="
                + num + ", seletedNum=" + seletedNum + ", returnNum="
                + returnNum + ", couponDiscountFee=" + couponDiscountFee
                + ", avgCouponDiscountFee=" + avgCouponDiscountFee + "]";
    }

}
