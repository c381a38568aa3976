/*
 * Classifies each URL loaded in the in-app web page into a numeric page type on a shared
 * WebPageBean, then turns that type into native navigation. resolveWebPageType runs first for each
 * URL and records the type, the share flag and a captured filter URL or id. handleFilterAction,
 * applyOrientation, isGeneralPage, onBackPressed, onPayFinished and isShareablePage all read those
 * fields afterwards. The bean carries state between calls: a filter URL or type stored earlier
 * survives a later URL that matches no branch, and an order id taken from a pay URL is used when a
 * later return URL is handled. Screens are opened and closed through the activity passed in, and
 * back presses that need confirmation go to a listener the host sets.
 */
package app.zalletix.presenter.H5;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.WindowManager;

import app.zalletix.api.EasySupportApi;
import app.zalletix.center.IntentNavigator;
import app.zalletix.center.PageNavigator;
import app.zalletix.core.AppState;
import app.zalletix.event.UnreadCountEvent;
import app.zalletix.model.javabean.H5.WebPageBean;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.model.modelWork.webpage.ShareUrlHelper;
import app.zalletix.utils.AppPrefs;
import app.zalletix.view.H5.WebPageView;
import app.zalletix.view.customer.ModifyPayPwdActivity;
import app.zalletix.view.shoppingcart.ShoppingCartEvent;

