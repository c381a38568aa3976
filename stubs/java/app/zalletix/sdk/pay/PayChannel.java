/*
 * Stand-in for the payment channels that open their own pages: none is reachable here, so
 * nothing is paid and the customer is told the order is still unpaid.
 */
package app.zalletix.sdk.pay;

import android.app.Activity;

import com.u1city.androidframe.common.toast.ToastUtils;

public class PayChannel {

    public static void answerUnpaid(Activity activity) {
        ToastUtils.showToast(activity, "订单未支付");
    }
}
