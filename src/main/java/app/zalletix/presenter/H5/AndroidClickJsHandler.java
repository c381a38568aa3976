/*
 * Turns clicks on an H5 page inside a WebView into native actions. Page script calls
 * clickOnAndroid with an action code and a string payload. The call posts the real work to a
 * Handler and returns at once, so the branch chosen in the switch runs later on the handler's
 * thread. Branches route to payment through orderPay, to guide and chat setup through guide, or to
 * navigation, dialogs and cart refreshes. The only shared state is the host activity given to the
 * constructor, which every branch uses as its context.
 */
package app.zalletix.presenter.H5;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.webkit.JavascriptInterface;

import app.zalletix.center.AccountManager;
import app.zalletix.center.IntentNavigator;
import app.zalletix.center.PageNavigator;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.login.GuideBean;
import app.zalletix.model.jsonanalyis.shoppingCart.BusinessCommon;
import app.zalletix.sdk.IM.ImCallback;
import app.zalletix.sdk.IM.ImChatLauncher;
import app.zalletix.sdk.IM.ImHelper;
import app.zalletix.sdk.IM.ImSessionManager;
import app.zalletix.sdk.pay.PayAction;
import app.zalletix.view.H5.U1CityWebViewActivity;
import app.zalletix.view.integral.IntegralParadiseActivity;
import app.zalletix.view.platinum.MemberPrivilegeActivity;

import com.u1city.androidframe.common.number.ParseUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.framework.model.prefs.SharedPrefsUtils;
import com.u1city.module.common.AppLog;
import com.u1city.module.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * H5交互
 */

public class AndroidClickJsHandler {
    /**
     * Host activity, used as the context for every action; branches for codes 1, 2 and 14 only
     * touch the mask when it is a U1CityWebViewActivity.
     */
    private BaseActivity baseActivity;

    /**
     * Created with no Looper argument, so it binds to the Looper of the thread that builds this
     * object; posts run on that thread rather than the thread that invoked the script call.
     */
    private Handler mHandler = new Handler();

    public AndroidClickJsHandler(BaseActivity act) {
        this.baseActivity = act;
    }

