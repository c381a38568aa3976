/*
 * Tests OrderLogisticsDetailActivity, opened with an order_id extra. A successful express reply
 * fills in the courier, the tracking number and a list of steps, with row 0 being the first entry
 * in the reply. When no answer is registered, the page's empty view shows and the content layout
 * is gone. An empty step list instead shows the list's own empty view while the header labels
 * stay. Polling uses anonymous Callables with BackendRule.await.
 */
package app.zalletix.view.order;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderLogisticsDetailActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * The order id is the only extra the page is given.
     */
    private OrderLogisticsDetailActivity open(String orderId) {
        Intent intent = new Intent().putExtra("order_id", orderId);
        return Robolectric.buildActivity(OrderLogisticsDetailActivity.class, intent).setup().get();
    }

    @Test
    public void anOrdersShippingStepsAreShownWithItsCourierAndNumber() throws Exception {
        // Two steps are answered, so the list is ready once its adapter counts 2.
        backend.answer("EasySupport.GetExpressInfoList", "{\"expressCompany\":\"顺丰速运\",\"expressNo\":\"SF1002\","
                + "\"expressList\":[{\"expressInfo\":\"已签收\",\"expressTime\":\"2026-12-02 10:00\"},"
                + "{\"expressInfo\":\"已揽件\",\"expressTime\":\"2026-12-01 09:00\"}]}");
        final OrderLogisticsDetailActivity activity = open("T9001");
        final ListView steps = (ListView) activity.findViewById(R.id.activity_logistics_lv);
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return steps.getAdapter().getCount() == 2;
            }
        });

        assertEquals("快递公司：顺丰速运", ((TextView) activity.findViewById(R.id.activity_logistics_source_tv)).getText().toString());
        assertEquals("快递单号：SF1002", ((TextView) activity.findViewById(R.id.activity_logistics_num_tv)).getText().toString());
        View first = steps.getAdapter().getView(0, null, steps);
        assertEquals("已签收", ((TextView) first.findViewById(R.id.layout_logistics_item_des_tv)).getText().toString());
        assertEquals("2026-12-02 10:00", ((TextView) first.findViewById(R.id.layout_logistics_item_time_tv)).getText().toString());
        // The request must carry the id the page was opened with.
        assertEquals("T9001", new JSONObject(backend.server.last("EasySupport.GetExpressInfoList").params).getString("OrderId"));
    }

    @Test
    public void aFailedReplyShowsThePagesEmptyViewAndNoStepsTheListsEmptyView() throws Exception {
        // No answer is registered for the call here, and the test expects the page-level empty
        // view.
        final OrderLogisticsDetailActivity failed = open("T9002");
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return failed.findViewById(R.id.activity_logistics_empty_view).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(View.GONE, failed.findViewById(R.id.activity_logistics_ll).getVisibility());

        // A reply with empty fields and no steps should keep the content layout but swap the list
        // for its empty view.
        backend.answer("EasySupport.GetExpressInfoList", "{\"expressCompany\":\"\",\"expressNo\":\"\",\"expressList\":[]}");
        final OrderLogisticsDetailActivity empty = open("T9003");
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return empty.findViewById(R.id.activity_logistics_list_empty_view).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(View.GONE, empty.findViewById(R.id.activity_logistics_lv).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.activity_logistics_empty_view).getVisibility());
        // The number label keeps its prefix even when the number is empty.
        assertEquals("快递单号：", ((TextView) empty.findViewById(R.id.activity_logistics_num_tv)).getText().toString());
    }
}
