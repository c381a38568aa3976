/*
 * Checks the refund express-info screen. It asks GetExpressInfoByOrderId with ids taken from the
 * passed order, fills the return address and express fields, and hides the parts the answer lacks.
 * open() builds an OrderBean with Gson and passes it as "model_order". Each test registers its
 * canned answer before open(), because setup() already starts the request. Each test then waits on
 * a view's visibility as the sign that the answer has been applied.
 */
package app.zalletix.view.order;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;
import app.zalletix.model.javabean.order.OrderBean;

import com.google.gson.Gson;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RefundExpressInfoActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    private RefundExpressInfoActivity open() {
        // Only customerId, tid and goodsId are filled; the first test expects them to be sent as
        // CustomerId, OrderId and ReturnGoodsId.
        OrderBean order = new Gson().fromJson("{\"customerId\":\"42\",\"tid\":\"T77\",\"goodsId\":\"G5\"}", OrderBean.class);
        Intent intent = new Intent().putExtra("model_order", order);
        return Robolectric.buildActivity(RefundExpressInfoActivity.class, intent).setup().get();
    }

    private static String text(RefundExpressInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theReturnAddressAndTheExpressItWasSentWithAreShown() throws Exception {
        backend.answer("EasySupport.GetExpressInfoByOrderId", "{\"receiverName\":\"王丽\",\"receiverMobile\":\"13800000000\","
                + "\"receiverAddress\":\"厦门市思明区一号\",\"receiverRemark\":\"请勿到付\",\"expressName\":\"中通快递\",\"expressNo\":\"ZT3003\"}");
        final RefundExpressInfoActivity activity = open();
        // The express block turning visible marks that the answer has been rendered; reading the
        // texts before this would race the backend reply.
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return activity.findViewById(R.id.activity_express_info_express_main_ll).getVisibility() == View.VISIBLE;
            }
        });

        assertEquals("王丽", text(activity, R.id.activity_express_info_receivers_tv));
        assertEquals("厦门市思明区一号", text(activity, R.id.activity_express_info_receivers_address_tv));
        // Remark, express name and express number carry a label prefix, while receiver name and
        // address are shown as given.
        assertEquals("退货说明：请勿到付", text(activity, R.id.activity_express_info_receivers_receiver_remark_tv));
        assertEquals("退货快递：中通快递", text(activity, R.id.activity_express_info_receivers_express_tv));
        assertEquals("快递单号：ZT3003", text(activity, R.id.activity_express_info_odd_num_tv));
        JSONObject params = new JSONObject(backend.server.last("EasySupport.GetExpressInfoByOrderId").params);
        assertEquals("42", params.getString("CustomerId"));
        assertEquals("T77", params.getString("OrderId"));
        assertEquals("G5", params.getString("ReturnGoodsId"));
    }

    @Test
    public void withoutAddressTheNoticeShowsAndWithoutExpressNumberTheExpressPartStaysHidden() throws Exception {
        // The answer has a receiver name and an express name but no address and no expressNo.
        backend.answer("EasySupport.GetExpressInfoByOrderId", "{\"receiverName\":\"王丽\",\"expressName\":\"中通快递\"}");
        final RefundExpressInfoActivity activity = open();
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                // The notice is the wait signal here because the express block never becomes
                // visible in this case.
                return activity.findViewById(R.id.no_adress_set_notice_tv).getVisibility() == View.VISIBLE;
            }
        });

        assertEquals(View.GONE, activity.findViewById(R.id.receivers_info_rl).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.activity_express_info_receivers_receiver_remark_tv).getVisibility());
        // The express title and block stay hidden because expressNo is missing, even though
        // expressName is present.
        assertEquals(View.GONE, activity.findViewById(R.id.activity_express_info_express_title_rl).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.activity_express_info_express_main_ll).getVisibility());
    }
}
