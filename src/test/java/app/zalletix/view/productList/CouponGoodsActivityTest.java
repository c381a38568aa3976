/*
 * Tests the coupon goods page, which lists a brand's goods and sends its request again when a sort
 * button is pressed. open() scripts the goods reply, starts the activity and waits until the list
 * holds a header, two goods and a footer. title() binds a holder off-screen to read the title at
 * one position. sortedBy() clears the recorded requests, presses a button and returns the
 * parameters of the new request. The activity field is set by open(), so sortedBy() only works
 * after open() has run.
 */
package app.zalletix.view.productList;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;
import app.zalletix.core.App;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CouponGoodsActivityTest {
    /**
     * The reply is wrapped in a Code/Message/Total/Result envelope. Its two goods land at adapter
     * positions 1 and 2, behind the header.
     */
    private static final String GOODS = "{\"Code\":\"000\",\"Message\":\"\",\"Total\":2,\"Result\":{\"brandBannerUrl\":\"\",\"brandLogo\":\"\","
            + "\"isFavorBrand\":\"0\",\"totalItemNum\":\"2\",\"brandIntroduce\":\"\",\"brandId\":41,\"brandName\":\"Acme\","
            + "\"isShowShoppingCart\":\"1\",\"itemList\":[{\"title\":\"Soap\",\"memberPrice\":\"3.5\"},{\"title\":\"Towel\",\"memberPrice\":\"9\"}]}}";

    @Rule
    public BackendRule backend = new BackendRule();

    private CouponGoodsActivity activity;

    @Before
    public void signIn() {
        BackendRule.signIn("7");
    }


    /** Opens the page with the brand and store extras it reads and waits for its goods. */
    private RecyclerView open() throws Exception {
        backend.answer("EasySupport.GetBrandItemList", GOODS);
        Intent intent = new Intent(App.getContext(), CouponGoodsActivity.class);
        intent.putExtra("CURRENT_BRAND_ID", 41);
        intent.putExtra("CURRENT_BRAND_STOREID", 3);
        activity = Robolectric.buildActivity(CouponGoodsActivity.class, intent).setup().get();
        final RecyclerView list = ((com.u1city.module.pulltorefresh.PullToRefreshRecyclerView)
                activity.findViewById(R.id.pull_to_refresh_recycler_view)).getRefreshableView();
        // The header, the two goods and the footer.
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                // It also waits for at least one child view, so the list has been laid out before
                // the tests read from it or click it.
                return list.getAdapter().getItemCount() == 4 && list.getChildCount() > 0;
            }
        });
        return list;
    }

    private static String title(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // A fresh holder is created and bound for the position instead of reading a laid-out
        // child, so any position can be read whether or not it is on screen.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(R.id.item_goods_title_tv)).getText().toString();
    }

    private JSONObject sortedBy(int buttonId) throws Exception {
        // Clearing first means last() can only return the request caused by this click, never the
        // one sent when the page opened.
        backend.server.clearRequests();
        activity.findViewById(buttonId).performClick();
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return backend.server.last("EasySupport.GetBrandItemList") != null;
            }
        });
        return new JSONObject(backend.server.last("EasySupport.GetBrandItemList").params);
    }

    @Test
    public void theGoodsAreListedForTheBrandAndStoreItOpensWith() throws Exception {
        RecyclerView list = open();

        assertEquals("优惠券专享", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Soap", title(list, 1));
        assertEquals("Towel", title(list, 2));
        JSONObject params = new JSONObject(backend.server.last("EasySupport.GetBrandItemList").params);
        assertEquals("41", params.getString("BrandId"));
        assertEquals(3, params.getInt("StoreId"));
        assertEquals("7", params.getString("CustomerId"));
        assertEquals(1, params.getInt("PageIndex"));
        // The first load asks for page 1 with OrderType 0.
        assertEquals(0, params.getInt("OrderType"));
    }

    @Test
    public void eachSortButtonAsksWithItsSortAndPriceTogglesItsDirection() throws Exception {
        open();

        // The sales button sends OrderType 1, the like button 2 and the price button 3.
        JSONObject params = sortedBy(R.id.head_search_saling_sort_btn);
        assertEquals(1, params.getInt("OrderType"));
        assertEquals(2, sortedBy(R.id.head_search_like_sort_btn).getInt("OrderType"));
        // The first tap on price sorts by price falling, the next one rising.
        params = sortedBy(R.id.head_search_price_sort_btn);
        assertEquals(3, params.getInt("OrderType"));
        assertEquals(0, params.getInt("OrderTypeIndex"));
        assertEquals(1, sortedBy(R.id.head_search_price_sort_btn).getInt("OrderTypeIndex"));
        // Leaving price sends no direction.
        assertEquals(0, sortedBy(R.id.head_search_ordinary_sort_btn).getInt("OrderTypeIndex"));

        // The category button unlocks the category drawer to open it, and asks for nothing.
        backend.server.clearRequests();
        // Pressing the category button leaves the right drawer unlocked and sends no goods
        // request.
        activity.findViewById(R.id.head_search_category_sort_btn).performClick();
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.activity_brand_prefecture_drawer_layout);
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(activity.findViewById(R.id.activity_brand_prefecture_right_layout)));
        assertEquals(null, backend.server.last("EasySupport.GetBrandItemList"));
    }
}
