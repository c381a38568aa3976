/*
 * Holds shared storefront helpers: the cart count for a badge, handling of a scanned code's text,
 * binding a guide before opening chat, finding the Activity behind a Context, splitting URL query
 * strings and loading the area list. Only showCartCount and its overload are instance methods;
 * they pair the cart-count request with a customer-detail reload through the held
 * CustomerInfoLoader. A scan leads to a store-opening dialog, a store-follow request or a product
 * page. The static dialogShowing flag links scan handling to showOpenStoreDialog: it is set when a
 * dialog is shown and cleared when that dialog is dismissed, so calls made while one is open show
 * nothing. Every network result arrives through a ResponseCallback subclass whose onError does
 * nothing here.
 */
package app.zalletix.model.jsonanalyis.shoppingCart;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import app.zalletix.api.EasySupportApi;
import app.zalletix.center.IntentNavigator;
import app.zalletix.core.AppState;
import app.zalletix.event.SyncEvent;
import app.zalletix.guide.GuiderPresenterImpl;
import app.zalletix.guide.model.GuideModel;
import app.zalletix.model.javabean.customer.ProvinceBean;
import app.zalletix.model.javabean.login.GuideBean;
import app.zalletix.model.modelWork.CustomerInfoLoader;
import app.zalletix.sdk.IM.ImCallback;
import app.zalletix.sdk.IM.ImChatLauncher;
import app.zalletix.sdk.IM.ImHelper;
import app.zalletix.sdk.IM.ImSessionManager;
import app.zalletix.store.StoreAttentionPresenter;
import app.zalletix.utils.UrlParamParser;
import app.zalletix.view.customView.CountBadge;
import app.zalletix.view.dailog.OpenStoreDailog;

import com.base.mvp.BaseCallBack;
import com.remote.RequestParams;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.module.common.JsonParser;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;
import com.u1city.module.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;
import com.utils.NumberParser;
import com.u1city.androidframe.common.text.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 展示购物车数量
 */

public class BusinessCommon {

    //用户信息数据加载器
    private CustomerInfoLoader customerInfoLoader;

    /**
     * The loader is created once per instance, so repeated showCartCount calls on one object reuse
     * it.
     */
    public BusinessCommon() {
        customerInfoLoader = new CustomerInfoLoader();
    }

