/*
 * Sends a like or unlike request for the page shown in a web-view activity and, once the server
 * accepts it, flips the page bean's store flag and tells the activity the new state. A throttle
 * and a logged-in check gate each attempt.
 */
package app.zalletix.presenter.H5;

import android.net.Uri;

import app.zalletix.api.EasySupportApi;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.H5.WebPageBean;
import app.zalletix.view.H5.U1CityWebViewActivity;

import com.u1city.androidframe.common.FastClickChecker;
import com.u1city.androidframe.common.number.ParseUtils;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;

/**
 * “喜欢店铺 or 取消喜欢店铺” 业务 presenter
 * */
public class WebPageLikeHelper {

    private U1CityWebViewActivity activity;

    private FastClickChecker throttle = new FastClickChecker();

    public WebPageLikeHelper(U1CityWebViewActivity activity) {
        this.activity = activity;
    }

    public void toggleLike(final WebPageBean webPage) {

        // Nothing happens when no customer is loaded or when the throttle reports a rapid repeat
        // tap, so double taps cannot send two opposite requests.
        if (AppState.isCustomerLoaded() && !throttle.isFastClick()) {

            int customerId = AppState.getCurrentCustomerId();

            int goodId = ParseUtils.parseInt(webPage.getId());
            // The request type follows the current flag: 0 while the flag is true, 1 while it is
            // false.
            int goodType = webPage.isStore() ? 0 : 1;
            int storeId = 0;
            // storeId stays 0 when parsing the page URL or reading its storeId query value throws,
            // for example on a null URL.
            try {
                Uri uri = Uri.parse(webPage.getWebPageUrl());
                storeId = ParseUtils.parseInt(uri.getQueryParameter("storeId"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            EasySupportApi.getInstance().submitFavorBusiness(customerId, goodId, goodType, storeId, new ResponseCallback(activity) {

                @Override
                public void onSuccess(JsonResponse response) throws Exception {
                    // The flag is flipped only after success, so the bean and the activity stay in
                    // their old state when the request fails.
                    webPage.setStore(!webPage.isStore());
                    activity.updateLike(webPage.isStore());
                }

                @Override
                public void onError(int code) {

                }
            });
        }
    }
}