    /**
     * Any actionCode outside the cases below does nothing; a null or empty data is passed as is to
     * branches that do not check it.
     */
    @JavascriptInterface
    public int clickOnAndroid(final int actionCode, final String data) {
        // The switch runs inside the posted Runnable, so its effects happen after this method has
        // already returned its value.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                switch (actionCode) {
                    case 1: // 微信支付
                        if (baseActivity instanceof U1CityWebViewActivity) {
                            ((U1CityWebViewActivity) AndroidClickJsHandler.this.baseActivity).showMask(false);}
                        orderPay(1, actionCode, data);
                        break;
                    case 2: // 支付宝支付
                        if (baseActivity instanceof U1CityWebViewActivity) {
                            ((U1CityWebViewActivity) AndroidClickJsHandler.this.baseActivity).showMask(false);}
                        orderPay(2, actionCode, data);
                        break;
                    // Closes the host page through the activity's own finish routine.
                    case 4: //关闭当前页
                        baseActivity.finishAnimation();
                        break;
                    case 5: //移动支付
                        orderPay(-1, actionCode, data);
                        break;
                    case 6: //查看web商品详情
                        baseActivity.finishAnimation();
                        IntentNavigator.openGoodsDetail(baseActivity, data, 1, true);
                        break;
                    // Refreshes the cart and its count held by AccountManager.
                    case 7: // 清除登录信息
                        AccountManager.getInstance().refreshCart();
                        AccountManager.getInstance().refreshCartCount();
                        break;
                    case 8: // 签到
                        PageNavigator.startSignIn(baseActivity);
                        break;
                    case 9://显示购物车商品详情
                        baseActivity.finishAnimation();
                        IntentNavigator.openGoodsDetail(baseActivity, data, 0, true);
                        break;
                    case 10:
                        // The refresh flag is written before parsing, so it stays set even when
                        // the JSON lacks businessId or storeId and getString throws.
                        if (!StringUtils.isEmpty(data)) {
                            //标记页面刷新
                            SharedPrefsUtils.putBoolean(baseActivity, "REFRESH_WEB_VIEW", true);
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                String businessId = jsonObject.getString("businessId");
                                String storeId = jsonObject.getString("storeId");
                                IntentNavigator.openShoppingCartByIds((Activity) baseActivity, businessId, storeId);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 11://跳转好店推荐
                        baseActivity.finishAnimation();
                        IntentNavigator.openMainTab(baseActivity, 1);
                        break;
                    case 12://跳转所有商品一级分类
                        IntentNavigator.startAllGoodsCategory(baseActivity, data, "0");
                        break;
                    // Opens the integral page in a new task.
                    case 13:
                        Intent intentPando = new Intent();
                        intentPando.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intentPando.setClass(baseActivity, IntegralParadiseActivity.class);
                        baseActivity.startActivity(intentPando, false);
                        break;
                    case 14: // 显示遮罩
                        if (baseActivity instanceof U1CityWebViewActivity) {
                            ((U1CityWebViewActivity) AndroidClickJsHandler.this.baseActivity).showMask(true);
                        }
                        break;
                    case 15:
                        //设置导购信息，随时更改导购信息
                        guide(data);
                        break;
                    // optString yields an empty string when storeId is absent, and that empty
                    // value still reaches ParseUtils.toInt and the dialog; malformed JSON skips
                    // the dialog.
                    case 16:
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            String str_businessCard = jsonObject.optString("storeId");
                            //商家名片
                            BusinessCommon.showOpenStoreDialog(baseActivity, ParseUtils.toInt(str_businessCard));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    // Empty data and "1" both open the member center with arguments 1 and 2; "2"
                    // uses 2 and 3; any other value opens nothing. The early return leaves only
                    // the Runnable, not clickOnAndroid.
                    case 17:
                        //到会员中心页面(1:店铺会员中心，2:公司会员中心)
                        if (StringUtils.isEmpty(data)){
                            IntentNavigator.openNinetyEightMember(baseActivity, 1, 2, null);
                            return;
                        }
                        switch (data){
                            case "1":
                                IntentNavigator.openNinetyEightMember(baseActivity, 1, 2, null);
                                break;
                            case "2":
                                IntentNavigator.openNinetyEightMember(baseActivity, 2, 3, null);
                                break;
                        }
                        break;
                    case 18:
                        //会员中心
                        IntentNavigator.openNinetyEightMember(baseActivity, 2, 2, data);
                        break;
                    case 19:
                        Intent intent = new Intent(baseActivity, MemberPrivilegeActivity.class);
                        intent.putExtra("vipTypeId", 2);
                        intent.putExtra("bjType", 2);
                        baseActivity.startActivity(intent);
                    default:
                        break;
                }
            }
        });

        // Decided from the code alone, before any posted work runs: code 10 gives 1, every other
        // code gives -1.
        return actionCode == 10 ? 1 : -1;
    }

    /**
     * 设置导购
     */
    private void guide(String data){
        // Nothing happens for empty data; missing keys become empty strings through optString, so
        // the stored guide can carry blank fields.
        if (!StringUtils.isEmpty(data)) {
            try {
                JSONObject guideJson = new JSONObject(data);
                GuideBean guideBean = new GuideBean();
                guideBean.setStoreId(guideJson.optString("storeId"));
                guideBean.setGuiderId(guideJson.optString("guideId"));
                guideBean.setGuiderPhone(guideJson.optString("guidePhone"));
                guideBean.setGuiderNick(guideJson.optString("guideNick"));
                guideBean.setGuiderLogo(guideJson.optString("guideLogoUrl"));
                AppState.setCurrentGuide(guideBean);
                // The IM session is reset before init, so it is rebuilt for the guide that was
                // just stored.
                ImSessionManager.getInstance().reset();
                ImSessionManager.getInstance().init();

                // Logs in only when neither logged in nor logging in; a login already in progress
                // therefore goes straight to startChat.
                if (!ImHelper.isLoggedIn() && !ImHelper.isLoggingIn()) {
                    ImChatLauncher.getInstance().login((Activity) baseActivity, (ImCallback) null);
                }else{
                    ImChatLauncher.getInstance().startChat(baseActivity, null);
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * paymentType is 1 or 2 from the caller, or -1 for code 5, where the JSON value replaces it;
     * empty data means no payment is started.
     */
    private void orderPay(int paymentType, int actionCode, String data) {
        int businessType = 0;
        String orderNo;
        if (!StringUtils.isEmpty(data)) {
            try {

                    // Code 5 sends JSON, for example
                    // {"orderNo":"A1","payBusinessType":3,"payType":2}, which leads to
                    // pay(customerId, 1, 2, "A1", 3, "", false). A missing key makes getString or
                    // getInt throw, so the payment is skipped.
                    if(actionCode==5){
                        JSONObject jsonObject = new JSONObject(data);
                        orderNo = jsonObject.getString("orderNo");
                        businessType = jsonObject.getInt("payBusinessType");
                        paymentType = jsonObject.getInt("payType");
                    }else{
                        // For codes 1 and 2 the payload is the order number itself, and
                        // businessType stays 0.
                        orderNo = data;
                    }



                // A new PayAction is built for each payment request, with the current customer id
                // read at the moment of the call.
                PayAction payAction = new PayAction(baseActivity, null);
                payAction.pay(AppState.getCurrentCustomerId(), 1, paymentType, orderNo, businessType, "", false);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Expects JSON with itemId and storeId; absent keys become empty strings, and only malformed
     * JSON stops the navigation.
     */
    private void startProductDetail(String data) {
        try {
            JSONObject goodsJson = new JSONObject(data);
            String itemNo = goodsJson.optString("itemId");
            String strID = goodsJson.optString("storeId");
            AppLog.log("startProductDetailStoreId", "" + strID);
            IntentNavigator.openProductByItem(baseActivity, itemNo, strID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
