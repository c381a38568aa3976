/*
 * Creates WebPageBean descriptors for the app's H5 pages: each static method sets a numeric page
 * type, sometimes an id, title or flags, and a URL made from AppState.getH5BaseUrl() plus a path
 * and query. Many builders pass the URL built so far to ShareUrlHelper.getShareSuffix and append
 * the result, so that suffix has to come after every other parameter. Payment builders instead
 * copy the URL into the filter URL and add no suffix, and two pages use a caller-given or fixed
 * URL. The methods keep no state of their own; they read AppState and, for two checkout pages,
 * reset a city flag in AppPrefs.
 */
package app.zalletix.model.modelWork.webpage;

import android.util.Log;

import app.zalletix.R;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.H5.WebPageBean;
import app.zalletix.utils.AppPrefs;

import com.alibaba.mobileim.YWChannel;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.module.common.AppLog;

public class WebPageFactory {

    /**
     * 文章详情页
     */
    public static WebPageBean getArticlePage(String articleId, String storeId) {
        WebPageBean pageBean = new WebPageBean();
        pageBean.setWebPageType(1);
        pageBean.setId(articleId);

        StringBuffer urlSb = new StringBuffer(AppState.getH5BaseUrl());
        urlSb.append("/articleDetail?id=");
        urlSb.append(StringUtils.toSafeString(articleId));
        urlSb.append("&storeId=" + StringUtils.toSafeString(storeId));
        // The suffix is computed from the URL built so far; since it already holds "?id=" and
        // "&storeId=", getShareSuffix begins with '&', giving a tail such as
        // "&storeId=9&easyAgentId=42&app=1&appType=android&appVersion=...".
        urlSb.append(ShareUrlHelper.getShareSuffix(urlSb.toString()));

        pageBean.setWebPageUrl(urlSb.toString());

        return pageBean;
    }

    /**
     * 公告详情页
     */
    public static WebPageBean getAnnouncementPage(String announcementId) {
        WebPageBean pageBean = new WebPageBean();
        pageBean.setWebPageType(2);
        pageBean.setId(announcementId);

        StringBuffer urlSb = new StringBuffer(AppState.getH5BaseUrl());
        urlSb.append("/announcementDetail?id=");
        urlSb.append(StringUtils.toSafeString(announcementId));
        // Same suffix rule as the article page, but no storeId parameter is written here.
        urlSb.append(ShareUrlHelper.getShareSuffix(urlSb.toString()));
        pageBean.setWebPageUrl(urlSb.toString());

        return pageBean;
    }

    /**
     * 主页
     */
    public static WebPageBean getHomePage(String shopId, String storeId, String location, boolean isStore) {

        WebPageBean pageBean = new WebPageBean();
        pageBean.setWebPageType(3);
        pageBean.setId(shopId);
        // The same isStore value feeds both the store-page flag and the store flag.
        pageBean.setStorePage(isStore);
        pageBean.setStore(isStore);
        StringBuffer urlSb = new StringBuffer(AppState.getH5BaseUrl());
        urlSb.append("/home?tmallShopId=");
        urlSb.append(StringUtils.toSafeString(shopId));
        urlSb.append("&location=");
        // A location of "0,0" leaves the parameter empty, so the URL reads
        // "&location=&storeId=..."; any other value is appended unchanged.
        if (!"0,0".equals(location)) {
            urlSb.append(location);
        }
        urlSb.append("&storeId=" + StringUtils.toSafeString(storeId));
        urlSb.append(ShareUrlHelper.getShareSuffix(urlSb.toString()));
        pageBean.setWebPageUrl(urlSb.toString());

        return pageBean;
    }

    //<editor-fold desc="支付页面">

