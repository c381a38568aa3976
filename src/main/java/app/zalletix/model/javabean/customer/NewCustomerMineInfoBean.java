package app.zalletix.model.javabean.customer;

import com.u1city.androidframe.common.number.ParseUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable without a declared serialVersionUID, so the runtime computes one from the class
 * structure; changing fields or non-private methods makes earlier serialized forms unreadable.
 */
public class NewCustomerMineInfoBean implements Serializable{

	//商品评价未评价数
	private String unEvaluationItemNum;

	private String guideAppDownloadUrl;//导购app下载地址

	//导购相关

	private String isOpenGuide;//0:未开启 1:开启

	//商品佣金总计
	private String commissionTotal;

	//余额总计
	private String spareMoneyTotal;


	//VIP类型id
	private String vipTypeId;

	//VIP类型名字
	private String vipTypeName;


	//成为导购 推广二维码
	private String recruitAdvertisingUrl;

	//是否是导购
	private String isBecomeGuide;

	//导购背景图
	private String guiderBack;

	//导购头像logo
	private String guiderLogo;

	//导购姓名
	private String guiderNick;

	//店铺id
	private String storeId;

	//导购id
	private String guiderId;

	//商家id
	private String businessId;

	//商家logo
	private String businessLogo;

	//商家name
	private String businessName;

	//是否开启钱包
	private String isOpenWallet;

	//账户金额
	private String accountAmount;

	//权益图片地址
	private String privilegePicUrl;

	//优惠券总数
	private String couponTotalNum;

	//当前成长值等级
	private String currentLevelGrowthValue;

	//当前成长值等级的下一等级
	private String nextLevelGrowthValue;

	//关注该商品数量
	private String attentionProductCount;


	/**
	 * Element type is the inner class at the end of this file; the getter returns this list
	 * reference itself, so changes made through it alter the bean's contents.
	 */
	private List<MePayMonyeBean> rechargeMoneyList;

	public String getPrivilegePicUrl() {
		return privilegePicUrl;
	}

	public void setPrivilegePicUrl(String privilegePicUrl) {
		this.privilegePicUrl = privilegePicUrl;
	}

	public String getSpareMoneyTotal() {
		return spareMoneyTotal;
	}

	public void setSpareMoneyTotal(String spareMoneyTotal) {
		this.spareMoneyTotal = spareMoneyTotal;
	}

	public String getCommissionTotal() {
		return commissionTotal;
	}