    /**
     * Sends the current customer, business and store ids as strings by prefixing "", then queues a
     * customer-detail reload. The two requests are independent, so either may finish first. The
     * last two arguments reach CountBadge.show as the bottom and left margins.
     */
    public void showCartCount(final Activity activity, final TextView badage, int businessId, int storeId, final int badgePosBottomMargin, final int badgePosLeftMargin) {

        EasySupportApi.getInstance().getShopCartCount("" + AppState.getCurrentCustomerId(), "" + businessId, "" + storeId, new ResponseCallback(activity) {
            @Override
            public void onResult(JsonResponse response) {
                try {
                    // A JSONException from reading "num" is caught below and leaves the badge
                    // exactly as it was.
                    int numOfCart = response.getInt("num");
                    // Zero or a negative count hides the badge with INVISIBLE, which keeps its
                    // layout space.
                    if (numOfCart > 0) {
                        // A new CountBadge wrapping the same TextView is built for each positive
                        // result.
                        CountBadge cartBadge = new CountBadge(badage, activity);

                        badage.setVisibility(View.VISIBLE);
                        // Labels are capped at two digits: a count of 100 shows "99+" and 99 shows
                        // "99". Each label is set through the badge and also written straight onto
                        // the TextView.
                        if (numOfCart > 99) {
                            cartBadge.show("99+", badgePosBottomMargin, badgePosLeftMargin);

                            badage.setText("99+");
                        } else {
                            cartBadge.show("" + numOfCart, badgePosBottomMargin, badgePosLeftMargin);

                            badage.setText(numOfCart + "");
                        }
                    } else {
                        badage.setVisibility(View.INVISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onError(int errorType) {
            }
        });

        //用户资料信息加载
        customerInfoLoader.loadCustomerInfo(activity);
    }

    /**
     * Same as showCartCount with a bottom margin of 12 and a left margin of 3.
     */
    public void showCartCountDefault(Activity activity, final TextView badage, int businessId, int storeId) {
        showCartCount(activity, badage, businessId, storeId, 12, 3);
    }




    /**
     * Static, so it is shared by every caller of showOpenStoreDialog; only the dismiss listener
     * there sets it back to false.
     */
    private static boolean dialogShowing = false;
    /**
     * 扫描
     */
    public static void handleScanResult(final Activity activity, String result) {
        // An empty scan result does nothing at all, with no toast.
        if (!StringUtils.isEmpty(result)) {
            // Parsed with UrlParamParser, not with this class's own parseQueryParams.
            Map<String, String> params = UrlParamParser.parseQueryParams(result);
            // A null or empty parameter map falls to the final else, which shows the raw scanned
            // text as a message.
            if (params != null && params.size() > 0) {
                String scanType = "";
                if (params.containsKey("scanType")) {
                    scanType = params.get("scanType");
                }
                String scanId = "";
                if (params.containsKey("scanId")) {
                    scanId = params.get("scanId");
                }
                // The typed path needs both scanType and scanId to be non-empty; TextUtils.isEmpty
                // also treats null as empty. Otherwise the guideId and businessItemId keys are
                // tried instead.
                if (!TextUtils.isEmpty(scanType) && !TextUtils.isEmpty(scanId)) {
                    // Any scanType that does not come out as 1 to 4 reaches default and shows the
                    // not-found toast.
                    switch (NumberParser.parseIntOrDefault(0, scanType)) {
                        // Type 1: scanId is a store id. Only a positive value opens the dialog;
                        // anything else ends silently.
                        case 1:
                            //跳转开通店铺页
                            final int storeIdToOpen = NumberParser.parseIntOrDefault(0,scanId);
                            if(storeIdToOpen > 0){
                                showOpenStoreDialog(activity,storeIdToOpen);
                            }
                            break;
                        case 2:
                            break;
                        // Type 3: scanId is a guide id. Three steps are chained through callbacks,
                        // and each runs only if the one before succeeds: look up the guide, follow
                        // the guide's store with that guide attached, then post a SyncEvent and
                        // open the store dialog.
                        case 3:
                            final int guiderId = NumberParser.parseInt(scanId);
                            //导购关联
                            GuiderPresenterImpl presenter = new GuiderPresenterImpl(activity);

                            Map<String, String> guiderIdParams = new HashMap<>();
                            guiderIdParams.put("GuiderId", guiderId + "");

                            presenter.getGuiderInfoByGuiderId(guiderIdParams, new BaseCallBack.LoadCallback() {
                                // The GuideModel argument is ignored; this only shows the
                                // not-found toast.
                                public void onGuideNotFound(GuideModel guideModel) {
                                    ToastUtils.showToast(activity,"找不到相关信息");
                                }

                                @Override
                                public void onLoadedFail(Object resultValue) {
                                    // A failed load goes to the same toast as a guide that is not
                                    // found.
                                    onGuideNotFound((GuideModel) resultValue);
                                }

                                @Override
                                public void onLoadedSuccess(Object resultValue) {
                                    onGuideFound((GuideModel) resultValue);
                                }

                                public void onGuideFound(GuideModel guideModel) {
                                    final String  storeId = guideModel.getStoreId();
                                    // A guide with an empty store id ends the flow with no
                                    // message.
                                    if(!TextUtils.isEmpty(storeId)){
                                        //关注导购
                                        StoreAttentionPresenter storeAttentionPresenter = new StoreAttentionPresenter(activity);
                                        RequestParams requestParams = new RequestParams();
                                        Map<String, String> attentionParams;

                                        // On API 19 and above the map is an ArrayMap, below that a
                                        // HashMap. Both hold the same keys for setParams.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                            attentionParams = new ArrayMap<>();
                                        } else {
                                            attentionParams = new HashMap<>();
                                        }

                                        // AttentionStatus and FromType are sent as the fixed
                                        // string "1", together with the customer, store and guide
                                        // ids.
                                        attentionParams.put("CustomerId",String.valueOf(AppState.getCurrentCustomerId()));
                                        attentionParams.put("StoreId",String.valueOf(storeId));
                                        attentionParams.put("GuiderId",String.valueOf(guiderId));
                                        attentionParams.put("AttentionStatus",String.valueOf(1));
                                        attentionParams.put("FromType",String.valueOf(1));

                                        requestParams.setParams(attentionParams);

                                        storeAttentionPresenter.setIsAttentionStoreAction(requestParams, new BaseCallBack.SubmitCallback() {
                                            @Override
                                            public void onSuccess() {
                                                // The store id string is parsed only at this point.
                                                // A value that does not come out positive skips the
                                                // event and the dialog without a toast.
                                                final int storeIdValue = NumberParser.parseIntOrDefault(0, storeId);
                                                if (storeIdValue > 0) {
                                                    SyncEvent syncEvent = new SyncEvent();
                                                    // The SyncEvent goes to the default EventBus before
                                                    // the dialog is shown.
                                                    EventBus.getDefault().post(syncEvent);
                                                    showOpenStoreDialog(activity,storeIdValue);
                                                }
                                            }

                                            @Override
                                            public void onFail() {
                                                ToastUtils.showToast(activity,"找不到相关信息");
                                            }
                                        });
                                    }
                                }
                            });
                            break;
                        // Type 4: scanId is an item id. The store id comes from a separate storeId
                        // parameter, which is null when the code has none.
                        case 4:
                            //商品id跳转
                            //商品链接，跳转商品详情
                            IntentNavigator.openProductByItem(activity, scanId, params.get("storeId"));
                            break;
                        default:
                            ToastUtils.showToast(activity,"找不到相关信息");
                            break;
                    }
                } else {
                    //如果不是紧密店铺的二维码，处理其他类型的二维码
                    if (params.containsKey("guideId")) {
                        //处理导购二维码
                        String guiderId = params.get("guideId");
                        // The guideId path needs a non-empty guideId and a positive storeId;
                        // otherwise nothing happens. Unlike type 3, the store id comes from the
                        // code itself, there is no guide lookup, and no SyncEvent is posted on
                        // success.
                        final int storeId = NumberParser.parseIntOrDefault(0, params.get("storeId"));
                        if (!StringUtils.isEmpty(guiderId) && storeId > 0) {
                            final String tmpGuiderId = guiderId;
                            //关注店铺
                            StoreAttentionPresenter  storeAttentionPresenter = new StoreAttentionPresenter(activity);
                            RequestParams requestParams = new RequestParams();
                            Map<String, String> attentionParams;

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                attentionParams = new ArrayMap<>();
                            } else {
                                attentionParams = new HashMap<>();
                            }

                            attentionParams.put("CustomerId",String.valueOf(AppState.getCurrentCustomerId()));
                            attentionParams.put("StoreId",String.valueOf(storeId));
                            attentionParams.put("GuiderId",tmpGuiderId);
                            attentionParams.put("AttentionStatus",String.valueOf(1));
                            attentionParams.put("FromType",String.valueOf(1));

                            requestParams.setParams(attentionParams);

                            storeAttentionPresenter.setIsAttentionStoreAction(requestParams, new BaseCallBack.SubmitCallback() {
                                @Override
                                public void onSuccess() {
                                    showOpenStoreDialog(activity,storeId);
                                }

                                @Override
                                public void onFail() {
                                    ToastUtils.showToast(activity,"找不到相关信息");
                                }
                            });
                        }

                    } else if (params.containsKey("businessItemId")) {
                        //商品链接，跳转商品详情
                        IntentNavigator.openProductByItem(activity, params.get("businessItemId"), params.get("storeId"));
                    } else {
                        // Any other parameter set shows the whole scanned text as a toast.
                        ToastUtils.showToast(activity, result);
                    }
                }
            } else {
                //不支持的参数
                ToastUtils.showMessage(activity, result);
            }

        }
    }

    /**
     * 开通当前店铺
     */
    public static void showOpenStoreDialog(Activity activity,int storeId) {
        // The pending guide is cleared before the flag check, so this happens even when a dialog
        // is already open and the call does nothing else.
        AppState.setPendingGuide((GuideBean) null);
        // While an earlier dialog has not been dismissed the flag stays true, so this call shows
        // nothing.
        if(!dialogShowing){
            dialogShowing = true;
            OpenStoreDailog openStoreDailog = new OpenStoreDailog(activity);
            openStoreDailog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // This is the only place the flag returns to false. A dialog that is never
                    // dismissed stops every later call from showing one.
                    dialogShowing  = false;
                }
            });
            openStoreDailog.setStoreId(storeId);
            openStoreDailog.show();
        }
    }

    //绑定导购
    public static void bindGuider(final Activity activity,final int guiderId, final ImCallback imCallback){
        // Fetches the guide by id, makes it the current guide and resets then re-inits the IM
        // session, records two analytics events, and then opens chat. Nothing after the parse
        // happens if no customer is loaded or the response parses to null.
        Map<String, String> params = new HashMap<>();
        params.put("GuiderId",guiderId+"");
        EasySupportApi.getInstance().getGuiderInfo(guiderId, new ResponseCallback(activity) {
            @Override
            public void onResult(JsonResponse response) throws Exception {
                GuideBean guideInfo = (GuideBean) new JsonParser<>().parseObject(response.getResult(), GuideBean.class);

                //条件1：未登录不进入
                if (!AppState.isCustomerLoaded()) {
                    return;
                }
                // The IM session is reset and initialized again only after the current guide has
                // been replaced.
                if (guideInfo != null) {
                    AppState.setCurrentGuide(guideInfo);
                    ImSessionManager.getInstance().reset();
                    ImSessionManager.getInstance().init();
                }else {
                    return;
                }

                //友盟统计：点击店铺导购事件
                MobclickAgent.onEvent(activity,"storeGuiderEvent");
                //友盟统计：点击店铺微聊按钮
                MobclickAgent.onEvent(activity,"storeWangwangEvent");

                // When ImHelper.isOpen() is true the conversation list opens; only the other
                // branch starts a chat and uses the caller's imCallback.
                if (ImHelper.isOpen()){
                    ImChatLauncher.getInstance().showConversationList(activity);
                } else {
                    ImChatLauncher.getInstance().startChat(activity,imCallback);
                }

            }

            @Override
            public void onError(int errorType) {

            }
        });
    }

    //获取上下文 activity
    public static Activity getActivity(Context cont) {
        // Unwraps ContextWrapper base contexts recursively until it reaches an Activity. A chain
        // that ends in a context that is neither an Activity nor a wrapper returns null.
        if (cont == null) {
            return null;
        } else if (cont instanceof Activity) {
            return (Activity) cont;
        } else if (cont instanceof ContextWrapper) {
            return getActivity(((ContextWrapper) cont).getBaseContext());
        }

        return null;
    }

    // 取URL中?之前的部分（转为小写）
    public static String getUrlPath(String url) {
        url = url.trim().toLowerCase();
        String[] urlArray = url.split("[?]");
        if (url.length() > 0 && urlArray.length > 1 && urlArray[0] != null) {
            return urlArray[0];
        }
        return null;
    }

    /**
     * Uses the same trimming and lowercasing, and returns only the text between the first and
     * second "?", so "a?b=1?c=2" gives "b=1". A URL with nothing after "?" returns null.
     */
    private static String getQueryString(String url) {
        url = url.trim().toLowerCase();
        String[] urlArray = url.split("[?]");
        if (url.length() > 1 && urlArray.length > 1 && urlArray[1] != null) {
            return urlArray[1];
        }
        return null;
    }

    /**
     * Splits the lowercased query on "&" and then on "=", keeping the first two pieces. For
     * example "X?A=1&b&c=2=3" gives {a=1, b="", c=2}. A later duplicate key overwrites the earlier
     * one. When there is no query the map is empty, never null.
     */
    public static Map<String, String> parseQueryParams(String url) {
        Map<String, String> map = new HashMap<String, String>();
        String query = getQueryString(url);
        if (query != null) {
            String[] params = query.split("[&]");
            for (String param : params) {
                String name = param.split("[=]")[0];
                String value = "";
                String[] values = param.split("[=]");
                if (values.length > 1) {
                    value = values[1];
                }
                map.put(name, value);
            }
        }
        return map;
    }


    //加载地区信息
    public static void loadProvinceData(Context context, final GetProvinceDataListener listener) {
        // The context is cast to BaseActivity for the callback. optString returns "" when
        // "areaList" is missing. A null listener means the parsed list is dropped.
        EasySupportApi.getInstance().getAreaList(AppState.loadCustomerId(context), new ResponseCallback((BaseActivity) context) {
            @Override
            public void onResult(JsonResponse response) throws Exception {
                JSONObject jsonObject = new JSONObject(response.getResult());
                //省份城市信息
                String areaList = jsonObject.optString("areaList");
                //解析省，市，县列表
                List<ProvinceBean> provinceList = new JsonParser<ProvinceBean>().parseList(areaList, ProvinceBean.class);
                //初始化省，市，县列表信息
                if (listener != null) {
                    listener.onGetData(provinceList);
                }
            }

            @Override
            public void onError(int errorType) {
            }
        });
    }



    /**
     * Called with the parsed province list only after a successful area-list response.
     */
    public interface GetProvinceDataListener {
        void onGetData(List<ProvinceBean> provinceList);
    }

}
