/*
 * Turns a login response into a stored customer and reports the outcome through TAuthCallBack. It
 * also provides helpers for navigation, share-tip syncing, commerce SDK logout and opening the
 * home tab. authenticateCustomer parses the JSON and fills in login-specific fields;
 * finishAuthentication then saves the customer to LocalDataStore, reloads AppState's cache and
 * maps the guider flag to a result code. syncShareTips follows the same save-then-reload order
 * after a network call, so AppState.currentCustomer shows the new value.
 */
package app.zalletix.core;

import android.content.Intent;
import android.util.Log;

import app.zalletix.api.EasySupportApi;
import app.zalletix.center.IntentNavigator;
import app.zalletix.model.javabean.login.CustomerBean;
import app.zalletix.model.jsonanalyis.login.CustomerJsonParser;
import app.zalletix.view.MainActivity;
import app.zalletix.view.login.GuiderCodeActivity;

import com.android.volley.VolleyError;
import com.taobao.tae.sdk.TaeSDK;
import com.taobao.tae.sdk.callback.LogoutCallback;
import com.u1city.androidframe.common.text.security.HashUtils;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.module.common.AppLog;
import com.u1city.module.callback.HttpCallback;
import com.u1city.module.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class TBaoAuthUtil {
    public static final String TAG = "TBaoAuthUtil";

    /**
     * onSucess receives the code computed in finishAuthentication: 1, -1 or -2; onFailure is
     * called only when parsing reports failure.
     */
    public interface TAuthCallBack {
        public void onSucess(int type);

        public void onFailure();
    }

    /**
     * 手机登录或微信登录成功后，认证手机登录的用户
     */
    public static void authenticateCustomer(final BaseActivity activity, final TAuthCallBack authLisenter, String authType,
                                            JSONObject json, String username, String password, boolean isThreePartLogin, String usernick, String logourl) {
        CustomerJsonParser customerJsonParser = new CustomerJsonParser(json);
        // On failure, the parser's message is shown and onFailure runs if a listener was passed;
        // nothing is saved.
        if (customerJsonParser.isSuccess()) {
            CustomerBean customerModel = customerJsonParser.getCustomer();
            int isBusinessActive = customerModel.getIsBusinessActive();
            int isGuiderActive = customerModel.getIsGuiderActive();
            int customerId = customerModel.getCustomerId();
            Log.v(TAG, "authenticated:" + authType);
            customerModel.setAuthenticated(authType);
            // Third-party logins keep the passed nick and logo. Otherwise the mobile and a hash of
            // the password are stored, and the other pair keeps whatever the parser set.
            if (isThreePartLogin) {
                customerModel.setUserNick(usernick);
                customerModel.setLogourl(logourl);
            } else {
                customerModel.setMobile(username);
                customerModel.setPassword(HashUtils.hash(password));
            }

            finishAuthentication(activity, authLisenter, customerModel, isBusinessActive, isGuiderActive, customerId);
        } else {
            ToastUtils.showMessage(activity, customerJsonParser.getMessage());
            if (authLisenter != null) {
                authLisenter.onFailure();
            }
        }
    }

    /**
     * @param activity
     * @param authLisenter 淘宝授权登录回调
     * @param customerModel
     * @param isBusinessActive
     * @param isGuiderActive 是否是导购  0：不是   1：是
     * @param customerId   会员id
     */
    private static void finishAuthentication(final BaseActivity activity, final TAuthCallBack authLisenter, CustomerBean customerModel, int isBusinessActive,
                                             int isGuiderActive, int customerId) {
        LocalDataStore dbstore = LocalDataStore.getInstance(activity);
        // Save must come before the reload because loadCustomer reads the table; in the other
        // order the cache would hold the previous record.
        dbstore.saveCustomer(customerModel);
        // 重新触发加载缓存
        AppState.loadCustomer(activity);
        AppLog.debug(TAG, "phone:" + customerModel.getMobile());
        AppLog.debug(TAG, "customerId:" + customerId + " -- isBusinessActive:"
                + isBusinessActive + " -- isGuiderActive:" + isGuiderActive);

        // Maps isGuiderActive: 0 gives -1, 1 gives 1, and any other value such as 2 gives -2.
        // isBusinessActive and customerId are only logged.
        int type = 1;
        if (isGuiderActive == 0) {
            type = -1;
        } else if (isGuiderActive == 1) {
            AppLog.debug(TAG, "update sql");
        } else {
            type = -2;
        }

        if (authLisenter != null) {
            authLisenter.onSucess(type);
        }
    }

    /**
     *
     * @description: 进入主页
     * @param activity
     */
    public static void goToMain(BaseActivity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        // Finishing after starting MainActivity removes the calling screen from the back stack.
        activity.finish();
    }

    /**
     * @description: 进入导购二维码
     * @param activity
     */
    private static void goToGuiderCode(BaseActivity activity, int type) {

        Intent intent = new Intent(activity, GuiderCodeActivity.class);
        // GuiderCodeActivity reads the passed code from the "Type" extra.
        intent.putExtra("Type", type);
        activity.startActivity(intent);
        activity.finish();
    }


    public static void syncShareTips(final BaseActivity activity, final CustomerBean customer, int shopType) {
        EasySupportApi.getInstance().getShareTips(shopType, new HttpCallback(activity) {

            @Override
            public void onSuccess(JSONObject json) {
                try {
                    // The Result field holds JSON text that is parsed a second time. A missing key
                    // or non-JSON value throws JSONException, is printed, and leaves the stored
                    // customer unchanged.
                    JSONObject valuesObject = new JSONObject(json.getString("Result"));
                    String isShareTips=valuesObject.getString("isShareTips");
                    customer.setIsShareTips(isShareTips);
                    // Saves and then reloads in the same order as finishAuthentication, so the
                    // AppState cache picks up the new isShareTips.
                    LocalDataStore dbstore = LocalDataStore.getInstance(activity);
                    dbstore.saveCustomer(customer);
                    AppState.loadCustomer(activity);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.d("tag", "msg");
            }

            @Override
            public void onError(VolleyError error) {
                Log.d("tag", "msg");
            }
        });
    }


    /**
     * @description: 退出淘宝登录状态
     */
    public static void logoutTaobao(final BaseActivity activity) {
        // TaeSDK.logout is called from a newly started thread rather than the caller's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                TaeSDK.logout(activity, new LogoutCallback() {

                    @Override
                    public void onFailure(int code, String message) {
                    }

                    @Override
                    public void onSuccess() {
                        ToastUtils.showToast(activity, "");
                    }

                });
            }
        }).start();

    }

    public static void openPageFrame(int index, final BaseActivity activity, int purchaseMode ) {
        // Navigation is done by IntentNavigator.openHomeTabByRegister, which is passed only the
        // activity.
        IntentNavigator.openHomeTabByRegister(activity);
    }

}
