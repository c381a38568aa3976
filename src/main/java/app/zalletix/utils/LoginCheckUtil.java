package app.zalletix.utils;

import android.app.Activity;
import android.content.Intent;

import app.zalletix.core.AppState;
import app.zalletix.view.login.WelcomeActivity;

/**
 * Checks that a customer is logged in before a page that needs one opens.
 */
public class LoginCheckUtil {

    /**
     * True when a customer is loaded; otherwise the login start page opens and false is returned.
     */
    public static boolean checkLogin(Activity activity) {
        if (AppState.isCustomerLoaded()) {
            return true;
        }
        activity.startActivity(new Intent(activity, WelcomeActivity.class));
        return false;
    }
}