    /**
     * 拉卡拉支付
     */
    public static WebPageBean getLakalaPayPage(String shopId, String orderCodes) {

        WebPageBean pageBean = new WebPageBean();
        pageBean.setWebPageType(16);
        pageBean.setId(shopId);
        StringBuffer urlSb = new StringBuffer(AppState.getH5BaseUrl());
        urlSb.append("/pay/lakala/pay?tradeId=");
        urlSb.append(StringUtils.toSafeString(shopId));
        // shopId fills tradeId and orderCodes fills tradeNo.
        urlSb.append("&tradeNo=" + StringUtils.toSafeString(orderCodes));
        // Payment pages add no share suffix, and the filter URL is set to the very same string as
        // the page URL.
        pageBean.setWebPageUrl(urlSb.toString());
        pageBean.setFilterPageUrl(urlSb.toString());

        return pageBean;
    }

    /**
     * 银行卡支付
     */
    public static WebPageBean getBankPayPage(String shopId, String orderCodes) {

        WebPageBean pageBean = new WebPageBean();
        pageBean.setWebPageType(17);
        pageBean.setId(shopId);
        StringBuffer urlSb = new StringBuffer(AppState.getH5BaseUrl());
        urlSb.append("/pay/bank/pay?tradeId=");
        urlSb.append(StringUtils.toSafeString(shopId));
        urlSb.append("&tradeNo=" + StringUtils.toSafeString(orderCodes));
        // Same URL and filter URL pairing as the Lakala page, only the path differs.
        pageBean.setWebPageUrl(urlSb.toString());
        pageBean.setFilterPageUrl(urlSb.toString());

        return pageBean;
    }

    /**
     * 银联在线支付
     */
    public static WebPageBean getUnionPayPage(String shopId, String orderCodes) {

        WebPageBean pageBean = new WebPageBean();
        pageBean.setWebPageType(18);
        pageBean.setId(shopId);
        StringBuffer urlSb = new StringBuffer(AppState.getH5BaseUrl());
        urlSb.append("/pay/unionForCustoms/pay?tradeId=");
        urlSb.append(StringUtils.toSafeString(shopId));
        urlSb.append("&tradeNo=" + StringUtils.toSafeString(orderCodes));
        // Same pairing again, on the unionForCustoms path.
        pageBean.setWebPageUrl(urlSb.toString());
        pageBean.setFilterPageUrl(urlSb.toString());

        return pageBean;
    }

    /**
     * 结算
     */
    public static WebPageBean getOrderCheckPage(String parameter) {
        // Clears the city-changed flag in AppPrefs before the checkout page is built.
        AppPrefs.setCityChanged(false);
        WebPageBean pageBean = new WebPageBean();
        pageBean.setWebPageType(4);

        StringBuffer urlSb = new StringBuffer(AppState.getH5BaseUrl());
        urlSb.append("/pay/orderCheck?");
        // parameter is appended raw after '?', so the caller supplies a ready query string without
        // a leading '?' or '&'.
        urlSb.append(parameter);
        urlSb.append(ShareUrlHelper.getShareSuffix(urlSb.toString()));
        // The final URL is written out through AppLog.error.
        AppLog.error(urlSb.toString());

        pageBean.setWebPageUrl(urlSb.toString());

        return pageBean;
    }


    /**
     * 结算
     */
    public static WebPageBean getWaterOrderCheckPage(String parameter) {

        WebPageBean pageBean = new WebPageBean();
        // Shares page type 4 with getOrderCheckPage but uses the barreled path and leaves the city
        // flag untouched.
        pageBean.setWebPageType(4);

        StringBuffer urlSb = new StringBuffer(AppState.getH5BaseUrl());
        urlSb.append("/barreled/waterOrderCheck?");
        urlSb.append(parameter);
        urlSb.append(ShareUrlHelper.getShareSuffix(urlSb.toString()));
        AppLog.error(urlSb.toString());

        pageBean.setWebPageUrl(urlSb.toString());

        return pageBean;
    }
    //</editor-fold>

