/*
 * Checks the goods-selection step of a return. With nothing chosen, moving on is blocked with a
 * toast. After select-all, only goods that still have units left to return are passed to
 * RefundOrderApplyActivity, together with the order's other fields.
 */
package app.zalletix.view.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.zalletix.R;
import app.zalletix.core.App;
import app.zalletix.model.javabean.order.OrderBean;

import com.u1city.module.common.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RefundGoodsSelectionActivityTest {

    @Test
    public void onlyChosenGoodsLeftToReturnGoOnToTheApplication() {
        // 白茶 has 3 bought and 1 already returned, so 2 are left; 红茶 has 1 bought and 1 returned,
        // so none are left. Only 白茶 is therefore expected in the passed order.
        OrderBean order = new JsonParser<OrderBean>().fromJson("{\"tid\":\"T5\",\"payment\":\"30\",\"accountAmount\":\"4\","
                + "\"itemList\":[{\"title\":\"白茶\",\"num\":\"3\",\"returnNum\":\"1\"},{\"title\":\"红茶\",\"num\":\"1\",\"returnNum\":\"1\"}]}",
                OrderBean.class);
        RefundGoodsSelectionActivity activity = Robolectric.buildActivity(RefundGoodsSelectionActivity.class,
                new Intent(App.getContext(), RefundGoodsSelectionActivity.class).putExtra("model_order", order)).setup().get();

        activity.findViewById(R.id.select_return_nextStep_btn).performClick();
        assertEquals("请选择退货商品~", ShadowToast.getTextOfLatestToast());
        // No activity may start while nothing is selected.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Select-all is clicked first; next then goes through.
        activity.findViewById(R.id.select_all_cb).performClick();
        activity.findViewById(R.id.select_return_nextStep_btn).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RefundOrderApplyActivity.class.getName(), next.getComponent().getClassName());
        OrderBean applied = (OrderBean) next.getSerializableExtra("model_order");
        assertEquals("T5", applied.getTid());
        assertEquals(1, applied.getItemList().length);
        assertEquals("白茶", applied.getItemList()[0].getTitle());
        // accountAmount "4" from the JSON is compared through string concatenation, so the
        // expected printed form is "4.0".
        assertEquals("4.0", applied.getAccountAmount() + "");
    }
}
