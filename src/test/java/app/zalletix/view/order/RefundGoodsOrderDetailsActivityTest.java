package app.zalletix.view.order;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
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

@RunWith(RobolectricTestRunner.class)
public class RefundGoodsOrderDetailsActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aCancelledReturnShowsItsStateAndReason() throws Exception {
        BackendRule.signIn("7");
        backend.answer("EasySupport.GetReturnGoodsInfoByGoodsId", "{\"orderList\":[{\"tid\":\"T1\",\"returnGoodsStatus\":\"3\","
                + "\"refundRejectReason\":\"买家取消退货\",\"backReason\":\"质量问题\",\"itemList\":[{\"title\":\"白茶\"}]}]}");
        final RefundGoodsOrderDetailsActivity activity = Robolectric.buildActivity(RefundGoodsOrderDetailsActivity.class,
                new Intent(App.getContext(), RefundGoodsOrderDetailsActivity.class).putExtra("return_goods_id", "3")).setup().get();
        final TextView status = (TextView) activity.findViewById(R.id.activity_refund_goods_detail_status_tv);

        BackendRule.await(() -> "已取消".equals(status.getText().toString()));
        assertEquals("取消原因：买家取消退货",
                ((TextView) activity.findViewById(R.id.activity_refund_goods_detail_back_remark_tv)).getText().toString());
        assertEquals("3", new JSONObject(backend.server.last("EasySupport.GetReturnGoodsInfoByGoodsId").params).getString("GoodsId"));
    }
}