    /**
     * 接收礼品H5
     */
    public static WebPageBean getGiftReceiverPage(String parameter) {

        WebPageBean pageBean = new WebPageBean();
        pageBean.setWebPageType(31);

        StringBuffer urlSb = new StringBuffer(AppState.getH5BaseUrl());
        urlSb.append("/pay/chooseGiftReceiverNum?");
        urlSb.append(parameter);
        // As with the checkout pages, the share suffix follows the caller's parameters.
        urlSb.append(ShareUrlHelper.getShareSuffix(urlSb.toString()));
        AppLog.error(urlSb.toString());

        pageBean.setWebPageUrl(urlSb.toString());

        return pageBean;
    }

    /**
     * 带标题的网页
     */
    public static WebPageBean getTitledPage(String webPageTitle, String webPageUrl) {

        WebPageBean pageBean = new WebPageBean();
        pageBean.setWebPageType(14);

        // The caller's URL is used as is: no H5 base and no share suffix.
        pageBean.setWebPageUrl(webPageUrl);
        pageBean.setTitle(webPageTitle);

        return pageBean;
    }

    /**
     * 注册页面
     */
    public static WebPageBean getRegisterPage(String webPageTitle) {

        WebPageBean pageBean = new WebPageBean();
        pageBean.setTitle(webPageTitle);
        pageBean.setWebPageType(21);

        StringBuffer urlSb = new StringBuffer(AppState.getH5BaseUrl());

        // tmallShopId is added only when AppState reports a business id; otherwise the bare
        // register path is used.
        if (AppState.isBusinessIdSet())
            urlSb.append("/ldyUserRegister?tmallShopId=" + StringUtils.toSafeString(AppState.getBusinessId()));
        else
            urlSb.append("/ldyUserRegister");

        pageBean.setWebPageUrl(urlSb.toString());

        return pageBean;
    }

    /**
     * djq介绍页面
     */
    public static WebPageBean getDjqIntroPage() {
        WebPageBean pageBean = new WebPageBean();
        pageBean.setWebPageType(22);

        StringBuffer urlSb = new StringBuffer(AppState.getH5BaseUrl());
        // The shop id comes from the BUSINESS_ID string resource through YWChannel.getResources(),
        // not from AppState.
        urlSb.append("/djqIntroduce?tmallShopId=" + StringUtils.toSafeString(YWChannel.getResources().getString(R.string.BUSINESS_ID)));
        pageBean.setWebPageUrl(urlSb.toString());

        return pageBean;
    }

    /**
     * 积分介绍页面
     */
    public static WebPageBean getJfIntroPage() {
        WebPageBean pageBean = new WebPageBean();
        pageBean.setWebPageType(23);

        StringBuffer urlSb = new StringBuffer(AppState.getH5BaseUrl());
        // The customer id goes straight into easyAgentId; no share suffix is appended to this
        // page.
        urlSb.append("/jfIntroduce?easyAgentId=" + AppState.getCurrentCustomerId());
        pageBean.setWebPageUrl(urlSb.toString());

        return pageBean;
    }

    /**
     * 积分说明页面
     */
    public static WebPageBean getJfOverviewPage() {
        WebPageBean pageBean = new WebPageBean();
        pageBean.setWebPageType(32);

        StringBuffer urlSb = new StringBuffer(AppState.getH5BaseUrl());
        // Unlike the intro pages, app=1 is written directly into the query.
        urlSb.append("/jfOverview?app=1&easyAgentId=" + AppState.getCurrentCustomerId());
        pageBean.setWebPageUrl(urlSb.toString());

        return pageBean;
    }

    /**
     * 会员介绍页面
     */
    public static WebPageBean getHyIntroPage() {
        WebPageBean pageBean = new WebPageBean();
        pageBean.setWebPageType(24);

        StringBuffer urlSb = new StringBuffer(AppState.getH5BaseUrl());
        urlSb.append("/hyIntroduce?easyAgentId=" + AppState.getCurrentCustomerId());
        pageBean.setWebPageUrl(urlSb.toString());

        return pageBean;
    }

