package app.zalletix.center;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.zalletix.view.integral.SignInActivity;

import com.u1city.module.base.BaseActivity;

/**
 * Opens pages and tells open pages to change: the order list tabs and the sign-in page.
 */
public class PageNavigator {

    /**
     * The open order list moves to the given tab.
     */
    public static void switchTab(Activity activity, int tabId) {
        Intent intent = new Intent("ACTION_CHANGE_ORDER_TAB");
        intent.putExtra("EXTRA_ORDER_TAB_ID", tabId);
        activity.sendBroadcast(intent);
    }

    /**
     * The order list of the given tab loads again.
     */
    public static void refreshTab(Activity activity, int tabId) {
        Intent intent = new Intent(AppKeys.actionRefreshOrder);
        intent.putExtra("EXTRA_ORDER_TAB_ID", tabId);
        activity.sendBroadcast(intent);
    }

    public static void startSignIn(BaseActivity activity) {
        activity.startActivity(new Intent(activity, SignInActivity.class), false);
    }

    public static void notifySignInSucceed(Context context) {
        context.sendBroadcast(new Intent(AppKeys.actionSigninSuccessRefresh));
    }
}
