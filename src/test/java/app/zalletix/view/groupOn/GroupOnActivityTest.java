/*
 * Opens the group-buy activity for store 12 in channel 4. It checks that the grid shows an
 * activity with its first item's title and the group price, and that the request carries the store
 * and the channel.
 */
package app.zalletix.view.groupOn;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;

import com.u1city.module.pulltorefresh.PullToRefreshGridView;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GroupOnActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void theStoresGroupBuysAreListedWithTheirFirstItem() throws Exception {
        // One activity with a numeric groupPrice 9.9, a string groupNum and one item whose own
        // price is 12.
        backend.answer("EasySupport.GetAllGroupActivityList", "{\"Code\":\"000\",\"Total\":1,\"Result\":{\"storeId\":\"12\","
                + "\"groupActivityList\":[{\"groupPrice\":9.9,\"groupNum\":\"3\",\"storeName\":\"East\",\"distance\":\"\","
                + "\"itemList\":[{\"localItemId\":\"501\",\"title\":\"Tea cup\",\"price\":12,\"itemStatus\":1}]}]}}");
        Intent intent = new Intent();
        // The three extras are strings; store and channel come back as the StoreId and
        // EasyChannelId params.
        intent.putExtra("storeId", "12");
        intent.putExtra("linkId", "0");
        intent.putExtra("easyChannelId", "4");
        GroupOnActivity activity = Robolectric.buildActivity(GroupOnActivity.class, intent).setup().get();
        final GridView grid = ((PullToRefreshGridView) activity.findViewById(R.id.pull_to_refresh_adapter_view)).getRefreshableView();
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                // Waits for any rows at all, not an exact count; only row 0 is read.
                return grid.getAdapter() != null && grid.getAdapter().getCount() > 0;
            }
        });

        View row = grid.getAdapter().getView(0, null, grid);
        assertEquals("Tea cup", ((TextView) row.findViewById(R.id.groupon_goods_title)).getText().toString());
        // The group price, not the item price 12, is shown with two decimals: 9.9 becomes "¥9.90".
        assertEquals("¥9.90", ((TextView) row.findViewById(R.id.groupon_price_tv)).getText().toString());
        // groupNum "3" followed by a suffix.
        assertEquals("3人团", ((TextView) row.findViewById(R.id.groupon_peopleNum_tv)).getText().toString());
        assertEquals("East", ((TextView) row.findViewById(R.id.txt_storeName)).getText().toString());
        JSONObject params = new JSONObject(backend.server.last("EasySupport.GetAllGroupActivityList").params);
        assertEquals("12", params.getString("StoreId"));
        assertEquals("4", params.getString("EasyChannelId"));
    }
}