    /**
     * 会员中心页面
     */
    public static WebPageBean getMemberPage(int fromType) {
        WebPageBean pageBean = new WebPageBean();
        pageBean.setWebPageType(98);

        StringBuffer urlSb = new StringBuffer(AppState.getH5BaseUrl());
        // Uses easyAgentIdCur instead of easyAgentId, and page type 98, the same type
        // getShoppingGuidePage sets.
        urlSb.append("/member/index?easyAgentIdCur=" + AppState.getCurrentCustomerId() +"&app=1");
        pageBean.setWebPageUrl(urlSb.toString());

        return pageBean;
    }

    /**
     * 导购员订单主页面
     */
    public static WebPageBean getShoppingGuidePage() {
        WebPageBean pageBean = new WebPageBean();
        pageBean.setWebPageType(98);

        StringBuffer urlSb = new StringBuffer(AppState.getH5BaseUrl());
        // The order list always opens at page=1.
        urlSb.append("/guideOrder/shoppingApp?easyAgentId=" + AppState.getCurrentCustomerId()+"&app=1&page=1");
        pageBean.setWebPageUrl(urlSb.toString());

        return pageBean;
    }

    /**
     * 拼团说明页面
     */
    public static WebPageBean getGroupBuyingPage() {
        WebPageBean pageBean = new WebPageBean();
        pageBean.setWebPageType(25);

        StringBuffer urlSb = new StringBuffer(AppState.getH5BaseUrl());
        // No parameters at all, only the base URL and the path.
        urlSb.append("/groupBuyingIntroduce");
        pageBean.setWebPageUrl(urlSb.toString());

        return pageBean;
    }

    /**
     * 扫码购说明页面
     */
    public static WebPageBean getScanBuyExplainPage() {
        WebPageBean pageBean = new WebPageBean();
        pageBean.setWebPageType(36);

        StringBuffer urlSb = new StringBuffer(AppState.getH5BaseUrl());
        urlSb.append("/pay/scanBuyExplain");
        // The title is fixed here rather than passed in by the caller.
        pageBean.setTitle("扫码购说明");
        pageBean.setWebPageUrl(urlSb.toString());

        return pageBean;
    }

    /**
     * 兑换券确认页面
     */
    public static WebPageBean getRedeemConfirmPage(String couponId, String skuId) {

        WebPageBean pageBean = new WebPageBean();
        pageBean.setWebPageType(13);
        StringBuffer urlSb = new StringBuffer(AppState.getH5BaseUrl());
        // String.format places couponId and skuId in the query, so the share suffix that follows
        // starts with '&'.
        urlSb.append(String.format("/pay/redeemConfirm?couponId=%s&skuId=%s", StringUtils.toSafeString(couponId), StringUtils.toSafeString(skuId)));
        urlSb.append(ShareUrlHelper.getShareSuffix(urlSb.toString()));
        pageBean.setWebPageUrl(urlSb.toString());

        return pageBean;
    }

    /**
     * 领取优惠券微页面
     */
    public static WebPageBean getCouponPage(String businessId, String couponId, String storeId) {

        WebPageBean pageBean = new WebPageBean();

        pageBean.setWebPageType(29);
        StringBuffer urlSb = new StringBuffer(AppState.getH5BaseUrl());
        // businessId goes in as tmallShopId, followed by couponId and storeId, before the share
        // suffix is added.
        urlSb.append(String.format("/coupon/getCouponPage?tmallShopId=%s&couponId=%s&storeId=%s",
                StringUtils.toSafeString(businessId),
                StringUtils.toSafeString(couponId),
                StringUtils.toSafeString(storeId)));
        urlSb.append(ShareUrlHelper.getShareSuffix(urlSb.toString()));
        pageBean.setWebPageUrl(urlSb.toString());

        return pageBean;
    }

