/*
 * Covers the screens that list stores: the discovery tab FoundFragment, the search screen
 * FoundSearchActivity and MoreSubbranchActivity. Before each test, customer 9 is signed in. Each
 * test scripts backend replies, waits until a pull-to-refresh list holds the expected number of
 * data rows, and then reads rows and request params. The search test follows the intent it started
 * by building MoreSubbranchActivity from that very intent.
 */
package app.zalletix.view.found;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;

import com.u1city.androidframe.customView.ClearEditText;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.pulltorefresh.PullToRefreshListView;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoreListsTest {
    /**
     * A paged reply in the Code, Message, Total, Result envelope with two stores, shared by the
     * location and related-shop calls.
     */
    private static final String STORES = "{\"Code\":\"000\",\"Message\":\"\",\"Total\":2,\"Result\":{\"list\":["
            + "{\"storeName\":\"Harbour\",\"address\":\"1 Quay\"},{\"storeName\":\"Hill\",\"address\":\"9 Top\"}]}}";

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Runs before each test, so requests carry CustomerId 9, as checked in the first test.
     */
    @Before
    public void signIn() {
        BackendRule.signIn("9");
    }


    /**
     * A ListView with headers or footers returns a wrapping adapter whose count includes them, so
     * they are subtracted: one header plus two stores gives 3 - 1 - 0 = 2 data rows.
     */
    private static ListView awaitRows(PullToRefreshListView refreshList, final int count) throws Exception {
        final ListView list = refreshList.getRefreshableView();
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null
                        && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == count;
            }
        });
        return list;
    }

    private static String row(ListView list, int position, int id) {
        // Shifts position past the header views so that 0 is the first data row.
        View row = list.getAdapter().getView(list.getHeaderViewsCount() + position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Holds the discovery tab in a plain screen. */
    private static FoundFragment host() {
        // Same hosting as in the discovery fragment tests: a container with a generated id, and
        // commitNow so the view exists on return.
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        FrameLayout content = new FrameLayout(activity);
        content.setId(View.generateViewId());
        activity.setContentView(content);
        FoundFragment fragment = new FoundFragment();
        activity.getSupportFragmentManager().beginTransaction().add(content.getId(), fragment).commitNow();
        return fragment;
    }

    @Test
    public void withNoOwnOrRecommendedStoresTheNearbyStoresAreListed() throws Exception {
        // All three lists are empty, so the fragment falls back to the nearby list, which the
        // location call fills with two stores.
        backend.answer("EasySupport.GetNewCustomerFound", "{\"storeList\":[],\"myAddStoreList\":[],\"myFavorStoreList\":[]}");
        backend.answer("EasySupport.GetStoreListByLocation", STORES);
        FoundFragment fragment = host();
        ListView list = awaitRows((PullToRefreshListView) fragment.getView().findViewById(R.id.fragment_found_nearby_store_ptr), 2);

        // The nearby block shows and the all-store block stays hidden.
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.fragment_found_nearby_store_ll).getVisibility());
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.fragment_found_all_store_ll).getVisibility());
        assertEquals("Hill", row(list, 1, R.id.tv_subbranch_name));
        // The found request asks for 5 per page, while the location request asks for 10.
        assertEquals(5, new JSONObject(backend.server.last("EasySupport.GetNewCustomerFound").params).getInt("PageSize"));
        JSONObject params = new JSONObject(backend.server.last("EasySupport.GetStoreListByLocation").params);
        assertEquals(9, params.getInt("CustomerId"));
        assertEquals(10, params.getInt("PageSize"));
    }

    @Test
    public void recommendedStoresHaveTheNearestStoreAboveThemWhichOpensTheStoreList() throws Exception {
        // One nearest store and one favourite: the all-store list gets a single data row, Hill,
        // with the nearest store in a header.
        backend.answer("EasySupport.GetNewCustomerFound", "{\"storeList\":[{\"storeName\":\"Harbour\",\"city\":\"Xiamen\"}],"
                + "\"myAddStoreList\":[],\"myFavorStoreList\":[{\"storeName\":\"Hill\",\"address\":\"9 Top\"}]}");
        FoundFragment fragment = host();
        ListView list = awaitRows((PullToRefreshListView) fragment.getView().findViewById(R.id.fragment_found_all_store_ptr), 1);

        // The nearest-store view sits inside a header row, so each header is inflated until one
        // contains that id.
        View nearest = null;
        for (int i = 0; nearest == null && i < list.getHeaderViewsCount(); i++) {
            nearest = list.getAdapter().getView(i, null, list).findViewById(R.id.head_all_store_nearly_rl);
        }
        assertEquals(View.VISIBLE, nearest.getVisibility());
        // Without a located place the nearest store shows its city.
        assertEquals("Xiamen", ((TextView) nearest.findViewById(R.id.head_all_store_nearly_distance_tv)).getText().toString());
        // A click on the nearest store must start MoreSubbranchActivity, which is read back from
        // the shadow's next started intent.
        nearest.performClick();
        assertEquals(MoreSubbranchActivity.class.getName(),
                shadowOf(fragment.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSearchListsTheStoresFoundByTheTypedName() throws Exception {
        backend.answer("EasySupport.GetRelatedShopList", STORES);
        Intent intent = new Intent();
        // The channel id is empty, and the request later carries EasyChannelId "0".
        intent.putExtra("easyChannleId", "");
        intent.putExtra("comeDoor", "ids");
        FoundSearchActivity search = Robolectric.buildActivity(FoundSearchActivity.class, intent).setup().get();
        ClearEditText box = (ClearEditText) search.findViewById(R.id.title_search_cet);
        // A blank query started no activity, so the assertNull below holds.
        box.setText("   ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertNull(shadowOf(search).getNextStartedActivity());
        // The padded name reaches the request as StoreName "Hill".
        box.setText(" Hill ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);

        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(MoreSubbranchActivity.class.getName(), next.getComponent().getClassName());
        // Building the result screen from the started intent carries its extras over.
        MoreSubbranchActivity result = Robolectric.buildActivity(MoreSubbranchActivity.class, next).setup().get();
        ListView list = awaitRows(result.getPullToRefreshAdapterViewBase(), 2);

        // The search path uses this title, unlike the channel path below.
        assertEquals("全部门店", ((TextView) result.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, result.getPullToRefreshAdapterViewBase().getVisibility());
        assertEquals("Harbour", row(list, 0, R.id.tv_subbranch_name));
        JSONObject params = new JSONObject(backend.server.last("EasySupport.GetRelatedShopList").params);
        assertEquals("Hill", params.getString("StoreName"));
        assertEquals("0", params.getString("EasyChannelId"));
    }

    @Test
    public void aChannelLinkListsTheChannelsBranches() throws Exception {
        backend.answer("EasySupport.GetStoreListByLocation", STORES);
        Intent intent = new Intent();
        // With channel "8" and no comeDoor, the screen uses the location call with PageIndex 1 and
        // PageSize 20.
        intent.putExtra("easyChannleId", "8");
        MoreSubbranchActivity activity = Robolectric.buildActivity(MoreSubbranchActivity.class, intent).setup().get();
        ListView list = awaitRows(activity.getPullToRefreshAdapterViewBase(), 2);

        assertEquals("全部分店", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("9 Top", row(list, 1, R.id.tv_subbranch_address));
        JSONObject params = new JSONObject(backend.server.last("EasySupport.GetStoreListByLocation").params);
        assertEquals("8", params.getString("EasyChannelId"));
        assertEquals(1, params.getInt("PageIndex"));
        assertEquals(20, params.getInt("PageSize"));
    }
}
