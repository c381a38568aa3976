/*
 * Holds one coupon-list result as plain data: two lists of CouponItemBean entries, one for expired
 * and one for available coupons, plus summary counts, a register-coupon flag and an image link,
 * all kept as Strings. The nested CouponItemBean carries the per-coupon fields, again mostly
 * Strings, so any numeric, date or boolean meaning is left to the code that reads them. Both
 * classes only store and return values through getter/setter pairs; no method validates, converts
 * or relates one field to another. The only behaviour beyond that is each class's toString, where
 * the outer one embeds the inner one's output through the lists.
 */
package app.zalletix.model.javabean.coupon;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without declaring a serialVersionUID, so the JVM derives one from the
 * class structure. Adding, removing or retyping a field therefore changes that id, and previously
 * serialized instances then fail to read back with an InvalidClassException. Every field starts as
 * null until its setter is called.
 */
public class NewCouponBean implements Serializable {

    /**
     * expireCouponList : 过期优惠券列表
     * availableCouponList : 可用优惠券列表
     * isHasRegisterCoupon : {参考Boolean}表示是否还有注册赠送优惠券
     * incrementCouponTotal : 表示总增值券数据，格式化处理，加千分位，如：3,456
     * expireCouponNum : 表示过期优惠券数量
     * advisementPic : 表示广告图链接，可能为空字符串
     * expireTotal : 过期优惠券总数量
     * total : 全部优惠券数量，可用优惠券+过期优惠券
     */

    private List<CouponItemBean> expireCouponList;
    /**
     * Both lists hold the same element type; an item does not record by itself which list it came
     * from, except through its own expire flag, which nothing here sets.
     */
    private List<CouponItemBean> availableCouponList;
    /**
     * Kept as a String even though it reads as a yes/no value. If a caller converts it with
     * Boolean.parseBoolean, only "true" in any letter case gives true; null, "1" or any other text
     * gives false.
     */
    private String isHasRegisterCoupon;

    /**
     * Because the value carries thousands separators, it cannot go straight into Integer.parseInt:
     * "3,456" throws a NumberFormatException, while "3456" obtained by removing the comma parses
     * to 3456.
     */
    private String incrementCouponTotal;
    private String expireCouponNum;
    private String advisementPic;
    /**
     * The bean stores each count exactly as given. Nothing derives total, expireTotal or
     * expireCouponNum from the list sizes or from each other, so they can disagree with the lists
     * and with one another.
     */
    private String expireTotal;
    private String total;


    public List<CouponItemBean> getExpireCouponList() {
        return expireCouponList;
    }

    /**
     * Stores the caller's list reference as is, with no copy, and the getter hands back that same
     * reference. A change the caller later makes to the list is therefore visible through this
     * bean, and the other way round.
     */
    public void setExpireCouponList(List<CouponItemBean> expireCouponList) {
        this.expireCouponList = expireCouponList;
    }

    public List<CouponItemBean> getAvailableCouponList() {
        return availableCouponList;
    }

    public void setAvailableCouponList(List<CouponItemBean> availableCouponList) {
        this.availableCouponList = availableCouponList;
    }

    public String getIsHasRegisterCoupon() {
        return isHasRegisterCoupon;
    }

    public void setIsHasRegisterCoupon(String isHasRegisterCoupon) {
        this.isHasRegisterCoupon = isHasRegisterCoupon;
    }

    public String getIncrementCouponTotal() {
        return incrementCouponTotal;
    }

    public void setIncrementCouponTotal(String incrementCouponTotal) {
        this.incrementCouponTotal = incrementCouponTotal;
    }

    public String getExpireCouponNum() {
        return expireCouponNum;
    }

    public void setExpireCouponNum(String expireCouponNum) {
        this.expireCouponNum = expireCouponNum;
    }

    public String getAdvisementPic() {
        return advisementPic;
    }

    public void setAdvisementPic(String advisementPic) {
        this.advisementPic = advisementPic;
    }

    public String getExpireTotal() {
        return expireTotal;
    }

