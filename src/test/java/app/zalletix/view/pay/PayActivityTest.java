/*
 * Checks the pay screen with only Alipay enabled, and without an order. The first test stubs the
 * order info, the pay methods and the submit call, then opens the screen for order tid 100. It
 * waits until the pay button shows its confirm text, picks Alipay and taps pay. It expects the
 * failed-payment title and a submit request with PayType 2. The second test checks that a missing
 * order closes the page.
 */
package app.zalletix.view.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;
import app.zalletix.core.App;
import app.zalletix.model.javabean.order.OrderBean;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Each test runs signed in as customer 7.
     */
    @Before
    public void signIn() {
        BackendRule.signIn("7");
    }

    @Test
    public void alipayLeavesTheOrderUnpaid() throws Exception {
        backend.answer("EasySupport.GetWaitPayOrderInfoByOrderId", "{\"payment\":20,\"accountAmount\":0,\"channelAmount\":0,"
                + "\"itemNum\":1,\"orderNo\":\"N100\",\"extraAmount\":0,\"endPayTime\":\"\",\"serverTime\":\"\","
                + "\"cashOnDeliveryTips\":\"\",\"isReOpenGroup\":0}");
        // Only enableAlipay is 1; every other method and the balance password options are off.
        backend.answer("EasySupport.GetBusinessPayMethod", "{\"channelPay\":0,\"enableAlipay\":1,\"enableWechatpay\":0,"
                + "\"enableAccountBalance\":0,\"canUseDepositTips\":\"\",\"isCanUseDeposit\":0,\"enableLakalaPay\":0,"
                + "\"enableOnlineBankPay\":0,\"isOpenAccountBalancePwdPay\":0,\"enableUnionPay\":0,\"enableWingPay\":0,"
                + "\"isHasSetAccountBalancePwdPay\":0,\"accountBalanceTips\":\"\",\"businessAppType\":0,\"businessAccountType\":0}");
        backend.answer("EasySupport.SubmitNewPayOrderByOrderId", "{}");
        OrderBean order = new OrderBean();
        order.setTid("100");
        final PayActivity activity = Robolectric.buildActivity(PayActivity.class,
                new Intent(App.getContext(), PayActivity.class).putExtra("model_order", order)).setup().get();
        final TextView title = (TextView) activity.findViewById(R.id.tv_title);
        final TextView pay = (TextView) activity.findViewById(R.id.tv_pay);
        // Waiting for this label before clicking keeps the taps from landing before the screen has
        // applied the answers.
        BackendRule.await(() -> "确认支付".equals(pay.getText().toString()));

        activity.findViewById(R.id.iv_alipay_select).performClick();
        activity.findViewById(R.id.tv_pay).performClick();

        BackendRule.await(() -> "支付失败".equals(title.getText().toString()));
        // Alipay is expected to be sent as PayType 2.
        assertEquals("2", new JSONObject(backend.server.last("EasySupport.SubmitNewPayOrderByOrderId").params).getString("PayType"));
    }

    @Test
    public void withoutAnOrderThePageCloses() {
        // Only create() runs, because the test checks that creating the activity without
        // model_order already finishes it.
        PayActivity activity = Robolectric.buildActivity(PayActivity.class,
                new Intent(App.getContext(), PayActivity.class)).create().get();
        assertTrue(activity.isFinishing());
    }
}
