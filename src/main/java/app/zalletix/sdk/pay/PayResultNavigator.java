package app.zalletix.sdk.pay;

import android.app.Activity;

import app.zalletix.center.IntentNavigator;

/**
 * Opens the pay result page of an order.
 */
public class PayResultNavigator {

    public static void startPayResult(Activity activity, int status, String orderNo, String orderId) {
        IntentNavigator.openPaySucceed(activity, orderNo, status);
    }
}