    public void setExpireTotal(String expireTotal) {
        this.expireTotal = expireTotal;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    @Override
    public String toString() {
        // A null list prints as null, while a non-null list prints through List.toString, which in
        // turn calls CouponItemBean.toString on each element. String fields are wrapped in single
        // quotes, so a null field and the literal text "null" both appear as 'null'.
        return "NewCouponBean{" +
                "expireCouponList=" + expireCouponList +
                ", availableCouponList=" + availableCouponList +
                ", isHasRegisterCoupon='" + isHasRegisterCoupon + '\'' +
                ", incrementCouponTotal='" + incrementCouponTotal + '\'' +
                ", expireCouponNum='" + expireCouponNum + '\'' +
                ", advisementPic='" + advisementPic + '\'' +
                ", expireTotal='" + expireTotal + '\'' +
                ", total='" + total + '\'' +
                '}';
    }

    /**
     * Declared as a non-static inner class, so every instance is tied to an enclosing
     * NewCouponBean. Outside the outer class it is created with outer.new CouponItemBean(), and
     * Java serialization of an item also writes that enclosing instance, which works only because
     * the outer class is Serializable too. Any code that builds items reflectively must supply the
     * outer instance as well.
     */
    public class CouponItemBean implements Serializable{
        /**
         * couponValue : 如果时折扣券，则给出折扣，会大于0，小于1，精确到小数后面2位小数，如1=没有折扣，0.85表示85折，折后价格为：100*0.85=85
         * recordId : 记录ID，领用后给出，是是否填写券码登录优惠券的唯一标识
         * startTime : 0000-00-00 00:00:00,优惠券有效期开始时间
         * endTime : 0000-00-00 00:00:00,优惠券有效期结束时间
         * storeLimitTips : 优惠券使用门店限制摘要
         * useRangeTips : 优惠券使用范围摘要
         * applicableCategory : 1,手机;
         * status : 审核状态10-待审核，11-审核通过,12-审核不通过
         * backPic : 列表中的图片
         * qrCodeUrl : 详情中二维码图片
         * couponType : 表示券类型 -1=免费套餐，0=现金券、1=满减券、2=x元任选、3=折扣券、4=x元购、5=换购券,6=x元就买, 7=充值券、9=增值券， 10=套餐券, 11=应用券
         * exchangeTime : 0000-00-00 00:00:00，优惠券兑换、领取的时间
         * title : 优惠券说明
         * shareAddValue : 增值券需要分享获取的增值额度，三位小数，如0.333
         * totalIncrementCoupon : 总增值券数量，如果是0，则是没有增值券
         * alreadyIncrementCoupon : 已增值券数量，即领取总数
         * totalIncrementValue : 增值券总共的价值，三位小数 如0.333
         * couponFrom : 优惠券来源。1.用户领取 2.转赠 3.兑换 4.导购员赠送
         * isGuiderSend : 是否导购赠送 1.是
         * useCouponTerminal://1表示只能在微信使用，2是只能店员使用，3表示微信和店员都可以使用
         * useCouponTerminalTips ://优惠券使用终端提示语句
         */

        private String couponValue;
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
        private String subTitle;
        private String shareAddValue;
        private String totalIncrementCoupon;
        private String alreadyIncrementCoupon;
        private String totalIncrementValue;
        private String couponFrom;
        private String isGuiderSend;
        /**
         * Both fields are private Strings declared together; each has its own getter and setter
         * below.
         */
        private String useCouponTerminal,useCouponTerminalTips;
        private String backTitle;
        /**
         * With the accessors isV() and setV, bean introspection names this property "v", not
         * "isV". Any tool that maps property names to keys therefore sees v.
         */
        private boolean isV;
        private String remark;
        /**
         * The explicit false only restates the default for a boolean field. It stays false unless
         * setExpire(true) is called, because nothing else in the class changes it.
         */
        private boolean expire = false;
        private String channelName;


        public boolean isExpire() {
            return expire;
        }

        public void setExpire(boolean expire) {
            this.expire = expire;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        /**
         * Unlike the String fields, this int cannot be null and reads 0 until it is set. A stored
         * 0 therefore looks the same as a value that was never set.
         */
        private int easyChannelId;

        public int getEasyChannelId() {
            return easyChannelId;
        }

        public void setEasyChannelId(int easyChannelId) {
            this.easyChannelId = easyChannelId;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public boolean isV() {
            return isV;
        }

        /**
         * The parameter is named v, so the assignment needs no this prefix to reach the field isV.
         */
        public void setV(boolean v) {
            isV = v;
        }

        public String getBackTitle() {
            return backTitle;
        }

        public void setBackTitle(String backTitle) {
            this.backTitle = backTitle;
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

        @Override
        public String toString() {
            // Lists the String fields up to subTitle. backTitle, isV, remark, expire, channelName
            // and easyChannelId do not appear in the output, so logs built from this string will
            // not show them.
            return "CouponItemBean{" +
                    "couponValue='" + couponValue + '\'' +
                    ", recordId='" + recordId + '\'' +
                    ", couponCode='" + couponCode + '\'' +
                    ", startTime='" + startTime + '\'' +
                    ", endTime='" + endTime + '\'' +
                    ", storeLimitTips='" + storeLimitTips + '\'' +
                    ", useRangeTips='" + useRangeTips + '\'' +
                    ", applicableCategory='" + applicableCategory + '\'' +
                    ", status='" + status + '\'' +
                    ", backPic='" + backPic + '\'' +
                    ", qrCodeUrl='" + qrCodeUrl + '\'' +
                    ", couponType='" + couponType + '\'' +
                    ", exchangeTime='" + exchangeTime + '\'' +
                    ", title='" + title + '\'' +
                    ", shareAddValue='" + shareAddValue + '\'' +
                    ", totalIncrementCoupon='" + totalIncrementCoupon + '\'' +
                    ", alreadyIncrementCoupon='" + alreadyIncrementCoupon + '\'' +
                    ", totalIncrementValue='" + totalIncrementValue + '\'' +
                    ", couponFrom='" + couponFrom + '\'' +
                    ", isGuiderSend='" + isGuiderSend + '\'' +
                    ", useCouponTerminal='" + useCouponTerminal + '\'' +
                    ", useCouponTerminalTips='" + useCouponTerminalTips + '\'' +
                    ", subTitle='" + subTitle + '\'' +
                    '}';
        }
    }



}
