/*
 * Stand-in for the payment SDK: no payment channel is reachable here, so every payment is
 * answered as not paid and the order goes back to the pay-or-retry path.
 */
package app.zalletix.sdk.pay;

import android.app.Activity;

import app.zalletix.center.IntentNavigator;
import app.zalletix.model.javabean.order.OrderBean;

public class PayAction {
    private final Activity activity;
    private final OrderBean order;

    public PayAction(Activity activity, OrderBean order) {
        this.activity = activity;
        this.order = order;
    }

    public void pay(int customerId, int payFrom, int payType, String orderNo, int isAnotherPay, String balancePwd, boolean isUserCode) {
        IntentNavigator.openPayOrRetry(activity, order);
    }
}
