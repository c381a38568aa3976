/*
 * Represents one coupon as a store offers it, as a flat set of Strings plus two int ids, with a
 * getter and setter for each field and no other behaviour. Many fields match CouponItemBean, but
 * the two classes share no supertype, so moving data between them means copying field by field.
 * Fields added here, such as the received flag, the meet and add amounts and the coupon id and
 * number, exist only on this class.
 */
package app.zalletix.model.javabean.coupon;

import java.io.Serializable;

/**
 * Serializable without a declared serialVersionUID, so a structural change to the fields changes
 * the computed id and breaks reading back older serialized data. There is no toString override, so
 * printing an instance shows only the class name and a hash.
 */
public class StoreCoupon implements Serializable {
    /**
     * couponValue : 表示如果是现金券，给出面值，万级别优惠券
     * recordId : 表示领用优惠券记录表的ID
     * couponCode : 优惠券码，用来查看详情的标志
     * startTime ： 2017-04-20 10:09:39, 优惠券有效期开始时间
     * endTime ： 2017-04-20 10:09:39, 优惠券有效期结束时间
     * storeLimitTips : 使用门店限制摘要
     * useRangeTips : 优惠券使用范围摘要
     * applicableCategory : 1,手机;
     * status : 审核状态10-待审核，11-审核通过,12-审核不通过
     * backPic : 列表中的图片
     * qrCodeUrl : 详情中二维码图片
     * couponType : 表示券类型 -1=免费套餐，0=现金券、1=满减券、2=x元任选、3=折扣券、4=x元购、5=换购券,6=x元就买, 7=充值券、9=增值券， 10=套餐券, 11=应用券
     * isRecive : 是否领取过，领取了不能再领取
     * totalIncrementCoupon : 总增值券数量，如果是0，则是没有增值券，
     * alreadyIncrementCoupon : 已增值券数量，即领取总数
     * useCouponTerminal://1表示只能在微信使用，2是只能店员使用，3表示微信和店员都可以使用
     * useCouponTerminalTips ://优惠券使用终端提示语句
     */

