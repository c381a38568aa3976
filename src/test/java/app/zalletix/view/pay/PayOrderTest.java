/*
 * Checks paying an order partly with the account balance and partly with Alipay, the balance
 * password check, and a balance that covers the whole order. open() stubs the order info with the
 * given payment and balance, and the pay methods with Alipay and the password-protected balance
 * enabled. It then opens the screen and waits for the amount label. pay() types the password and
 * taps pay. Each test registers the submit answer itself before pay(), so it can choose success or
 * refusal. Request parameters are read back from the stub server.
 */
package app.zalletix.view.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;
import app.zalletix.core.App;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.order.OrderBean;

import com.u1city.androidframe.common.text.security.EncryptUtils;
import com.u1city.androidframe.common.text.security.HashUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayOrderTest {
    @Rule
    public BackendRule backend = new BackendRule();

    private PayActivity activity;

    @Before
    public void signIn() {
        BackendRule.signIn("7");
        AppState.currentCustomer.setMobile("13800001111");
    }

    /** Opens the pay page of order 100 with Alipay and the balance (password checked) on offer. */
    private void open(int payment, int balance) throws Exception {
        // Payment and balance go into the stubbed order info as plain numbers, so open(50, 20)
        // means 50 owed with 20 in the account.
        backend.answer("EasySupport.GetWaitPayOrderInfoByOrderId", "{\"payment\":" + payment + ",\"accountAmount\":" + balance
                + ",\"channelAmount\":0,\"itemNum\":1,\"orderNo\":\"N100\",\"extraAmount\":0,\"endPayTime\":\"\","
                + "\"serverTime\":\"\",\"cashOnDeliveryTips\":\"\",\"isReOpenGroup\":0}");
        // enableAccountBalance, isOpenAccountBalancePwdPay and isHasSetAccountBalancePwdPay are 1,
        // so the balance is offered and needs its password.
        backend.answer("EasySupport.GetBusinessPayMethod", "{\"channelPay\":0,\"enableAlipay\":1,\"enableWechatpay\":0,"
                + "\"enableAccountBalance\":1,\"canUseDepositTips\":\"\",\"isCanUseDeposit\":0,\"enableLakalaPay\":0,"
                + "\"enableOnlineBankPay\":0,\"isOpenAccountBalancePwdPay\":1,\"enableUnionPay\":0,\"enableWingPay\":0,"
                + "\"isHasSetAccountBalancePwdPay\":1,\"accountBalanceTips\":\"\",\"businessAppType\":0,\"businessAccountType\":0}");
        OrderBean order = new OrderBean();
        order.setTid("100");
        activity = Robolectric.buildActivity(PayActivity.class,
                new Intent(App.getContext(), PayActivity.class).putExtra("model_order", order)).setup().get();
        // The amount label gaining its prefix marks that the order info has been rendered.
        BackendRule.await(() -> text(R.id.tv_amount).startsWith("应付金额"));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void pay(String password) throws Exception {
        ((EditText) activity.findViewById(R.id.et_balance_pwd)).setText(password);
        activity.findViewById(R.id.tv_pay).performClick();
    }

    @Test
    public void theBalancePaysPartOfTheOrderAndAlipayTheRestLeavesItUnpaid() throws Exception {
        open(50, 20);
        // With 50 owed and 20 in the account, the balance pays 20 and the remaining 50 − 20 = 30
        // is left for the other method.
        assertEquals("应付金额: ¥50.00", text(R.id.tv_amount));
        assertEquals("当前余额：¥20.00", text(R.id.tv_balance_amount));
        assertEquals("¥20.00", text(R.id.tv_balance_pay2));
        assertEquals("还需支付", text(R.id.tv_other_pay_text));
        assertEquals("¥30.00", text(R.id.tv_other_pay_amount));

        // Unticking the balance moves the whole 50 to the other method, and ticking it again
        // restores the 20/30 split.
        activity.findViewById(R.id.ckb_balance_box).performClick();
        assertEquals("¥50.00", text(R.id.tv_other_pay_amount));
        activity.findViewById(R.id.ckb_balance_box).performClick();
        assertEquals("¥30.00", text(R.id.tv_other_pay_amount));

        backend.answer("EasySupport.SubmitNewPayOrderByOrderId", "{}");
        pay("123456");

        BackendRule.await(() -> "支付失败".equals(text(R.id.tv_title)));
        JSONObject sent = new JSONObject(backend.server.last("EasySupport.SubmitNewPayOrderByOrderId").params);
        // The split payment is expected to be sent as PayType 6 with the order number from the
        // order info.
        assertEquals(6, sent.getInt("PayType"));
        assertEquals("N100", sent.getString("OrderNo"));
        // The expected password is recomputed the same way the screen is expected to build it: a
        // hash of the typed text, encrypted with customer id "7" and 0.
        assertEquals(EncryptUtils.encrypt("7", HashUtils.hash("123456"), 0), sent.getString("AccountBalancePwd"));
    }

    @Test
    public void theBalanceAsksForItsPasswordBeforeAnythingIsSent() throws Exception {
        open(50, 20);
        // Clearing the record lets the null checks show that tapping pay sent nothing at all.
        backend.server.clearRequests();

        pay("");

        assertTrue(ShadowToast.showedToast("请输入支付密码"));
        // An empty password must stop the flow before even the order info is fetched again.
        assertNull(backend.server.last("EasySupport.GetWaitPayOrderInfoByOrderId"));
        assertNull(backend.server.last("EasySupport.SubmitNewPayOrderByOrderId"));
    }

    @Test
    public void aBalanceCoveringTheWholeOrderPaysAloneAndARefusalShowsTheFailedPage() throws Exception {
        // With 20 owed and 50 in the account, the balance covers everything, so the other-method
        // selector and its amount are hidden.
        open(20, 50);
        assertEquals("余额支付：¥20.00", text(R.id.tv_balance_pay));
        assertEquals(View.GONE, activity.findViewById(R.id.llyt_other_pay_select).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_other_pay_amount).getVisibility());
        // Code "002" with a Message is a refusal; the test expects the failed title and a toast
        // with that message.
        backend.answer("EasySupport.SubmitNewPayOrderByOrderId", "{\"Code\":\"002\",\"Message\":\"余额不足\",\"Result\":{}}");

        pay("123456");

        BackendRule.await(() -> "支付失败".equals(text(R.id.tv_title)));
        // Paying by balance alone is expected to be sent as PayType 4.
        assertEquals(4, new JSONObject(backend.server.last("EasySupport.SubmitNewPayOrderByOrderId").params).getInt("PayType"));
        assertTrue(ShadowToast.showedToast("余额不足"));
    }
}
