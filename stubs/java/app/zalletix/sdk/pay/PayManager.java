/*
 * Stand-in for the WeChat payment SDK wrapper: no payment app is reachable here, so every payment
 * is answered as not paid.
 */
package app.zalletix.sdk.pay;

import android.app.Activity;

public class PayManager {

    private final Activity activity;
    private final PayParams params;
    private final IPayCallBack callBack;

    public PayManager(Activity activity, PayParams params, IPayCallBack callBack) {
        this.activity = activity;
        this.params = params;
        this.callBack = callBack;
    }

    public void pay(int payType) {
        callBack.payCallBack(-1);
    }

    /**
     * What the payment app needs to know of the order.
     */
    public static class PayParams {
        private String appId;
        private String apiKey;
        private String subject;
        private String merchantId;
        private String orderNo;
        private String notifyUrl;
        private String title;
        private String price;

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setApiKey(String apiKey) {
            this.apiKey = apiKey;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setNotifyUrl(String notifyUrl) {
            this.notifyUrl = notifyUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
