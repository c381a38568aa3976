/*
 * Runs the seckill list screen under Robolectric against answers scripted on BackendRule, and
 * checks what one item row shows and what the screen sends. open answers the slot list with one
 * slot (id 7) and the item list with one item (id 5). The shared start time given to open decides
 * whether that slot is running or still to come. open then starts the activity with store 12 and
 * channel 3 and waits for a data row, which row builds. Each test reads that row's labels and the
 * params the backend last received.
 */
package app.zalletix.view.seckill;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;

import com.u1city.module.pulltorefresh.PullToRefreshListView;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SeckillListActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();


    private ListView open(String startTime) throws Exception {
        // The slot ends in 2099, so a start time in 2020 makes the slot running and one in 2098
        // makes it still to come.
        backend.answer("EasySupport.GetSeckillList", "[{\"easyPromotionId\":7,\"startTime\":\"" + startTime
                + "\",\"endTime\":\"2099-01-01 10:00:00\"}]");
        backend.answer("EasySupport.GetSeckillItemList", "{\"itemList\":[{\"localItemId\":5,\"title\":\"Pear\","
                + "\"price\":\"3.00\",\"memberPrice\":\"2.00\",\"isRemind\":0}],\"startTime\":\"" + startTime
                + "\",\"endTime\":\"2099-01-01 10:00:00\"}");
        Intent intent = new Intent();
        intent.putExtra("storeId", "12");
        intent.putExtra("easyChannelId", "3");
        SeckillListActivity activity = Robolectric.buildActivity(SeckillListActivity.class, intent).setup().get();
        final ListView list = ((PullToRefreshListView) activity.findViewById(R.id.pull_to_refresh_adapter_view)).getRefreshableView();
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                // Header and footer views are subtracted so the wait ends only once at least one
                // item row exists, not when the adapter holds header or footer views alone.
                return list.getAdapter() != null && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() > 0;
            }
        });
        return list;
    }

    private static View row(ListView list) {
        // Position getHeaderViewsCount() is the first item row; a null convertView makes the
        // adapter build a new view from its current data.
        return list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
    }

    @Test
    public void theItemsOfTheRunningSlotAreListed() throws Exception {
        ListView list = open("2020-01-01 10:00:00");

        View row = row(list);
        assertEquals("Pear", ((TextView) row.findViewById(R.id.txt_item_seckill_data_name)).getText().toString());
        // The member price 2.00 is shown, not the price 3.00.
        assertEquals("¥  2.00", ((TextView) row.findViewById(R.id.txt_item_seckill_data_price)).getText().toString());
        assertEquals("立即抢购", ((TextView) row.findViewById(R.id.txt_item_seckill_data_buy)).getText().toString());
        JSONObject params = new JSONObject(backend.server.last("EasySupport.GetSeckillItemList").params);
        // PromotionId comes from the slot's easyPromotionId 7, and EasyChannelId from the intent
        // extra "3".
        assertEquals(7, params.getInt("PromotionId"));
        assertEquals("3", params.getString("EasyChannelId"));
    }

    @Test
    public void aReminderForAComingItemNamesItsSlotAndItem() throws Exception {
        // Signing in as 9 supplies the AgentId checked below.
        BackendRule.signIn("9");
        backend.answer("EasySupport.GetSeckillTakePushMsg", "{}");
        final ListView list = open("2098-01-01 10:00:00");

        TextView buy = (TextView) row(list).findViewById(R.id.txt_item_seckill_data_buy);
        assertEquals("提醒我", buy.getText().toString());
        buy.performClick();
        // Each poll builds the row anew from the adapter, so the check reads the adapter's current
        // data rather than the view that was clicked.
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return "取消提醒".equals(((TextView) row(list).findViewById(R.id.txt_item_seckill_data_buy)).getText().toString());
            }
        });
        JSONObject params = new JSONObject(backend.server.last("EasySupport.GetSeckillTakePushMsg").params);
        // StoreId comes from the intent extra, AgentId from the sign-in, PromotionId from the
        // slot, and BusinessId and BusinessName from the item's localItemId and title.
        assertEquals("12", params.getString("StoreId"));
        assertEquals(9, params.getInt("AgentId"));
        assertEquals(7, params.getInt("PromotionId"));
        assertEquals(5, params.getInt("BusinessId"));
        assertEquals("Pear", params.getString("BusinessName"));
    }
}
