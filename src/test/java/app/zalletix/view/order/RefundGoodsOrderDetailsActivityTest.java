/*
 * Checks that cancelling a return from its detail screen updates the status and the reason, and
 * that the goods strip shows each returned good once with a total count. The test signs in, stubs
 * both the detail and the cancel calls, and opens the screen with return_goods_id "3". It waits
 * for the pending status, clicks cancel and then confirm in the dialog that opens, and waits for
 * the cancelled status.
 */
package app.zalletix.view.order;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;
import app.zalletix.core.App;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RefundGoodsOrderDetailsActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aReturnCancelledHereShowsItsStateReasonAndEachGoodOnce() throws Exception {
        // Signing in as customer 7 must happen before the screen sends its requests.
        BackendRule.signIn("7");
        backend.answer("EasySupport.GetReturnGoodsInfoByGoodsId", "{\"orderList\":[{\"tid\":\"T1\",\"returnGoodsStatus\":\"0\","
                + "\"backReason\":\"质量问题\",\"itemList\":[{\"title\":\"白茶\",\"returnNum\":1},{\"title\":\"红茶\",\"returnNum\":2}]}]}");
        // The cancel call answers with an empty object, which the test expects the screen to treat
        // as a successful cancel.
        backend.answer("EasySupport.submitNewApplyReturnGoods", "{}");
        final RefundGoodsOrderDetailsActivity activity = Robolectric.buildActivity(RefundGoodsOrderDetailsActivity.class,
                new Intent(App.getContext(), RefundGoodsOrderDetailsActivity.class).putExtra("return_goods_id", "3")).setup().get();
        final TextView status = (TextView) activity.findViewById(R.id.activity_refund_goods_detail_status_tv);
        BackendRule.await(() -> "待审核".equals(status.getText().toString()));

        activity.findViewById(R.id.activity_refund_goods_detail_cancel_tv).performClick();
        // The confirm button belongs to the dialog opened by the cancel click, and getLatestDialog
        // returns that dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_tv).performClick();

        BackendRule.await(() -> "已取消".equals(status.getText().toString()));
        assertEquals("取消原因：买家取消退货",
                ((TextView) activity.findViewById(R.id.activity_refund_goods_detail_back_remark_tv)).getText().toString());
        ViewGroup overview = (ViewGroup) activity.findViewById(R.id.ll_goods_overview_container);
        // Two thumbnails, the spacer and "共3件商品".
        assertEquals(4, overview.getChildCount());
        // 3 is the sum of returnNum over the items (1 + 2), not the number of items.
        assertEquals("共3件商品", ((TextView) overview.getChildAt(3)).getText().toString());
        // The return_goods_id extra is expected to be sent as GoodsId.
        assertEquals("3", new JSONObject(backend.server.last("EasySupport.GetReturnGoodsInfoByGoodsId").params).getString("GoodsId"));
    }
}
