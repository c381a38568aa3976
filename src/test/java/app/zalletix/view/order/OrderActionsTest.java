/*
 * Tests the order list's unpaid tab and the pay page it leads to. listTheUnpaidOrder answers the
 * order-list call with one unpaid order and opens OrdersActivity on tab 1. It waits for the
 * visible tab fragment to hold that order and renders the order's footer row. payFromTheList taps
 * the footer's pay button and builds PayActivity from the started intent. The tests check the
 * detail intent, a pay attempt that ends on the failure title, and cancelling an order the server
 * reports as cancelled.
 */
package app.zalletix.view.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.view.pay.PayActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderActionsTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signIn() {
        BackendRule.signIn("7");
    }


    /**
     * Both fields are set by listTheUnpaidOrder, which must run before any test reads them.
     */
    private OrdersActivity orders;
    private View footer;

    /** Opens the unpaid tab of the order list and binds the footer of its one order. */
    private void listTheUnpaidOrder() throws Exception {
        backend.answer("EasySupport.GetNewCustomerAllOrderList", "{\"Code\":\"000\",\"Total\":1,\"Result\":{\"orderList\":["
                + "{\"tid\":\"100\",\"tmallShopName\":\"海港店\",\"orderStatus\":\"1\",\"payment\":\"20\",\"itemList\":[{\"title\":\"白茶\"}]}]}}");
        orders = Robolectric.buildActivity(OrdersActivity.class, new Intent().putExtra("EXTRA_ORDER_TAB_ID", 1)).setup().get();
        // A one-element array lets the lambda hand the found fragment back out.
        final OrderFragment[] tab = new OrderFragment[1];
        BackendRule.await(() -> {
            for (Fragment fragment : orders.getSupportFragmentManager().getFragments()) {
                // The tab on screen is picked by its user-visible hint; if several reported
                // visible, the last one would win.
                if (fragment.getUserVisibleHint()) {
                    tab[0] = (OrderFragment) fragment;
                }
            }
            return tab[0] != null && tab[0].getAdapter().getModels().size() == 1;
        });
        // Each order spans three adapter rows, so position 2 is the one order's footer (rows 0 to
        // 2, with the status in row 0).
        footer = ((OrderAdapter) tab[0].getAdapter()).getView(2, null, new FrameLayout(orders));
    }

    /** Taps the order's pay button and opens the page it leads to. */
    private PayActivity payFromTheList() throws Exception {
        listTheUnpaidOrder();
        Button pay = (Button) footer.findViewById(R.id.item_order_bill_action_btn);
        assertEquals("付款", pay.getText().toString());
        pay.performClick();

        Intent intent = shadowOf(orders).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), intent.getComponent().getClassName());
        // The whole OrderBean travels as a serializable extra, and its tid must be the listed
        // order's "100".
        assertEquals("100", ((OrderBean) intent.getSerializableExtra("model_order")).getTid());
        return Robolectric.buildActivity(PayActivity.class, intent).setup().get();
    }

    @Test
    public void tappingAnOrderOpensItsDetail() throws Exception {
        listTheUnpaidOrder();
        footer.performClick();
        Intent detail = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("100", detail.getStringExtra("order_id"));
    }

    @Test
    public void payingAnOrderFromTheListEndsUnpaid() throws Exception {
        backend.answer("EasySupport.GetWaitPayOrderInfoByOrderId", "{\"payment\":20,\"accountAmount\":0,\"channelAmount\":0,"
                + "\"itemNum\":1,\"orderNo\":\"N100\",\"extraAmount\":0,\"endPayTime\":\"\",\"serverTime\":\"\","
                + "\"cashOnDeliveryTips\":\"\",\"isReOpenGroup\":0}");
        // Of the pay methods, only Alipay is enabled in this answer.
        backend.answer("EasySupport.GetBusinessPayMethod", "{\"channelPay\":0,\"enableAlipay\":1,\"enableWechatpay\":0,"
                + "\"enableAccountBalance\":0,\"canUseDepositTips\":\"\",\"isCanUseDeposit\":0,\"enableLakalaPay\":0,"
                + "\"enableOnlineBankPay\":0,\"isOpenAccountBalancePwdPay\":0,\"enableUnionPay\":0,\"enableWingPay\":0,"
                + "\"isHasSetAccountBalancePwdPay\":0,\"accountBalanceTips\":\"\",\"businessAppType\":0,\"businessAccountType\":0}");
        // With the submit call answered by an empty object, the test expects the page title to
        // switch to the failure text after paying.
        backend.answer("EasySupport.SubmitNewPayOrderByOrderId", "{}");
        PayActivity pay = payFromTheList();
        TextView title = (TextView) pay.findViewById(R.id.tv_title);
        TextView payButton = (TextView) pay.findViewById(R.id.tv_pay);
        // The pay button's confirm label marks the pay page as loaded.
        BackendRule.await(() -> "确认支付".equals(payButton.getText().toString()));
        assertEquals("100", new JSONObject(backend.server.last("EasySupport.GetWaitPayOrderInfoByOrderId").params).getString("OrderId"));

        // Alipay is selected before the pay button is tapped.
        pay.findViewById(R.id.iv_alipay_select).performClick();
        payButton.performClick();
        BackendRule.await(() -> "支付失败".equals(title.getText().toString()));
    }

    @Test
    public void anOrderTheServerCancelledIsCancelledWithItsId() throws Exception {
        // An answer with Code "006" and a message is expected to close the pay page, show the
        // message as a toast and send a cancel call for the order.
        backend.answer("EasySupport.GetWaitPayOrderInfoByOrderId", "{\"Code\":\"006\",\"Message\":\"订单已取消\",\"Result\":\"\"}");
        backend.answer("EasySupport.SubmitCancleOrder", "{}");
        PayActivity pay = payFromTheList();

        BackendRule.await(() -> pay.isFinishing());
        assertTrue(ShadowToast.showedToast("订单已取消"));
        JSONObject cancel = new JSONObject(backend.server.last("EasySupport.SubmitCancleOrder").params);
        assertEquals("100", cancel.getString("OrderId"));
        // The cancel call carries the order id and the signed-in customer id 7.
        assertEquals(7, cancel.getInt("CustomerId"));
    }
}