    private String couponValue;
    /**
     * recordId, couponCode, couponNo and couponId are four separate fields. No method ties one to
     * another, so setting one leaves the others unchanged.
     */
    private String recordId;
    private String couponCode;
    private String startTime;
    private String endTime;
    private String storeLimitTips;
    private String useRangeTips;
    private String applicableCategory;
    private String status;
    private String backPic;
    private String qrCodeUrl;
    private String couponType;
    private String exchangeTime;
    private String title;
    private String shareAddValue;
    private String totalIncrementCoupon;
    private String alreadyIncrementCoupon;
    /**
     * Stored as a String, so any rule about whether the coupon may be received again has to be
     * applied by the code that reads it; this class never checks it.
     */
    private String isRecive;
    private String recieveCouponTitle;
    /**
     * Money amounts stay as text. Callers that compute with them must parse first; BigDecimal
     * parsing of "0.333" keeps the three decimals exactly, while double parsing can drift in later
     * arithmetic.
     */
    private String saleCouponMeetMoney;
    private String addCouponMoney;
    private String totalIncrementValue;
    private String couponFrom;
    private String isGuiderSend;
    /**
     * An int that reads 0 until set, unlike couponNo next to it, which stays null until set.
     */
    private int couponId;
    private String couponNo;
    private String couponTitle;
    private String fromDetailId;
    private String remark;
    private String backTitle;
    private String channelName;
    /**
     * Defaults to 0 like couponId, so an unset value and a stored 0 cannot be told apart.
     */
    private int easyChannelId;
    /**
     * Two private Strings declared together, each with its own accessor pair further down.
     */
    private String useCouponTerminal, useCouponTerminalTips;
    private String subTitle;
    /**
     * Held as plain text; nothing here turns it into a number of days or compares it with
     * startTime or endTime.
     */
    private String useEffectiveDay;

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public String getCouponNo() {
        return couponNo;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    public String getCouponValue() {
        return couponValue;
    }

    public void setCouponValue(String couponValue) {
        this.couponValue = couponValue;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getCouponCode() {
        return couponCode;
    }

    /**
     * Replaces the value with no check, so null or an empty string is stored as given.
     */
    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStoreLimitTips() {
        return storeLimitTips;
    }

    public void setStoreLimitTips(String storeLimitTips) {
        this.storeLimitTips = storeLimitTips;
    }

    public String getUseRangeTips() {
        return useRangeTips;
    }

    public void setUseRangeTips(String useRangeTips) {
        this.useRangeTips = useRangeTips;
    }

    public String getApplicableCategory() {
        return applicableCategory;
    }

    public void setApplicableCategory(String applicableCategory) {
        this.applicableCategory = applicableCategory;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBackPic() {
        return backPic;
    }

    public void setBackPic(String backPic) {
        this.backPic = backPic;
    }

    public String getBackTitle() {
        return backTitle;
    }

    public void setBackTitle(String backTitle) {
        this.backTitle = backTitle;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getExchangeTime() {
        return exchangeTime;
    }

    public void setExchangeTime(String exchangeTime) {
        this.exchangeTime = exchangeTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShareAddValue() {
        return shareAddValue;
    }

    public void setShareAddValue(String shareAddValue) {
        this.shareAddValue = shareAddValue;
    }

    public String getTotalIncrementCoupon() {
        return totalIncrementCoupon;
    }

    public void setTotalIncrementCoupon(String totalIncrementCoupon) {
        this.totalIncrementCoupon = totalIncrementCoupon;
    }

    public String getAlreadyIncrementCoupon() {
        return alreadyIncrementCoupon;
    }

    public void setAlreadyIncrementCoupon(String alreadyIncrementCoupon) {
        this.alreadyIncrementCoupon = alreadyIncrementCoupon;
    }

    public String getTotalIncrementValue() {
        return totalIncrementValue;
    }

    public void setTotalIncrementValue(String totalIncrementValue) {
        this.totalIncrementValue = totalIncrementValue;
    }

    public String getCouponFrom() {
        return couponFrom;
    }

    public void setCouponFrom(String couponFrom) {
        this.couponFrom = couponFrom;
    }

    public String getIsGuiderSend() {
        return isGuiderSend;
    }

    public void setIsGuiderSend(String isGuiderSend) {
        this.isGuiderSend = isGuiderSend;
    }

    public String getUseCouponTerminal() {
        return useCouponTerminal;
    }

    public void setUseCouponTerminal(String useCouponTerminal) {
        this.useCouponTerminal = useCouponTerminal;
    }

    public String getUseCouponTerminalTips() {
        return useCouponTerminalTips;
    }

    public void setUseCouponTerminalTips(String useCouponTerminalTips) {
        this.useCouponTerminalTips = useCouponTerminalTips;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getUseEffectiveDay() {
        return useEffectiveDay;
    }

    public void setUseEffectiveDay(String useEffectiveDay) {
        this.useEffectiveDay = useEffectiveDay;
    }

    public String getRecieveCouponTitle() {
        return recieveCouponTitle;
    }

    public void setRecieveCouponTitle(String recieveCouponTitle) {
        this.recieveCouponTitle = recieveCouponTitle;
    }

    public String getSaleCouponMeetMoney() {
        return saleCouponMeetMoney;
    }

    public void setSaleCouponMeetMoney(String saleCouponMeetMoney) {
        this.saleCouponMeetMoney = saleCouponMeetMoney;
    }

    public String getAddCouponMoney() {
        return addCouponMoney;
    }

    public void setAddCouponMoney(String addCouponMoney) {
        this.addCouponMoney = addCouponMoney;
    }

    public String getIsRecive() {
        return isRecive;
    }

    /**
     * The setter accepts any text; it does not limit the value to a fixed set of flag values.
     */
    public void setIsRecive(String isRecive) {
        this.isRecive = isRecive;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public void setCouponTitle(String couponTitle) {
        this.couponTitle = couponTitle;
    }

    public String getFromDetailId() {
        return fromDetailId;
    }

    public void setFromDetailId(String fromDetailId) {
        this.fromDetailId = fromDetailId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getEasyChannelId() {
        return easyChannelId;
    }

    public void setEasyChannelId(int easyChannelId) {
        this.easyChannelId = easyChannelId;
    }

    /**
     * Returns whatever setChannelName last stored, or null if it was never called.
     */
    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}
