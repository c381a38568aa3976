/*
 * Tests the rows OrderAdapter builds for two orders parsed from a JSON constant. It covers the
 * status text, the confirm-receipt button's visibility and the action label. It also checks that
 * confirming receipt posts the order id. Each order takes three rows: positions 0 to 2 for T9 and
 * 3 to 5 for T8, with the status in the first row and the buttons in the last.
 */
package app.zalletix.view.order;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.view.customView.ConfirmDialog;

import com.u1city.module.base.BaseActivity;
import com.u1city.module.common.JsonParser;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OrderAdapterTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * T9 has orderStatus "5" and T8 has "3" plus a scanPurchaseCode. The assertions expect T9
     * shown as shipped and T8 as pending write-off with a code to view.
     */
    private static final String ORDERS = "[{\"tid\":\"T9\",\"tmallShopName\":\"海港店\",\"orderStatus\":\"5\",\"payment\":\"20\","
            + "\"itemList\":[{\"title\":\"白茶\"}]},"
            + "{\"tid\":\"T8\",\"tmallShopName\":\"山城店\",\"orderStatus\":\"3\",\"scanPurchaseCode\":\"C1\",\"payment\":\"8\","
            + "\"itemList\":[{\"title\":\"红茶\"}]}]";

    private OrderAdapter adapter;
    private FrameLayout parent;

    @Before
    public void setUp() {
        BackendRule.signIn("7");
        // A bare BaseActivity is enough to host the adapter and its dialogs.
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        adapter = new OrderAdapter(activity);
        adapter.addData(new JsonParser<OrderBean>().parseList(ORDERS, OrderBean.class));
        parent = new FrameLayout(activity);
    }

    /**
     * The view with that id must be a TextView or the cast throws.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aShippedOrderCanBeReceivedAndAPendingOneWithACodeShowsTheCode() {
        assertEquals("已发货", text(adapter.getView(0, null, parent), R.id.item_order_bill_status_tv));
        View shippedFooter = adapter.getView(2, null, parent);
        assertEquals(View.VISIBLE, shippedFooter.findViewById(R.id.order_bill_confirm_receiver_btn).getVisibility());

        assertEquals("待核销", text(adapter.getView(3, null, parent), R.id.item_order_bill_status_tv));
        View pendingFooter = adapter.getView(5, null, parent);
        assertEquals(View.GONE, pendingFooter.findViewById(R.id.order_bill_confirm_receiver_btn).getVisibility());
        assertEquals("查看核销码", text(pendingFooter, R.id.item_order_bill_action_btn));
    }

    @Test
    public void confirmingReceiptSendsTheOrder() throws Exception {
        // Tapping confirm-receipt shows a ConfirmDialog, and its right button is the one that
        // confirms.
        adapter.getView(2, null, parent).findViewById(R.id.order_bill_confirm_receiver_btn).performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).getRightButton().performClick();

        // The request is sent after the dialog closes, so the test polls the recorded calls until
        // it arrives.
        BackendRule.await(() -> backend.server.last("EasySupport.SubmitOrderConfirmReceipt") != null);
        assertEquals("T9", new JSONObject(backend.server.last("EasySupport.SubmitOrderConfirmReceipt").params).getString("OrderId"));
    }
}
