/*
 * Shows the bargain list fragment for status 1 with one unpaid row, and checks that the row's pay
 * button opens the pay page with an order built from that row. The 1 passed to getInstance is also
 * the Status the list request sends.
 */
package app.zalletix.view.bargaining;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;
import app.zalletix.model.javabean.order.OrderBean;
import app.zalletix.view.pay.PayActivity;

import com.u1city.module.base.BaseActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BargainingFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void anUnpaidBargainOpensThePayPageAtItsCurrentPrice() throws Exception {
        BackendRule.signIn("7");
        backend.answer("EasySupport.GetBargainItemListByAgentID", "{\"Code\":\"000\",\"Total\":1,\"Result\":{\"rows\":[{\"title\":\"茶壶\","
                + "\"price\":\"99\",\"currentPrice\":\"60\",\"tradeStatus\":0,\"orderStatus\":1,\"tradeNo\":\"B1\",\"storeId\":5}]}}");
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, BargainingFragment.getInstance(1)).commitNow();
        // The list sits inside the pull-to-refresh view, and its rows start after the header
        // views.
        final ListView list = (ListView) activity.findViewById(R.id.pull_to_refresh_adapter_view).findViewById(android.R.id.list);

        BackendRule.await(() -> list.getAdapter() != null && !list.getAdapter().isEmpty());
        // getView with no recycled view builds the first real row straight from the adapter.
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("当前价格 ¥ 60", ((TextView) row.findViewById(R.id.txt_item_bargaining_priceTag)).getText().toString());
        row.findViewById(R.id.txt_item_bargaining_pay).performClick();

        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        OrderBean order = (OrderBean) pay.getSerializableExtra("model_order");
        // tid comes from the row's tradeNo and payment from its currentPrice.
        assertEquals("B1", order.getTid());
        assertEquals("60", order.getPayment());
        assertEquals("1", new JSONObject(backend.server.last("EasySupport.GetBargainItemListByAgentID").params).getString("Status"));
    }
}
