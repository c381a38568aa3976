/*
 * Holds the login account data for a user: profile, shop and region text, tokens and session,
 * customer and guide details. Most values are kept as the text they were set with. A few getters
 * (user id, customer id and the two active flags) turn that text into an int with ParseUtils on
 * every read, so their setters take String while their getters return int. Two separate GuideBean
 * slots exist, and each getter hands back a new empty GuideBean while its slot is unset. No field
 * is checked on set, so callers own consistency between fields.
 */
package app.zalletix.model.javabean.login;

import com.u1city.androidframe.common.number.ParseUtils;

/**
 * 用户登录信息类
 *
 */
public class CustomerBean {

    /**
     * userid has no initializer, so it stays null until setUserId runs; getUserId parses it on
     * each call.
     */
    private String userid;
    private String shopid = "";
    private String usernick = "";
    private String topuserid = "";
    private String name = "";
    private String mobile = "";
    private String gender = "";
    private String birth = "";
    private String refreshtoken = "";
    private String accesstoken = "";
    /**
     * code is the only String field here that starts with a fixed non-empty value; the others
     * start empty or null.
     */
    private String code = "acmeapp";
    private String session = "";
    private String logourl = "";
    private String authenticated = "";
    private String shopFrom = "";
    private String provice = "";
    private String city = "";
    private String area = "";
    private String tmallShopName = "";
    /**
     * customerId also starts null and is exposed as an int through getCustomerId, while
     * setCustomerId takes the text form.
     */
    private String customerId;
    private String customerName = "";
    private String customerLogo = "";
    /**
     * isShareTips starts as the text "0" and is returned as text, unparsed.
     */
    private String isShareTips = "0";
    private String password = "";
    private String appLogo = "";
    /**
     * These three flags and registerTime start null. The two active flags are parsed to int on
     * read, while isOpenScanCodePay and registerTime are handed back exactly as stored.
     */
    private String isBusinessActive;
    private String isGuiderActive;
    private String isOpenScanCodePay;
    private String registerTime;
    /**
     * registerType is a true int with default 0, so unlike the text-backed ids it needs no
     * parsing.
     */
    private int registerType;

    public String getIsOpenScanCodePay() {
        return isOpenScanCodePay;
    }

