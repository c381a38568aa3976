/*
 * Holds a single coupon record for coupon-claiming views as a flat set of text properties, each
 * reached through a plain getter and setter with no logic, checks or defaults. Every value is a
 * String, including ids, amounts, dates and status codes, so coded flags and numbers come in and
 * go out as text and any parsing or comparison is left to the caller. No accessor reads any field
 * but its own, so setters may be called in any order and any property may stay null. The class
 * implements Serializable but declares no serialVersionUID, so the runtime derives one from the
 * class shape and changing fields or non-private methods stops previously serialized instances
 * from reading back.
 */
package app.zalletix.model.javabean.coupon.wpj;

import java.io.Serializable;

//领券中心
public class StoreCouponBean implements Serializable {

	//0不限制1实体店铺 2线上店铺
	private String useCouponTerminal;

	//0不限制1实体店铺 2线上店铺
	private String useCouponTerminalTips;

	//优惠券子标题
	private String subTitle;

    /**
     * Display name kept beside easyChannelId; the two are set independently and nothing here keeps
     * them matched.
     */
    private String channelName;

    private String easyChannelId;//频道id

	//coupFrom,0:获取优惠券1:导购员赠送,2:购买提成加券，3:提成金额自动提成
	private String couponFrom;

	/**
	 * Separate from couponTitle, title, subTitle and backTitle; no accessor derives one title from
	 * another, so each must be filled on its own.
	 */
	private String recieveCouponTitle;

	//商品购买数获取优惠券专属优惠券
	private String saleCouponMeetMoney;

	//购买获取卡卷 前提是属于saleCouponMeetMoney里面标示的商品
	private String addCouponMoney;

	//0：未领取  1：已经领取获取的优惠券
	private String isRecive;

	private String couponTitle;

	//fromDetailId:领取优惠券来自哪个活动
	private String fromDetailId;

	//备注：
	//如果优惠券是满减必填字段，格式为：满80减50，满60减30 ，如果多个就用逗号分隔
	//如果是立减抵值券这里给空
	private String remark;


	public String getCouponTitle() {
		return couponTitle;
	}

	public void setCouponTitle(String couponTitle) {
		this.couponTitle = couponTitle;
	}

	/**
	 * Returns the code as stored; because it is text, a check must use equals, for example
	 * "1".equals(getIsRecive()), since == on strings compares references.
	 */
	public String getIsRecive() {
		return isRecive;
	}

	public void setIsRecive(String isRecive) {
		this.isRecive = isRecive;
	}

	public String getAddCouponMoney() {
		return addCouponMoney;
	}

	public void setAddCouponMoney(String addCouponMoney) {
		this.addCouponMoney = addCouponMoney;
	}

	public String getSaleCouponMeetMoney() {
		return saleCouponMeetMoney;
	}

	public void setSaleCouponMeetMoney(String saleCouponMeetMoney) {
		this.saleCouponMeetMoney = saleCouponMeetMoney;
	}

	public String getRecieveCouponTitle() {
		return recieveCouponTitle;
	}

	public void setRecieveCouponTitle(String recieveCouponTitle) {
		this.recieveCouponTitle = recieveCouponTitle;
	}

	/**
	 * Reads a field declared further down the class; Java resolves fields regardless of their
	 * position, so moving declarations does not change behaviour.
	 */
	public String getUseEffectiveDay() {
		return useEffectiveDay;
	}

	public void setUseEffectiveDay(String useEffectiveDay) {
		this.useEffectiveDay = useEffectiveDay;
	}

	//01 是否领取了这种类型的优惠券
	private String isVip;


	//0:未领取；1:已领取；2:已领完；3:已收藏未生效；4:已收藏已生效；5:倒计时（和领取按钮一样可点击请求数据）；
	private String couponGet;

	//发给customer表示优惠券促销主表的Id
	private String couponId;

	//此字段发给后台再回传
	//此字段代表优惠券编号
	private String couponNo;

	//优惠券的面额
	private String couponValue; // 立减抵值券
	/**
	 * recordId, couponId, couponNo, couponCode, storeCouponDetail and couponDetailId are
	 * independent fields; none is computed from another, and setting one leaves the rest
	 * unchanged.
	 */
	private String recordId; //获取到的优惠券记录ID
	//优惠券编码
	private String couponCode;

	/**
	 * This start/end pair and the useBeginDate/useEndDate pair are both plain text; nothing checks
	 * their format, that start precedes end, or that the two ranges agree.
	 */
	private String startTime;
	private String endTime;

	private String storeCouponDetail; //优惠券ID

	//优惠券详情Id. GET 里面带过去
	private String couponDetailId;
	private String useBeginDate; //优惠券开始有效日期
	private String useEndDate; //优惠券截止有效日期

	//有效期，使用优惠券的【领取时间】+领券有效天数=【截止日期】。( validityType为自由领取时的优惠券特有)
	private String useEffectiveDay;

	private String storeLimitTips;
	private String useRangeTips;

	private String applicableCategory;

	public String getCouponDetailId() {
		return couponDetailId;
	}
	public void setCouponDetailId(String couponDetailId) {
		this.couponDetailId = couponDetailId;
	}

	public String getStoreCouponDetail() {
		return storeCouponDetail;
	}

	public void setStoreCouponDetail(String storeCouponDetail) {
		this.storeCouponDetail = storeCouponDetail;
	}
	public String getUseBeginDate() {
		return useBeginDate;
	}
	public void setUseBeginDate(String useBeginDate) {
		this.useBeginDate = useBeginDate;
	}
	public String getUseEndDate() {
		return useEndDate;
	}
	public void setUseEndDate(String useEndDate) {
		this.useEndDate = useEndDate;
	}
	public String getIsVip() {
		return isVip;
	}

	public void setIsVip(String isVip) {
		this.isVip = isVip;
	}

	public String getCouponGet() {
		return couponGet;
	}
	public void setCouponGet(String couponGet) {
		this.couponGet = couponGet;
	}

	public String getCouponId() {
		return couponId;
	}

	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}

	public String getCouponNo() {
		return couponNo;
	}
	public void setCouponNo(String couponNo) {
		this.couponNo = couponNo;
	}

	/**
	 * Face value comes back as text, for example "50"; it must be parsed before amounts are
	 * compared, since string ordering puts "100" before "50".
	 */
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
	/**
	 * Declared below its accessors like several other fields; unlike couponGet, it has no coded
	 * values documented beside it.
	 */
	private String status;

	private String backPic;
	private String backTitle;
	private String qrCodeUrl;
	private String couponType;
	private String exchangeTime;
	private String title;

	//时间砍价筛选优惠券列表数据类型新增shareAddValue
	//shareAddValue:砍价活动分享时赠送的优惠券的面额
	private String shareAddValue;
	/**
	 * Stored independently as text; no method compares alreadyIncrementCoupon with
	 * totalIncrementCoupon or bounds one by the other, so a caller must parse both before doing
	 * arithmetic.
	 */
	private String totalIncrementCoupon;
	private String alreadyIncrementCoupon;
	private String totalIncrementValue;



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

	/**
	 * Overlaps couponFrom, whose code 1 likewise marks a coupon sent by a guide; both are set
	 * separately and nothing here keeps them consistent.
	 */
	private String isGuiderSend; //0否，1是导购员发的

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

	public String getEasyChannelId() {
		return easyChannelId;
	}

	public void setEasyChannelId(String easyChannelId) {
		this.easyChannelId = easyChannelId;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}
}
