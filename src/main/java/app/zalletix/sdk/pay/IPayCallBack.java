package app.zalletix.sdk.pay;

/**
 * The result of a payment: 0 paid, -1 failed.
 */
public interface IPayCallBack {

    void payCallBack(int status);
}