    public void setIsOpenScanCodePay(String isOpenScanCodePay) {
        this.isOpenScanCodePay = isOpenScanCodePay;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public String getAppLogo() {
        return appLogo;
    }

    public void setAppLogo(String appLogo) {
        this.appLogo = appLogo;
    }

    /**
     * The value is parsed on every call rather than cached, so a later setIsBusinessActive shows
     * up at once; the same holds for getIsGuiderActive.
     */
    public int getIsBusinessActive() {
        return ParseUtils.parseInt(isBusinessActive);
    }

    public void setIsBusinessActive(String isBusinessActive) {
        this.isBusinessActive = isBusinessActive;
    }

    public int getIsGuiderActive() {
        return ParseUtils.parseInt(isGuiderActive);
    }

    public void setIsGuiderActive(String isGuiderActive) {
        this.isGuiderActive = isGuiderActive;
    }

    /**
     * guideBean and guideModel further down are independent fields, so setting one never changes
     * what the other's getter returns.
     */
    private GuideBean guideBean;

    /**
     * Edits made to the substitute object are lost because it is not stored back into guideBean;
     * call setGuideBean to keep an instance.
     */
    public GuideBean getGuideBean() {
        // While none is set, a fresh GuideBean is built on every call.
        return guideBean == null ? new GuideBean() : guideBean;
    }

    public void setGuideBean(GuideBean guideBean) {
        this.guideBean = guideBean;
    }

    /**
     * The setter takes text and the getter returns int, so a round trip changes type: set "42",
     * get 42.
     */
    public int getCustomerId() {
        return ParseUtils.parseInt(customerId);
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerLogo() {
        return customerLogo;
    }

    public void setCustomerLogo(String customerLogo) {
        this.customerLogo = customerLogo;
    }

    public String getTmallShopName() {
        return tmallShopName;
    }

    public void setTmallShopName(String tmallShopName) {
        this.tmallShopName = tmallShopName;
    }

    public String getProvice() {
        return provice;
    }

    public void setProvice(String provice) {
        this.provice = provice;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * These accessors wrap the lower-case userid field; as with customer id, text goes in and an
     * int comes out.
     */
    public int getUserId() {
        return ParseUtils.parseInt(userid);
    }

    public void setUserId(String userid) {
        this.userid = userid;
    }

    public String getShopId() {
        return shopid;
    }

    public void setShopId(String shopid) {
        this.shopid = shopid;
    }

    public String getUserNick() {
        return usernick;
    }

    public void setUserNick(String usernick) {
        this.usernick = usernick;
    }

    public String getTopUserId() {
        return topuserid;
    }

    public void setTopUserId(String topuserid) {
        this.topuserid = topuserid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getRefreshToken() {
        return refreshtoken;
    }

    public void setRefreshToken(String refreshtoken) {
        this.refreshtoken = refreshtoken;
    }

    public String getAccessToken() {
        return accesstoken;
    }

    public void setAccessToken(String accesstoken) {
        this.accesstoken = accesstoken;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getLogourl() {
        return logourl;
    }

    public void setLogourl(String logourl) {
        this.logourl = logourl;
    }

    public String getAuthenticated() {
        return authenticated;
    }

    public void setAuthenticated(String authenticated) {
        this.authenticated = authenticated;
    }

    public String getShopFrom() {
        return shopFrom;
    }

    public void setShopFrom(String shopFrom) {
        this.shopFrom = shopFrom;
    }

    public String getIsShareTips() {
        return isShareTips;
    }

    public void setIsShareTips(String isShareTips) {
        this.isShareTips = isShareTips;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getRegisterType() {
        return registerType;
    }

    public void setRegisterType(int registerType) {
        this.registerType = registerType;
    }

    @Override
    public String toString() {
        // The output omits birth, isOpenScanCodePay, registerTime, guideModel, storeId and
        // mBelongGuideId. guideBean is printed from the raw field, so it shows as null when unset
        // instead of an empty GuideBean.
        return "CustomerBean [userid=" + userid + ", shopid=" + shopid
                + ", usernick=" + usernick + ", topuserid=" + topuserid
                + ", name=" + name + ", mobile=" + mobile + ", gender="
                + gender + ", refreshtoken=" + refreshtoken + ", accesstoken="
                + accesstoken + ", code=" + code + ", session=" + session
                + ", logourl=" + logourl + ", authenticated=" + authenticated
                + ", shopFrom=" + shopFrom + ", provice=" + provice + ", city="
                + city + ", area=" + area + ", tmallShopName=" + tmallShopName
                + ", customerId=" + customerId + ", customerName="
                + customerName + ", customerLogo=" + customerLogo
                + ", isShareTips=" + isShareTips + ", password=" + password
                + ", appLogo=" + appLogo + ", guideBean=" + guideBean
                + ", isBusinessActive=" + isBusinessActive
                + ", isGuiderActive=" + isGuiderActive + ", registerType="
                + registerType + "]";
    }

    /**
     * This slot follows the same pattern as guideBean: it is separate storage, and its getter
     * substitutes an unsaved new GuideBean while the field is null.
     */
    private GuideBean guideModel;

    /**
     * Like getGuideBean, a caller that edits the returned default must pass it to
     * setCurrentGuideModel for the change to persist.
     */
    public GuideBean getCurrentGuideModel() {
        return guideModel == null ? new GuideBean() : guideModel;
    }

    public void setCurrentGuideModel(GuideBean guideModel) {
        this.guideModel = guideModel;
    }


    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    /**
     * storeId is held directly as an int with default 0, while OrderGoodsBean keeps its store id
     * as text and parses it.
     */
    private int storeId;

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    /**
     * mBelongGuideId starts null, and its accessors keep the m prefix in their names.
     */
    private String mBelongGuideId;

    public String getmBelongGuideId() {
        return mBelongGuideId;
    }

    public void setmBelongGuideId(String mBelongGuideId) {
        this.mBelongGuideId = mBelongGuideId;
    }
}
