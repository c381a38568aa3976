package app.zalletix.view.pay;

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
public class PaySucceedActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsThePaidOrder() throws Exception {
        BackendRule.signIn("7");
        backend.answer("EasySupport.GetPaySuccessInfo", "{\"orderNo\":\"N1\",\"orderId\":\"100\",\"payment\":20,"
                + "\"pointNum\":\"20\",\"groupEndTime\":\"\",\"serverTime\":\"\"}");
        final PaySucceedActivity activity = Robolectric.buildActivity(PaySucceedActivity.class,
                new Intent(App.getContext(), PaySucceedActivity.class).putExtra("ORDER_PAY_SUCCEED_PARAM_ORDERNO", "N1")).setup().get();
        final TextView title = (TextView) activity.findViewById(R.id.tv_title);

        BackendRule.await(() -> "支付成功".equals(title.getText().toString()));
        assertEquals("订单编号：N1", ((TextView) activity.findViewById(R.id.tv_orderid_pay_succeed)).getText().toString());
        assertEquals("购物积分：20", ((TextView) activity.findViewById(R.id.tv_points_pay_succeed)).getText().toString());
        assertEquals("N1", new JSONObject(backend.server.last("EasySupport.GetPaySuccessInfo").params).optString("OrderNo"));
    }
}