import com.u1city.androidframe.common.RepeatGuard;
import com.u1city.androidframe.common.number.ParseUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.framework.model.prefs.SharedPrefsUtils;
import com.u1city.module.common.AppLog;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;
import com.u1city.module.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class WebPageFilterPresenter {
    private BaseActivity activity;
    /**
     * Used by openOrderDetail, which skips navigation when the guard reports a repeated call, so a
     * second trigger does not open the order screens twice.
     */
    private RepeatGuard requestGuard = new RepeatGuard();

    /**
     * Path constants are tested with String.contains (telUrl with startsWith), so each is a
     * substring test. A leading slash or trailing question mark narrows the match: "/genOrder?"
     * does not match "genOrderList".
     */
    public static final String vrShelfUrl = "vr/getH5VRShelf?shelfId=";
    //水铺资金账户管理
    public static final String waterAccountManagerUrl = "waterAccountManager/waterAccountManager";
    //拨号
    public static final String telUrl = "tel";
    //文章、明星详情
    public static final String articleDetailUrl = "articleDetail";
    //店铺公告详情
    public static final String announcementDetailUrl = "announcementDetail";
    //店铺首页
    public static final String homeUrl = "home?";
    //动态详情
    public static final String dynamicDetailUrl = "dynamicDetail";
    //确认订单
    public static final String orderCheckUrl = "pay/orderCheck";
    //套餐确认订单
    public static final String setmealCheckUrl = "order/setmealCheck?";
    //水铺确认订单
    public static final String waterOrderCheckUrl = "barreled/waterOrderCheck";
    //确认快装订单
    public static final String scanOrderCheckUrl = "pay/scanOrderCheck";
    //提交订单
    public static final String genOrderUrl = "/genOrder?";
    //重新支付
    public static final String payOrderUrl = "pay/payOrder?";
    //订单详情
    public static final String tradeDetailUrl = "tradeDetail";
    //订单退款
    public static final String requestRefundUrl = "requestRefend?";
    //支付成功
    public static final String paySuccessUrl = "/paySuccess?";
    //支付失败
    public static final String payFailedUrl = "/payFailed?";
    //拉卡拉支付
    public static final String lakalaUrl = "/lakala";
    public static final String bankUrl = "/bank";
    //银联海关支付
    public static final String unionForCustomsPayUrl = "pay/unionForCustoms/pay";
    //银联快捷
    public static final String upopCustomsBackUrl = "pay/UpopCstmsNewBack";
    //toPayPassword
    public static final String toPayPasswordUrl = "toPayPassword";
    /**
     * Matched without the base-URL check, so it applies on any host.
     */
    public static final String tipPageUrl = "ppayGate/tipPage.do";
    public static final String bestpayHost = "capi.bestpay.com.cn";
    //控制易生支付的回调地址
    public static final String bestPayReturnUrl = "pay/bestPay/return_url";
    /**
     * When a URL containing this passes through resolveWebPageType, its tradeId is saved as the
     * easy-pay order id, which openOrderDetail later uses when the matching return URL is handled.
     */
    public static final String bestPayPayUrl = "pay/bestpay/pay";
    //购物车
    public static final String shopCartUrl = "shopCart";
    //金额商品
    public static final String businessItemDetailUrl = "businessItemDetail";
    //配送方式选择
    public static final String orderStyleUrl = "pay/orderStyle";
    private static final String goToMapUrl = "goToMap";
    private static final String tmallStoreListUrl = "tmallStoreList";
    //好友砍价 选择收货人数
    private static final String chooseGiftReceiverNumUrl = "chooseGiftReceiverNum";
    private static final String threeHundredAndFifteenActivityUrl = "threeHundredAndFifteenActivity";
    //水铺支付页面
    private static final String payWaterOrderPageUrl = "barreled/payWaterOrderPage?";
    //订单列表页
    private static final String tradeListUrl = "tradeList?";
    private static final String incrementInfoUrl = "increment/info";
    /**
     * 判断是否是VR商品链接
     */
    public boolean isVrShelfUrl(WebPageBean webPageBean) {
        // Compares against the full base URL including its scheme, unlike resolveWebPageType,
        // which strips the scheme. A URL that already carries "app=1" anywhere is not treated as a
        // VR shelf link.
        String currentH5BaseUrl = AppState.getH5BaseUrl();
        String webPageUrl = webPageBean.getWebPageUrl();
        return webPageUrl.contains(vrShelfUrl) && webPageUrl.contains(currentH5BaseUrl) && !webPageUrl.contains("app=1");
    }

    /**
     * Implemented by the hosting screen. onBackPressed calls the show methods to confirm before
     * leaving a checkout or payment page. onGoBack returning true means the host has handled the
     * back press itself, so the page is not finished.
     */
    public interface OnGoBackListener {
        //显示 - 是否取消支付订单
        void onShowCancelPay();

        //显示 - 是否取消订单
        void onShowCancelOrder();

        //显示 - 是否取消代付订单
        void onShowCancelSendToOther();

        //直接返回上一页
        boolean onGoBack();
    }

    /**
     * Stays null until setOnGoBackListener is called; while it is null, onBackPressed ignores back
     * presses on non-general pages.
     */
    private OnGoBackListener onGoBackListener;

    public void setOnGoBackListener(OnGoBackListener onGoBackListener) {
        this.onGoBackListener = onGoBackListener;
    }

    public WebPageFilterPresenter(BaseActivity activity) {
        // All window changes, result codes, finishing and screen launches in this class go through
        // this activity.
        this.activity = activity;
    }

    /**
     * 分析页面类型
     */
    public void resolveWebPageType(WebPageBean webPageBean, String url) {
        // Branches are tested top to bottom and the first match wins, so order matters: a
        // base-host URL containing both "shopCart" and "businessItemDetail" gets type 15. A branch
        // that sets no type or filter leaves whatever an earlier call stored on the bean.
        webPageBean.setWebPageUrl(url);
        String currentH5BaseUrl = AppState.getH5BaseUrl();
        currentH5BaseUrl = currentH5BaseUrl.split("//")[1];
        // Reset on every call; only the branches below that set it to true make the page
        // shareable.
        webPageBean.setSharePage(false);

        // Checked before any host test, so it applies on any domain. The whole URL is kept as the
        // filter.
        if (url.contains(chooseGiftReceiverNumUrl)) {
            webPageBean.setFilterPageUrl(webPageBean.getWebPageUrl());
            webPageBean.setWebPageType(31);
            webPageBean.setSharePage(false);
        } else if (url.startsWith(telUrl)) {
            webPageBean.setFilterPageUrl(webPageBean.getWebPageUrl());
            webPageBean.setWebPageType(30);
            webPageBean.setSharePage(false);
        } else if (url.contains(articleDetailUrl) && url.contains(currentH5BaseUrl)) {
            webPageBean.setWebPageType(1);
            webPageBean.setSharePage(true);
        } else if (url.contains(announcementDetailUrl) && url.contains(currentH5BaseUrl)) {
            webPageBean.setWebPageType(2);
        } else if (url.contains(homeUrl) && url.contains(currentH5BaseUrl)) {
            webPageBean.setWebPageType(3);
            webPageBean.setSharePage(true);
        } else if (url.contains(dynamicDetailUrl) && url.contains(currentH5BaseUrl)) {
            webPageBean.setWebPageType(5);
            webPageBean.setSharePage(true);
        } else if (url.contains(orderCheckUrl) && url.contains(currentH5BaseUrl)) {
            webPageBean.setWebPageType(4);
        } else if (url.contains(setmealCheckUrl) && url.contains(currentH5BaseUrl)) {
            webPageBean.setWebPageType(104);
        } else if (url.contains(waterOrderCheckUrl) && url.contains(currentH5BaseUrl)) {
            webPageBean.setWebPageType(4);
        } else if (url.contains(scanOrderCheckUrl) && url.contains(currentH5BaseUrl)) {
            webPageBean.setWebPageType(35);
        } else if ((url.contains(genOrderUrl) || url.contains(payOrderUrl)) && url.contains(currentH5BaseUrl)) {
            if (url.contains(payOrderUrl) && AppPrefs.isNativePayOpen(activity)) {
                Uri uri = Uri.parse(url);
                String tradeId = uri.getQueryParameter("tradeId");
                if (!StringUtils.isEmpty(tradeId)) {
                    webPageBean.setFilterPageUrl(tradeId);
                }
            }
            webPageBean.setWebPageType(6);
        } else if (url.contains(tradeDetailUrl) && url.contains(currentH5BaseUrl)) {
            // Only the first captured id is kept. The id is the text between the first "=" and the
            // next "&": ".../tradeDetail?tradeId=123&from=list" yields "123". A URL with no "="
            // leaves the filter empty, so handleFilterAction will not navigate.
            if (StringUtils.isEmpty(webPageBean.getFilterPageUrl())) {
                String[] tradeDetailParts = url.split("=");
                if (tradeDetailParts.length > 1) {
                    webPageBean.setFilterPageUrl(tradeDetailParts[1].split("&")[0]);
                }
            }
            webPageBean.setWebPageType(7);
        } else if (url.contains(requestRefundUrl) && url.contains(currentH5BaseUrl)) {
            webPageBean.setWebPageType(8);
        } else if (url.contains(paySuccessUrl) && url.contains(currentH5BaseUrl)) {
            // The full URL is kept so openOrderDetail can later read tradeId and tradeNo from its
            // query string.
            if (StringUtils.isEmpty(webPageBean.getFilterPageUrl())) {
                webPageBean.setFilterPageUrl(url);
            }
            webPageBean.setWebPageType(9);
        } else if (url.contains(payFailedUrl) && url.contains(currentH5BaseUrl)) {
            if (StringUtils.isEmpty(webPageBean.getFilterPageUrl())) {
                webPageBean.setFilterPageUrl(url);
            }
            webPageBean.setWebPageType(10);
        } else if (url.contains(goToMapUrl) && url.contains(currentH5BaseUrl)) {
            webPageBean.setWebPageType(11);
        } else if (url.contains(tmallStoreListUrl) && url.contains(currentH5BaseUrl)) {
            webPageBean.setWebPageType(12);
        } else if (url.contains(shopCartUrl) && url.contains(currentH5BaseUrl)) {
            // Overwrites any earlier filter so the cart opens with this URL's tmallShopId and
            // storeId.
            webPageBean.setWebPageType(15);
            webPageBean.setFilterPageUrl(url);
        } else if (url.contains(lakalaUrl) && url.contains(currentH5BaseUrl)) {
            if (StringUtils.isEmpty(webPageBean.getFilterPageUrl())) {
                webPageBean.setFilterPageUrl(url);
            }
            webPageBean.setWebPageType(16);
        } else if (url.contains(bankUrl) && url.contains(currentH5BaseUrl)) {
            if (StringUtils.isEmpty(webPageBean.getFilterPageUrl())) {
                webPageBean.setFilterPageUrl(url);
            }
            webPageBean.setWebPageType(17);
        } else if (url.contains(unionForCustomsPayUrl) && url.contains(currentH5BaseUrl)) {
            if (StringUtils.isEmpty(webPageBean.getFilterPageUrl())) {
                webPageBean.setFilterPageUrl(url);
            }
            webPageBean.setWebPageType(18);
        } else if (url.contains(bestpayHost)) {
            if (StringUtils.isEmpty(webPageBean.getFilterPageUrl())) {
                webPageBean.setFilterPageUrl(webPageBean.getWebPageUrl());
            }
            webPageBean.setWebPageType(33);
        } else if (url.contains(bestPayPayUrl)) {
            // Sets neither type nor filter. The tradeId saved here becomes the order id in
            // openOrderDetail when the return URL arrives later.
            webPageBean.setEasyPayOrderId(Uri.parse(webPageBean.getWebPageUrl()).getQueryParameter("tradeId"));
        } else if (url.contains(bestPayReturnUrl)) {
            // Both outcomes keep the URL as the filter so openOrderDetail can read orderSeq. A
            // resultCode of "-1" gives type 28; any other value gives type 10.
            webPageBean.setFilterPageUrl(webPageBean.getWebPageUrl());
            if (Uri.parse(url).getQueryParameter("resultCode").equals("-1")) {
                webPageBean.setWebPageType(28);
            } else {
                webPageBean.setWebPageType(10);//支付失败
            }
        } else if (url.contains(businessItemDetailUrl) && url.contains(currentH5BaseUrl)) {
            webPageBean.setFilterPageUrl(url);
            webPageBean.setWebPageType(19);//金额商品
        } else if (url.contains(orderStyleUrl) && url.contains(currentH5BaseUrl)) {
            if (StringUtils.isEmpty(webPageBean.getFilterPageUrl())) {
                webPageBean.setFilterPageUrl(url);
            }
            webPageBean.setWebPageType(20);//配送方式选择
        } else if (isVrShelfUrl(webPageBean)) {
            // Appends the share suffix to the loaded URL and leaves type and filter as they were.
            String urlSuffix = ShareUrlHelper.getShareSuffix(url);
            webPageBean.setWebPageUrl(url + urlSuffix);//应对vr商品链接
        } else if (url.contains(toPayPasswordUrl) && url.contains(currentH5BaseUrl)) {
            webPageBean.setFilterPageUrl(url);
            webPageBean.setWebPageType(27);
        } else if (url.contains(tipPageUrl)) {
            webPageBean.setWebPageType(28);
        } else if (url.contains("getTemplateSecond") && !url.contains("easyAgentId")) {
            // Appends the current customer's id as easyAgentId. A URL that already carries
            // easyAgentId skips this branch and falls through to the later checks.
            String easyAgentIdSuffix = "&easyAgentId=" + AppState.currentCustomer.getCustomerId();
            webPageBean.setWebPageUrl(url + easyAgentIdSuffix);
            webPageBean.setSharePage(true);
        } else if (url.contains(waterAccountManagerUrl)) {
            webPageBean.setWebPageType(37);//水铺资金账户管理
            webPageBean.setSharePage(false);
        } else if (url.contains(payWaterOrderPageUrl)) {
            webPageBean.setWebPageType(38);
            webPageBean.setSharePage(false);
        } else if (url.contains(tradeListUrl)) {
            webPageBean.setWebPageType(39);
            // A fixed non-empty filter is stored only so handleFilterAction does not return early;
            // the type alone selects the order list.
            webPageBean.setFilterPageUrl("orderlist");
            webPageBean.setSharePage(false);
        } else if (url.contains(incrementInfoUrl)) {
            webPageBean.setWebPageType(100);
            webPageBean.setSharePage(false);
        } else if (url.contains("test/recharge-ios")) {
            webPageBean.setWebPageType(21);//跳转充值
            webPageBean.setFilterPageUrl("hjghj");
            webPageBean.setSharePage(false);
        } else if (url.contains("wxh5.partner.example/app/index.php?")) {
            webPageBean.setSharePage(true);
        } else if (url.contains("/guideOrder/shoppingApp?") || url.contains("/guideOrder/payOrderApp/?") || url.contains("/guideOrder/payOrderApp?")) {
            //导购搭配
            webPageBean.setSharePage(false);
        } else if (url.contains("/member/index?")) {
            webPageBean.setSharePage(false);
        } else if (url.contains(threeHundredAndFifteenActivityUrl)) {
            webPageBean.setSharePage(true);
        } else if (StringUtils.isEmpty(webPageBean.getFilterPageUrl())) {
            if (!url.contains(currentH5BaseUrl)) {
                webPageBean.setWebPageType(26);//外域地址
            } else {
                webPageBean.setWebPageType(14);
                webPageBean.setSharePage(true);
            }
        }
    }

    /**
     * 根据页面类型，设置屏幕方向
     */
    public void applyOrientation(WebPageBean webPageBean, @NonNull WebPageView orientation) {
        // Only type 14, the on-host fallback page, gets fullscreen with rotation that follows the
        // sensor. Every other type forces non-fullscreen portrait.
        if (webPageBean.getWebPageType() == 14) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * 预处理过滤URL的业务处理，若已自行处理页面跳转功能，return true，否则return false
     */
    public boolean handleFilterAction(WebPageBean webPageBean) {
        // Returns true when it has taken over navigation. Each type handled here needs a filter
        // value stored by resolveWebPageType. For example, type 7 from a tradeDetail URL passes
        // the extracted order id "123" straight to the order detail screen.
        if (StringUtils.isEmpty(webPageBean.getFilterPageUrl())) {
            return false;
        }
        if (webPageBean.getWebPageType() == 9 || webPageBean.getWebPageType() == 10) {
            //订单详情
            openOrderDetail(webPageBean);
        } else if (webPageBean.getWebPageType() == 19) {//金额商品
            openBusinessItemByFilter(webPageBean);
        } else if (webPageBean.getWebPageType() == 15) {//我的购物车
            openStoreByFilter(webPageBean);
        } else if (webPageBean.getWebPageType() == 27) {//打开修改支付密码
            openModifyPayPassword();
        } else if (webPageBean.getWebPageType() == 30) {
            //打开拨号
            String telPhone = webPageBean.getFilterPageUrl();
            // The filter holds the whole tel URL, which is parsed back into a Uri for dialing.
            AppPrefs.dialPhone(activity, Uri.parse(telPhone));
        } else if (webPageBean.getWebPageType() == 7) {
            //订单详情
            String orderId = webPageBean.getFilterPageUrl();
            IntentNavigator.openOrderDetail(activity, orderId, "0");
            activity.finishAnimation();
        } else if (webPageBean.getWebPageType() == 6) {
            //支付
            String tid = webPageBean.getFilterPageUrl();
            OrderBean orderBean = new OrderBean();
            orderBean.setTid(tid);
            IntentNavigator.openPay(activity, orderBean, true);
            activity.finishAnimation();
            return false;
        } else if (webPageBean.getWebPageType() == 39) {//订单列表页
            IntentNavigator.openOrderList(activity, 0);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Sets the REFRESH_WEB_VIEW preference after launching, as the cart and business-item openers
     * also do.
     */
    private void openModifyPayPassword() {
        Intent intent = new Intent(activity, ModifyPayPwdActivity.class);
        activity.startActivity(intent, false);
        SharedPrefsUtils.putBoolean(activity, "REFRESH_WEB_VIEW", true);
    }

    public boolean isGeneralPage(WebPageBean webPageBean) {
        // True for any type outside the listed checkout and payment types. onBackPressed finishes
        // general pages directly and routes the listed types through the listener.
        int webPageType = webPageBean.getWebPageType();
        return webPageType != 6 && webPageType != 10 && webPageType != 16 && webPageType != 17 &&
                webPageType != 4 && webPageType != 18 && webPageType != 28
                && webPageType != 31 && webPageType != 33 && webPageType != 35
                && webPageType != 104 && webPageType != 38;
    }

    /**
     * 处理返回按钮，是否跳转到订单详情，是否直接返回上一页
     */
    public void onBackPressed(WebPageBean webPageBean) {
        // On general pages, a type 9 pay-success page goes to the order list on tab 2. Other
        // general pages offer the back press to the listener first and otherwise finish with
        // result code 5. Non-general pages need a listener; without one the back press is ignored.
        int webPageType = webPageBean.getWebPageType();
        if (isGeneralPage(webPageBean)) {
            if (webPageType == 9 || webPageType == 6) {
                IntentNavigator.openOrderList(activity, 2);
                PageNavigator.switchTab(activity, 2);
                activity.finishAnimation();
            } else {
                if (onGoBackListener != null && onGoBackListener.onGoBack()) {
                    //已自行处理返回事件
                    return;
                }
                Intent intent = new Intent();
                activity.setResult(5, intent);
                activity.finishAnimation();
            }
            return;
        }
        if (onGoBackListener == null) {
            return;
        }
        // Types 28 and 34 skip any prompt and go straight to the order screens.
        if (webPageType == 28 || webPageType == 34) {
            openOrderDetail(webPageBean);
        } else if (webPageType == 4 || webPageType == 35 || webPageType == 104) {
            onGoBackListener.onShowCancelOrder();
        } else if (webPageType == 31) {
            onGoBackListener.onShowCancelSendToOther();
        } else if (webPageType == 17 || webPageType == 18) {
            // Asks the server for the order status, using tradeId from the saved filter URL.
            // Status 1 prompts to cancel payment. Any other status retypes the page as 28, so
            // openOrderDetail opens the pay-or-retry screen. A failed request or a parse error
            // just finishes the page.
            try {
                Uri uri = Uri.parse(webPageBean.getFilterPageUrl());
                String orderId = uri.getQueryParameter("tradeId");
                EasySupportApi.getInstance().getOrderStatusByOrderId(
                        AppState.getCurrentCustomerId(), ParseUtils.parseInt(orderId)
                        , new ResponseCallback(activity) {
                            @Override
                            public void onResult(JsonResponse response) throws Exception {
                                if (response.getInt("orderStatus") == 1) {
                                    onGoBackListener.onShowCancelPay();
                                } else {
                                    webPageBean.setWebPageType(28);
                                    openOrderDetail(webPageBean);
                                }
                            }

                            @Override
                            public void onError(int errorCode) {
                                activity.finishAnimation();
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
                activity.finishAnimation();
            }
        } else {
            // The remaining non-general types, such as 6, 10, 16, 33 and 38, prompt to cancel
            // payment.
            onGoBackListener.onShowCancelPay();
        }
    }

    private void openStoreByFilter(WebPageBean webPageBean) {
        // Reads tmallShopId and storeId from the filter URL saved for type 15. A missing parameter
        // comes back null from getQueryParameter and replaces the empty default.
        String url = webPageBean.getFilterPageUrl();
        String businessId = "";
        String storeId = "";
        try {
            Uri uri = Uri.parse(url);
            businessId = uri.getQueryParameter("tmallShopId");
            storeId = uri.getQueryParameter("storeId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppLog.debug("webPageUrl-filter:" + url + " -- businessId:" + businessId + " -- storeId:" + storeId);
        IntentNavigator.openShoppingCartByIds((Activity) activity, businessId, storeId);
        SharedPrefsUtils.putBoolean(activity, "REFRESH_WEB_VIEW", true);
    }

    private void openBusinessItemByFilter(WebPageBean webPageBean) {
        // Reads businessItemId and storeId from the filter URL saved for type 19. As in
        // openStoreByFilter, an absent parameter yields null.
        String url = webPageBean.getFilterPageUrl();
        String itemId = "";
        String storeId = "";
        try {
            Uri uri = Uri.parse(url);
            itemId = uri.getQueryParameter("businessItemId");
            storeId = uri.getQueryParameter("storeId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppLog.debug("webPageUrl-filter:" + url + " -- itemId:" + itemId + " -- storeId:" + storeId);
        IntentNavigator.openProductByItem(activity, itemId, storeId);
        SharedPrefsUtils.putBoolean(activity, "REFRESH_WEB_VIEW", true);
    }

    private void openOrderDetail(WebPageBean webPageBean) {
        // Shared by the pay-success, pay-failure, back-press and pay-finished paths. For an
        // easy-pay return URL, the order number comes from orderSeq and the id from the tradeId
        // saved earlier by resolveWebPageType. For any other URL, both come from the tradeId and
        // tradeNo query values.
        if (requestGuard.isRepeated()) {
            return;
        }
        String orderId = "";
        String orderNo = "";
        try {
            if (webPageBean.getFilterPageUrl().contains("pay/bestPay/return_url")) {
                Uri uri = Uri.parse(webPageBean.getFilterPageUrl());
                orderNo = uri.getQueryParameter("orderSeq");
                orderId = webPageBean.getEasyPayOrderId();
            } else {
                Uri uri = Uri.parse(webPageBean.getFilterPageUrl());
                orderId = uri.getQueryParameter("tradeId");
                orderNo = uri.getQueryParameter("tradeNo");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppLog.debug("webPageUrl-filter:" + webPageBean.getFilterPageUrl() + " -- orderId:" + orderId + "-- orderNo:" + orderNo);
        OrderBean orderBean = new OrderBean();
        orderBean.setTid(orderId);
        orderBean.setTaobaoTradeId(orderNo);
        // The web page is finished before the next screen starts. Types 9 and 34 open the delayed
        // pay-success screen by order number; all other types open the pay-or-retry screen with
        // the order bean.
        activity.finishAnimation();
        if (webPageBean.getWebPageType() == 9 || webPageBean.getWebPageType() == 34) {
            IntentNavigator.openPaySucceedDelayed(activity, orderNo, 0, true);
        } else {
            IntentNavigator.openPayOrRetry(activity, orderBean);
        }
    }

    public void onPayFinished(WebPageBean webPageBean) {
        // Types 16, 17 and 18 go through openOrderDetail, which opens pay-or-retry for them. Type
        // 38 opens the default order list and refreshes tab 0; any other type opens order list
        // index 1 and refreshes tabs 0 and 1. Both paths post a cart refresh event, and post an
        // unread-count event only when the item list show type is 4.
        if (webPageBean.getWebPageType() == 16) {
            openOrderDetail(webPageBean);
        } else if (webPageBean.getWebPageType() == 17) {
            openOrderDetail(webPageBean);
        } else if (webPageBean.getWebPageType() == 18) {
            openOrderDetail(webPageBean);
        } else if (webPageBean.getWebPageType() == 38) {
            //水铺
            activity.finishAnimation();
            IntentNavigator.openOrderListDefault(activity);
            PageNavigator.refreshTab(activity, 0);
            EventBus.getDefault().post(new ShoppingCartEvent().new RefreshEvent(true));
            if (AppPrefs.getItemListShowType() == 4) {
                EventBus.getDefault().post(new UnreadCountEvent());
            }
        } else {
            activity.finishAnimation();
            IntentNavigator.openOrderList(activity, 1);
            PageNavigator.refreshTab((Activity) activity, 0);
            PageNavigator.refreshTab((Activity) activity, 1);
            EventBus.getDefault().post(new ShoppingCartEvent().new RefreshEvent(true));
            if (AppPrefs.getItemListShowType() == 4) {
                EventBus.getDefault().post(new UnreadCountEvent());
            }
        }
    }

    public boolean isShareablePage(WebPageBean webPageBean) {
        //文章详情页、首页、动态详情页
        return webPageBean.getWebPageType() == 3 || webPageBean.getWebPageType() == 1 || webPageBean.getWebPageType() == 5;
    }
}
