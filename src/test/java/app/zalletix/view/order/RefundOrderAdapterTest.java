/*
 * Checks how RefundOrderAdapter turns orders into list rows and what each row shows on a return
 * list (page type 8) and a refund list (page type 9). adapter() parses the two orders in ORDERS
 * and adds them. Order T1 gives header 0, its two goods at 1 and 2, and footer 3. T2 has no goods,
 * so it gives header 4 and footer 5, for six rows in all.
 */
package app.zalletix.view.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.core.App;
import app.zalletix.model.javabean.order.OrderBean;

import com.u1city.module.common.JsonParser;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RefundOrderAdapterTest {

    /**
     * T1 carries both return fields (returnGoodsStatus 1, backMoney 12.5) and refund fields
     * (refundStatus 2, refundMoney 30), so both page types can read the same data; T2 has an empty
     * itemList.
     */
    private static final String ORDERS = "[{\"tid\":\"T1\",\"tmallShopName\":\"海港店\",\"returnGoodsStatus\":\"1\",\"refundStatus\":\"2\","
            + "\"backMoney\":\"12.5\",\"refundMoney\":\"30\",\"itemList\":[{\"title\":\"白茶\",\"productPrice\":\"12.5\",\"num\":\"3\",\"returnNum\":\"1\"},"
            + "{\"title\":\"红茶\",\"productPrice\":\"8\",\"num\":\"2\",\"returnNum\":\"0\"}]},"
            + "{\"tid\":\"T2\",\"tmallShopName\":\"山城店\",\"returnGoodsStatus\":\"0\",\"refundStatus\":\"0\",\"itemList\":[]}]";

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private RefundOrderAdapter adapter(int pageType) {
        RefundOrderAdapter adapter = new RefundOrderAdapter(App.getContext(), null, pageType);
        List<OrderBean> orders = new JsonParser<OrderBean>().parseList(ORDERS, OrderBean.class);
        adapter.addData(orders);
        return adapter;
    }

    @Test
    public void eachOrderIsAHeaderItsGoodsAndAFooterWithTheReturnsStatusCountAndAmount() {
        // Page type 8 is the return list.
        RefundOrderAdapter adapter = adapter(8);
        FrameLayout parent = new FrameLayout(App.getContext());

        assertEquals(6, adapter.getCount());
        View header = adapter.getView(0, null, parent);
        assertEquals("海港店", text(header, R.id.item_order_bill_store_tv));
        assertEquals("待寄回", text(header, R.id.item_order_bill_status_tv));
        View goods = adapter.getView(1, null, parent);
        assertEquals("白茶", text(goods, R.id.item_order_goods_description_tv));
        // The price is shown with two decimals; on this page the count comes from returnNum (1),
        // while the refund page shows num (3).
        assertEquals("¥12.50", text(goods, R.id.item_order_goods_price_tv));
        assertEquals("x1", text(goods, R.id.item_order_goods_num_tv));
        // backMoney is shown as given, 12.5, without padding to two decimals.
        assertEquals("退款金额：¥12.5", text(adapter.getView(3, null, parent), R.id.item_order_bill_price_return_tv));
        assertEquals("山城店", text(adapter.getView(4, null, parent), R.id.item_order_bill_store_tv));
        // The footer row of T2 is tagged with the same OrderBean instance the adapter holds.
        assertSame(adapter.getModels().get(1), adapter.getView(5, null, parent).getTag());
    }

    @Test
    public void aRefundListShowsTheRefundStatusTheOrderedCountAndTheRefundAmount() {
        RefundOrderAdapter adapter = adapter(9);
        FrameLayout parent = new FrameLayout(App.getContext());

        assertEquals("退款成功", text(adapter.getView(0, null, parent), R.id.item_order_bill_status_tv));
        assertEquals("x3", text(adapter.getView(1, null, parent), R.id.item_order_goods_num_tv));
        // The refund page shows refundMoney "30" as given, with no decimals.
        assertEquals("退款金额：¥30", text(adapter.getView(3, null, parent), R.id.item_order_bill_price_return_tv));
    }
}
