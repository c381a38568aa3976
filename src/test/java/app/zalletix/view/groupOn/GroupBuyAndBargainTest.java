/*
 * Tests the customer's group-buy list and the bargain marquee. For the list, customer 7 is signed
 * in and one group-list reply is scripted that answers every status request. The test waits for
 * the first fragment's list to turn two groups into five rows, then checks rows, request params
 * and the intents the row buttons start. The marquee test feeds two texts through the factory and
 * reads the children it created.
 */
package app.zalletix.view.groupOn;

import static app.zalletix.view.DialogsTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;
import app.zalletix.view.bargaining.marquee.TextMarqueeFactory;
import app.zalletix.view.order.OrderDetailActivity;

import com.gongwen.marqueen.MarqueeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GroupBuyAndBargainTest {
    @Rule
    public BackendRule backend = new BackendRule();


    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void myGroupBuysAreLoadedPerStatusAndShownAsGroups() throws Exception {
        BackendRule.signIn("7");
        // The same reply answers every status request. Group g1 has one item and g2 has none, and
        // their groupStatus values are "1" and "2".
        backend.answer("EasySupport.GetCustomerGroupList", "{\"Code\":\"000\",\"Message\":\"ok\",\"Total\":1,\"Result\":{\"groupOrderList\":["
                + "{\"groupDetailId\":\"g1\",\"orderId\":\"o1\",\"tmallShopName\":\"春熙路店\",\"groupStautsLabel\":\"待成团\",\"groupStatus\":\"1\","
                + "\"groupDetailStatus\":\"1\",\"groupNum\":\"2\",\"groupPrice\":\"9.90\",\"itemList\":[{\"title\":\"酸奶\",\"num\":\"3\",\"picUrl\":\"\"}]},"
                + "{\"groupDetailId\":\"g2\",\"orderId\":\"o2\",\"tmallShopName\":\"太原店\",\"groupStautsLabel\":\"已成团\",\"groupStatus\":\"2\","
                + "\"groupDetailStatus\":\"1\",\"groupNum\":\"3\",\"groupPrice\":\"5.00\",\"itemList\":[]}]}}");
        GroupOnListActivity screen = Robolectric.buildActivity(GroupOnListActivity.class, new Intent()).setup().get();
        Fragment all = screen.getSupportFragmentManager().getFragments().get(0);
        final ListView list = (ListView) all.getView().findViewById(R.id.lv_groupon);
        // Five rows: g1 gives a shop row, an item row and a button row (0 to 2), and g2 gives a
        // shop row and a button row (3 and 4) because its itemList is empty.
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getCount() == 5;
            }
        });

        List<String> statuses = new ArrayList<>();
        // The first two recorded requests come from two status tabs. Their order is not fixed, so
        // containsAll only requires that both "0" and "1" were asked for.
        for (int i = 0; i < 2; i++) {
            JSONObject params = new JSONObject(backend.server.requests().get(i).params);
            statuses.add(params.getString("GroupStatus"));
            assertEquals("7", params.getString("CustomerId"));
            assertEquals("1", params.getString("PageIndex"));
        }
        assertTrue(statuses.containsAll(Arrays.asList("0", "1")));

        ListAdapter rows = list.getAdapter();
        assertEquals("春熙路店", text(rows.getView(0, null, list), R.id.tv_shop_name));
        View goods = rows.getView(1, null, list);
        assertEquals("酸奶", text(goods, R.id.tv_goods_msg));
        // Built from groupNum "2" and groupPrice "9.90".
        assertEquals("2人成团价：¥9.90", text(goods, R.id.tv_sku));
        assertEquals("×3", text(goods, R.id.tv_num));
        // Inviting friends is offered only while the group still waits for members.
        View waiting = rows.getView(2, null, list);
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.tv_invite_friend).getVisibility());
        assertEquals("太原店", text(rows.getView(3, null, list), R.id.tv_shop_name));
        // Both groups have groupDetailStatus "1", so groupStatus sets them apart: "1" shows the
        // invite button and "2" hides it.
        assertEquals(View.GONE, rows.getView(4, null, list).findViewById(R.id.tv_invite_friend).getVisibility());

        // click is the helper from DialogsTest.
        click(waiting.findViewById(R.id.tv_invite_friend));
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(GroupOnDetailActivity.class.getName(), detail.getComponent().getClassName());
        // groupDetailId travels as groupOnItemId, together with the invitation flag.
        assertEquals("g1", detail.getStringExtra("groupOnItemId"));
        assertTrue(detail.getBooleanExtra("isInvitation", false));
        click(waiting.findViewById(R.id.tv_order));
        Intent order = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        // The group's orderId travels as order_id.
        assertEquals("o1", order.getStringExtra("order_id"));
    }

    @Test
    public void bargainMarqueeShowsEachTextInTurn() {
        // A plain Activity is enough as the context for the marquee.
        MarqueeView marquee = new MarqueeView(Robolectric.buildActivity(android.app.Activity.class).setup().get());
        TextMarqueeFactory<String> factory = new TextMarqueeFactory<>(marquee.getContext());
        marquee.setMarqueeFactory(factory);
        // Once the factory is attached, setData gives the marquee one TextView child per string,
        // in list order.
        factory.setData(Arrays.asList("张**砍掉了3元", "李**砍价成功"));
        assertEquals(2, marquee.getChildCount());
        assertEquals("李**砍价成功", ((TextView) marquee.getChildAt(1)).getText().toString());
    }
}