    /**
     * 扫码支付功能说明
     */
    public static WebPageBean getScanPayDescriptionPage(String webPageTitle) {

        WebPageBean pageBean = new WebPageBean();
        pageBean.setTitle(webPageTitle);
        // Reuses page type 21, the type getRegisterPage also sets.
        pageBean.setWebPageType(21);

        StringBuffer urlSb = new StringBuffer(AppState.getH5BaseUrl());
        urlSb.append("/pay/scanPayDescription");

        pageBean.setWebPageUrl(urlSb.toString());

        return pageBean;
    }

    /**
     * 充值说明页面
     */
    public static WebPageBean getRechargeDescPage(String webPageTitle) {

        WebPageBean pageBean = new WebPageBean();
        pageBean.setTitle(webPageTitle);
        pageBean.setWebPageType(21);

        // A fixed absolute URL, independent of the H5 base URL.
        pageBean.setWebPageUrl("http://www.shop.example/wx/rechargedesc-ios.html");

        return pageBean;
    }

    /**
     * 支付订单页
     */
    public static WebPageBean getScanOrderCheckPage(String parameter) {
        WebPageBean pageBean = new WebPageBean();
        // Type 35 is shared with getPayWaterOrderPage.
        pageBean.setWebPageType(35);

        StringBuffer urlSb = new StringBuffer(AppState.getH5BaseUrl());
        urlSb.append("/pay/scanOrderCheck?");
        urlSb.append(parameter);
        urlSb.append(ShareUrlHelper.getShareSuffix(urlSb.toString()));
        AppLog.error(urlSb.toString());
        pageBean.setWebPageUrl(urlSb.toString());
        // The URL is logged twice, through AppLog.error and through android.util.Log.d with tag
        // "http".
        Log.d("http",urlSb.toString());
        return pageBean;
    }

    /**
     * 水订单支付页
     */
    public static WebPageBean getPayWaterOrderPage(String parameter) {
        WebPageBean pageBean = new WebPageBean();
        pageBean.setWebPageType(35);

        StringBuffer urlSb = new StringBuffer(AppState.getH5BaseUrl());
        urlSb.append("/barreled/payWaterOrderPage?");
        urlSb.append(parameter);
        urlSb.append(ShareUrlHelper.getShareSuffix(urlSb.toString()));
        AppLog.error(urlSb.toString());
        pageBean.setWebPageUrl(urlSb.toString());
        // Same double logging as the scan checkout page.
        Log.d("http",urlSb.toString());
        return pageBean;
    }


    /**
     * increment/info 页面，不可分享
     */
    public static WebPageBean getIncrementInfoPage(String parameter) {
        WebPageBean pageBean = new WebPageBean();
        pageBean.setWebPageType(100);
        // Marked not shareable, yet the share suffix is still appended below, so the URL carries
        // the same agent and app parameters as the shareable pages.
        pageBean.setSharePage(false);

        StringBuffer urlSb = new StringBuffer(AppState.getH5BaseUrl());
        urlSb.append("/increment/info?");
        urlSb.append(parameter);
        urlSb.append(ShareUrlHelper.getShareSuffix(urlSb.toString()));
        AppLog.error(urlSb.toString());
        pageBean.setWebPageUrl(urlSb.toString());

        return pageBean;
    }

    //<editor-fold desc="套餐购买">
    /**
     * 套餐结算
     */
    public static WebPageBean getSetmealCheckPage(String parameter) {
        // Resets the city flag just as getOrderCheckPage does, then builds a type 104 page.
        AppPrefs.setCityChanged(false);
        WebPageBean pageBean = new WebPageBean();
        pageBean.setWebPageType(104);

        StringBuffer urlSb = new StringBuffer(AppState.getH5BaseUrl());
        urlSb.append("/order/setmealCheck?");
        urlSb.append(parameter);
        urlSb.append(ShareUrlHelper.getShareSuffix(urlSb.toString()));
        AppLog.error(urlSb.toString());

        pageBean.setWebPageUrl(urlSb.toString());

        return pageBean;
    }


    //</editor-fold>



}