	public void setCommissionTotal(String commissionTotal) {
		this.commissionTotal = commissionTotal;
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

	public String getIsOpenGuide() {
		return isOpenGuide;
	}

	public void setIsOpenGuide(String isOpenGuide) {
		this.isOpenGuide = isOpenGuide;
	}

	public String getGuideAppDownloadUrl() {
		return guideAppDownloadUrl;
	}

	public void setGuideAppDownloadUrl(String guideAppDownloadUrl) {
		this.guideAppDownloadUrl = guideAppDownloadUrl;
	}

	/**
	 * Parses on every call rather than once when set: a stored "3" reads back as 3, and what comes
	 * back for null or non-numeric text is whatever ParseUtils.toInt returns.
	 */
	public int getUnEvaluationItemNum() {
		return ParseUtils.toInt(unEvaluationItemNum);
	}

	public void setUnEvaluationItemNum(String unEvaluationItemNum) {
		this.unEvaluationItemNum = unEvaluationItemNum;
	}

	public String getRecruitAdvertisingUrl() {
		return recruitAdvertisingUrl;
	}

	public void setRecruitAdvertisingUrl(String recruitAdvertisingUrl) {
		this.recruitAdvertisingUrl = recruitAdvertisingUrl;
	}

	public String getIsBecomeGuide() {
		return isBecomeGuide;
	}

	public void setIsBecomeGuide(String isBecomeGuide) {
		this.isBecomeGuide = isBecomeGuide;
	}

	public String getGuiderBack() {
		return guiderBack;
	}

	public void setGuiderBack(String guiderBack) {
		this.guiderBack = guiderBack;
	}

	public String getGuiderLogo() {
		return guiderLogo;
	}

	public void setGuiderLogo(String guiderLogo) {
		this.guiderLogo = guiderLogo;
	}

	public String getGuiderNick() {
		return guiderNick;
	}

	public void setGuiderNick(String guiderNick) {
		this.guiderNick = guiderNick;
	}

	/**
	 * storeId and guiderId are parsed to int on read, whereas businessId is returned as text, so
	 * these three ids reach callers as different types.
	 */
	public int getStoreId() {
		return ParseUtils.toInt(storeId);
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public int getGuiderId() {
		return ParseUtils.toInt(guiderId);
	}

	public void setGuiderId(String guiderId) {
		this.guiderId = guiderId;
	}

	public String getBusinessId() {
		return businessId;
	}

	public void setBusinessId(String businessId) {
		this.businessId = businessId;
	}

	public String getBusinessLogo() {
		return businessLogo;
	}

	public void setBusinessLogo(String businessLogo) {
		this.businessLogo = businessLogo;
	}

	public String getBusinessName() {
		return businessName;
	}

	public void setBusinessName(String businessName) {
		this.businessName = businessName;
	}

	/**
	 * Each of the four order-state counts is parsed to int here; their fields are declared after
	 * these accessors, which Java allows.
	 */
	public int getWaitBuyerPayNum() {
		return ParseUtils.toInt(waitBuyerPayNum);
	}

	public void setWaitBuyerPayNum(String waitBuyerPayNum) {
		this.waitBuyerPayNum = waitBuyerPayNum;
	}

	public int getWaitSellerSendGoodsNum() {
		return ParseUtils.toInt(waitSellerSendGoodsNum);
	}

	public void setWaitSellerSendGoodsNum(String waitSellerSendGoodsNum) {
		this.waitSellerSendGoodsNum = waitSellerSendGoodsNum;
	}

	public int getWaitBuyerConfirmGoodsNum() {
		return ParseUtils.toInt(waitBuyerConfirmGoodsNum);
	}

	public void setWaitBuyerConfirmGoodsNum(String waitBuyerConfirmGoodsNum) {
		this.waitBuyerConfirmGoodsNum = waitBuyerConfirmGoodsNum;
	}

	public int getReturnGoodsNum() {
		return ParseUtils.toInt(returnGoodsNum);
	}

	public void setReturnGoodsNum(String returnGoodsNum) {
		this.returnGoodsNum = returnGoodsNum;
	}

	//待付款数量
	private String waitBuyerPayNum;
	//待发货数量
	private String waitSellerSendGoodsNum;
	//待收货数量
	private String waitBuyerConfirmGoodsNum;
	//退货数量
	private String returnGoodsNum;


	//收入统计
	private String income;


	//成长值
	private String currentGrowthValue;

	public String getIncome() {
		return income;
	}

	public void setIncome(String income) {
		this.income = income;
	}

	public String getCurrentGrowthValue() {
		return currentGrowthValue;
	}

	public void setCurrentGrowthValue(String currentGrowthValue) {
		this.currentGrowthValue = currentGrowthValue;
	}

	public String getMemberType() {
		return memberType;
	}

	public void setMemberType(String memberType) {
		this.memberType = memberType;
	}

	public String getPointNum() {
		return pointNum;
	}

	public void setPointNum(String pointNum) {
		this.pointNum = pointNum;
	}

	/**
	 * Returned as text, while the per-kind coupon counts below are parsed to int; couponTotalNum
	 * is text as well, and no code here adds the kinds up into it.
	 */
	public String getUnUseCouponNum() {
		return unUseCouponNum;
	}

	public void setUnUseCouponNum(String unUseCouponNum) {
		this.unUseCouponNum = unUseCouponNum;
	}

	public String getTotalGrowthValue() {
		return totalGrowthValue;
	}

	public void setTotalGrowthValue(String totalGrowthValue) {
		this.totalGrowthValue = totalGrowthValue;
	}

	public String getIsOpenIncome() {
		return isOpenIncome;
	}

	public void setIsOpenIncome(String isOpenIncome) {
		this.isOpenIncome = isOpenIncome;
	}

	//会员类型
	private String memberType;

	//积分
	private String pointNum;

	//可用优惠券张数
	private String unUseCouponNum;


	//累计经验值
	private String totalGrowthValue;

	/**
	 * getIsOpenIncome returns this flag as text, unlike isOpenSendPoint and isOpenWallet, whose
	 * getters parse to int; it is therefore tested with "1".equals(...) rather than == 1.
	 */
	private String isOpenIncome;//1:开启 0：未开启


	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	/**
	 * A stored "1" yields 1, so this flag can be compared as a number.
	 */
	public int getIsOpenSendPoint() {
		return ParseUtils.toInt(isOpenSendPoint);
	}

	public void setIsOpenSendPoint(String isOpenSendPoint) {
		this.isOpenSendPoint = isOpenSendPoint;
	}

	/**
	 * One field, two readers: this one returns an int through ParseUtils.toInt, the next returns
	 * the text as stored.
	 */
	public int getDownLoadPointNum() {
		return ParseUtils.toInt(downLoadPointNum);
	}

	/**
	 * Returns the stored text unparsed, so "12.5" comes back exactly as "12.5"; concatenating with
	 * a literal turns a null field into the four-character text "null", so absence cannot be
	 * tested with == null.
	 */
	public String getDownLoadPointNumDouble() {
		return downLoadPointNum+"";
	}

	public void setDownLoadPointNum(String downLoadPointNum) {

		this.downLoadPointNum = downLoadPointNum;

	}

	public int getFavorCount() {
		return ParseUtils.toInt(favorCount);
	}

	public void setFavorCount(String favorCount) {
		this.favorCount = favorCount;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getQrCodeUrl() {
		return qrCodeUrl;
	}

	public void setQrCodeUrl(String qrCodeUrl) {
		this.qrCodeUrl = qrCodeUrl;
	}

	public String getCurrentVIPLevelRemark() {
		return currentVIPLevelRemark;
	}

	public void setCurrentVIPLevelRemark(String currentVIPLevelRemark) {
		this.currentVIPLevelRemark = currentVIPLevelRemark;
	}

	public String getCurrentVIPPriviledgeCount() {
		return currentVIPPriviledgeCount;
	}

	public void setCurrentVIPPriviledgeCount(String currentVIPPriviledgeCount) {
		this.currentVIPPriviledgeCount = currentVIPPriviledgeCount;
	}

	public int getOrderCount() {
		return ParseUtils.toInt(orderCount);
	}

	public void setOrderCount(String orderCount) {
		this.orderCount = orderCount;
	}

	public int getUnReadSystemMsg() {
		return ParseUtils.toInt(unReadSystemMsg);
	}

	public void setUnReadSystemMsg(String unReadSystemMsg) {
		this.unReadSystemMsg = unReadSystemMsg;
	}

	/**
	 * The level is parsed to int, while currentGrowthValue, totalGrowthValue,
	 * currentLevelGrowthValue and nextLevelGrowthValue are all returned as text, so any arithmetic
	 * on the growth values needs the caller to parse them first.
	 */
	public int getCurrentVIPLevel() {
		return ParseUtils.toInt(currentVIPLevel);
	}

	public void setCurrentVIPLevel(String currentVIPLevel) {
		this.currentVIPLevel = currentVIPLevel;
	}

	public int getCashCouponNum() {
		return ParseUtils.toInt(cashCouponNum);
	}

	public void setCashCouponNum(String cashCouponNum) {
		this.cashCouponNum = cashCouponNum;
	}

	public int getGiftCouponNum() {
		return ParseUtils.toInt(giftCouponNum);
	}

	public void setGiftCouponNum(String giftCouponNum) {
		this.giftCouponNum = giftCouponNum;
	}

	public int getDisCountCouponNum() {
		return ParseUtils.toInt(disCountCouponNum);
	}

	public void setDisCountCouponNum(String disCountCouponNum) {
		this.disCountCouponNum = disCountCouponNum;
	}

	public int getWelfareCouponNum() {
		return ParseUtils.toInt(welfareCouponNum);
	}

	public void setWelfareCouponNum(String welfareCouponNum) {
		this.welfareCouponNum = welfareCouponNum;
	}

	//用户昵称
	private String nickName;


	//是否开启积分
	private String isOpenSendPoint;

	//积分
	private String downLoadPointNum;


	//商品收藏个数
	private String favorCount;


	//客户头像
	private String logo;

	//二维码
	private String qrCodeUrl;


	//当前VIP备注
	private String currentVIPLevelRemark;

	//当前VIP特权数量
	private String currentVIPPriviledgeCount;



	//订单数量
	private String orderCount;

	//系统消息
	private String unReadSystemMsg;

	//当前VIP
	private String currentVIPLevel;


	//现金券
	private String cashCouponNum;

	//礼品券
	private String giftCouponNum;

	//折扣券
	private String disCountCouponNum;

	//福利券
	private String welfareCouponNum;


	private String barCodeUrl; //会员圆形码


	//会员圆形码
	public String getBarCodeUrl() {
		return barCodeUrl;
	}

	public void setBarCodeUrl(String barCodeUrl) {
		this.barCodeUrl = barCodeUrl;
	}


	/**
	 * Parsed to int like isOpenSendPoint, so a stored "0" reads as 0.
	 */
	public int getIsOpenWallet() {
		return ParseUtils.toInt(isOpenWallet);
	}

	public void setIsOpenWallet(String isOpenWallet) {
		this.isOpenWallet = isOpenWallet;
	}

	/**
	 * Returns a boxed Double parsed afresh from the stored text on each call, for example "25.80"
	 * gives 25.8; assigning it to a primitive double unboxes it and throws NullPointerException if
	 * the result is null.
	 */
	public Double getAccountAmount() {
		return ParseUtils.toDouble(accountAmount);
	}

	public void setAccountAmount(String accountAmount) {
		this.accountAmount = accountAmount;
	}

	public String getCouponTotalNum() {
		return couponTotalNum;
	}

	public void setCouponTotalNum(String couponTotalNum) {
		this.couponTotalNum = couponTotalNum;
	}

	public String getCurrentLevelGrowthValue() {
		return currentLevelGrowthValue;
	}

	public void setCurrentLevelGrowthValue(String currentLevelGrowthValue) {
		this.currentLevelGrowthValue = currentLevelGrowthValue;
	}

	public String getNextLevelGrowthValue() {
		return nextLevelGrowthValue;
	}

	public void setNextLevelGrowthValue(String nextLevelGrowthValue) {
		this.nextLevelGrowthValue = nextLevelGrowthValue;
	}

	public String getAttentionProductCount() {
		return attentionProductCount;
	}

	public void setAttentionProductCount(String attentionProductCount) {
		this.attentionProductCount = attentionProductCount;
	}

	/**
	 * Returns null until a list is set, as the field has no initializer.
	 */
	public List<MePayMonyeBean> getRechargeMoneyList() {
		return rechargeMoneyList;
	}

	public void setRechargeMoneyList(List<MePayMonyeBean> rechargeMoneyList) {
		this.rechargeMoneyList = rechargeMoneyList;
	}

	/**
	 * Prints the raw stored strings, not the parsed values, and covers the profile, point, income,
	 * VIP, coupon-kind and order-state fields; guide, business, wallet, growth-level, barcode,
	 * unevaluated-count and recharge-list fields, among others, are left out and never appear in
	 * its output.
	 */
	@Override
	public String toString() {
		return "NewCustomerMineInfoBean [income=" + income + ", currentGrowthValue=" + currentGrowthValue
				+ ", memberType=" + memberType + ", pointNum=" + pointNum + ", unUseCouponNum=" + unUseCouponNum
				+ ", totalGrowthValue=" + totalGrowthValue + ", isOpenIncome=" + isOpenIncome + ", nickName="
				+ nickName + ", isOpenSendPoint=" + isOpenSendPoint + ", downLoadPointNum=" + downLoadPointNum
				+ ", favorCount=" + favorCount + ", logo=" + logo + ", qrCodeUrl=" + qrCodeUrl
				+ ", currentVIPLevelRemark=" + currentVIPLevelRemark + ", currentVIPPriviledgeCount="
				+ currentVIPPriviledgeCount + ", orderCount=" + orderCount + ", unReadSystemMsg=" + unReadSystemMsg
				+ ", currentVIPLevel=" + currentVIPLevel + ", cashCouponNum=" + cashCouponNum + ", giftCouponNum="
				+ giftCouponNum + ", disCountCouponNum=" + disCountCouponNum + ", welfareCouponNum="
				+ welfareCouponNum + ", waitBuyerPayNum=" + waitBuyerPayNum + ", waitSellerSendGoodsNum="
				+ waitSellerSendGoodsNum + ", waitBuyerConfirmGoodsNum=" + waitBuyerConfirmGoodsNum
				+ ", returnGoodsNum=" + returnGoodsNum + "]";
	}

	/**
	 * Declared as an inner rather than a static nested class, so each instance holds a hidden
	 * reference to an enclosing NewCustomerMineInfoBean and normal construction needs one; Java
	 * serialization of an entry therefore writes that enclosing bean too.
	 */
	public class MePayMonyeBean implements Serializable{

		/**
		 * All three values stay text with no parsing; presentAmountMoneyTips is set on its own and
		 * is not derived from amountMoney.
		 */
		private String amountMoney;

		private String  onlineMoneyId;

		private  String presentAmountMoneyTips;

		public String getPresentAmountMoneyTips() {
			return presentAmountMoneyTips;
		}

		public void setPresentAmountMoneyTips(String presentAmountMoneyTips) {
			this.presentAmountMoneyTips = presentAmountMoneyTips;
		}

		public String getAmountMoney() {
			return amountMoney;
		}

		public void setAmountMoney(String amountMoney) {
			this.amountMoney = amountMoney;
		}

		public String getOnlineMoneyId() {
			return onlineMoneyId;
		}

		public void setOnlineMoneyId(String onlineMoneyId) {
			this.onlineMoneyId = onlineMoneyId;
		}
	}
	
}
