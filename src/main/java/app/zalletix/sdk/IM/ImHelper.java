package app.zalletix.sdk.IM;

import app.zalletix.center.AppKeys;
import app.zalletix.core.App;

import com.u1city.androidframe.framework.model.prefs.SharedPrefsUtils;
import com.u1city.module.http.JsonResponse;

import org.json.JSONException;

/**
 * 客服开关
 */
public class ImHelper {

    public static void saveOpenState(JsonResponse response) throws JSONException {
        SharedPrefsUtils.putString(App.getContext(), AppKeys.isOpenCustomerService, response.getString("isOpenCustomerService"));
    }

    /**
     * The chat service stands outside this app, so no chat login is ever made or under way.
     */
    public static boolean isLoggedIn() {
        return false;
    }

    public static boolean isLoggingIn() {
        return false;
    }

    /**
     * True when the saved switch is "1".
     */
    public static boolean isOpen() {
        return "1".equals(SharedPrefsUtils.getString(App.getContext(), AppKeys.isOpenCustomerService));
    }
}
