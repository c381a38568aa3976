/*
 * Stand-in for the Alipay payment SDK wrapper: no payment app is reachable here, so every payment
 * is answered as not paid.
 */
package app.zalletix.sdk.pay;

import android.app.Activity;

public class AlipayManager {

    private final Activity activity;
    private final AlipayParams params;
    private final IPayCallBack callBack;

    public AlipayManager(Activity activity, AlipayParams params, IPayCallBack callBack) {
        this.activity = activity;
        this.params = params;
        this.callBack = callBack;
    }

    public void pay() {
        callBack.payCallBack(-1);
    }

    /**
     * What Alipay needs to know of the order and the seller.
     */
    public static class AlipayParams {
        private String partner;
        private String privateKey;
        private String publicKey;
        private String seller;
        private String notifyUrl;
        private String orderNo;
        private String title;
        private String price;
        private String tradeNo;
        private String currency;
        private String accountType;

        public void setPartner(String partner) {
            this.partner = partner;
        }

        public void setPrivateKey(String privateKey) {
            this.privateKey = privateKey;
        }

        public void setPublicKey(String publicKey) {
            this.publicKey = publicKey;
        }

        public void setSeller(String seller) {
            this.seller = seller;
        }

        public void setNotifyUrl(String notifyUrl) {
            this.notifyUrl = notifyUrl;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }
    }
}
