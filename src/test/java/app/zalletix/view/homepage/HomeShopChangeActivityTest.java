/*
 * Robolectric tests of HomeShopChangeActivity, the page that lists stores to switch to. Setup
 * saves current store 5 and channel 9 in AppPrefs, empties the recent-visit table and inserts two
 * rows, and answers GetStoreListByStoreId with two stores. open() starts the page with those prefs
 * as string extras, waits for the list's adapter, then lays the list out at 1080 by 1920 so its
 * rows get view holders. Row 1 holds the merchant's stores and row 3 the recent ones, each as a
 * TagFlowLayout whose children the tests read and click before checking AppPrefs and the table.
 */
package app.zalletix.view.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;
import app.zalletix.core.App;
import app.zalletix.utils.AppPrefs;
import app.zalletix.view.dailog.OpenStoreDailog;
import app.zalletix.view.homepage.bean.RecentvisitBean;
import app.zalletix.view.homepage.bean.RecentvisitBeanDao;

import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeShopChangeActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * DAO for the recent-visit table, read after clicks to see what is kept.
     */
    private RecentvisitBeanDao recent;

    @Before
    public void keepTwoRecentStores() throws Exception {
        // Store 5 is what the page must send as StoreId, and the first test checks for "5".
        AppPrefs.setCurrentStoreId(App.getContext(), 5);
        AppPrefs.setCurrentEasyChannelId(App.getContext(), 9);
        recent = App.mDaoSession.getRecentvisitBeanDao();
        // Emptied first so that the table holds only the two visits inserted below.
        recent.deleteAll();
        // A null id lets the table assign one. Store ids 21 and 22 are what a click on these tags
        // makes current, e.g. a click on Old Town sets 21.
        recent.insert(new RecentvisitBean(null, 21, "Old Town"));
        recent.insert(new RecentvisitBean(null, 22, "Riverside"));
        backend.answer("EasySupport.GetStoreListByStoreId",
                "{\"list\":[{\"storeId\":11,\"storeName\":\"East Gate\"},{\"storeId\":12,\"storeName\":\"West Gate\"}]}");
    }


    /** The open-store dialog among those shown (a store reload may show a progress dialog over it). */
    private static Dialog openStoreDialog() {
        // Looks through every shown dialog rather than only the latest, because another dialog can
        // sit on top. Returns null when none is both an OpenStoreDailog and still showing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof OpenStoreDailog && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    /** Opens the page as the home header does and returns its list once the stores have come. */
    private RecyclerView open() throws Exception {
        // The int prefs are turned into strings by appending "", giving "5" and "9".
        Intent intent = new Intent(App.getContext(), HomeShopChangeActivity.class)
                .putExtra("storeId", AppPrefs.getCurrentStoreId(App.getContext()) + "")
                .putExtra("easyChannelId", AppPrefs.getCurrentEasyChannelId(App.getContext()) + "");
        HomeShopChangeActivity activity = Robolectric.buildActivity(HomeShopChangeActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.shop_change_recycler);
        // A non-null adapter is taken as the sign that the store reply has been handled.
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null;
            }
        });
        // Without a measure and layout pass the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition would return null in tags().
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static TagFlowLayout tags(RecyclerView list, int row) {
        // Position counts every row of the list: in these tests 1 is the merchant's stores and 3
        // the recent ones. The row must already be laid out, or the holder is null.
        return (TagFlowLayout) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.flowlayout);
    }

    private static String text(TagFlowLayout tags, int index) {
        return ((TextView) tags.getChildAt(index).findViewById(R.id.tab_text)).getText().toString();
    }

    @Test
    public void theMerchantsStoresAndTheKeptRecentOnesAreListedAndAChosenStoreBecomesCurrent() throws Exception {
        RecyclerView list = open();

        assertEquals("5", new JSONObject(backend.server.last("EasySupport.GetStoreListByStoreId").params).getString("StoreId"));
        TagFlowLayout stores = tags(list, 1);
        assertEquals(2, stores.getChildCount());
        assertEquals("East Gate", text(stores, 0));
        assertEquals("West Gate", text(stores, 1));
        // The recent stores come from what was kept, the last kept first.
        TagFlowLayout recentStores = tags(list, 3);
        assertEquals(2, recentStores.getChildCount());
        assertEquals("Riverside", text(recentStores, 0));
        assertEquals("Old Town", text(recentStores, 1));

        // Clicking West Gate (id 12) shows the open-store dialog and makes 12 the current store
        // right away.
        stores.getChildAt(1).performClick();
        assertNotNull(openStoreDialog());
        assertEquals(12, AppPrefs.getCurrentStoreId(App.getContext()));

        // The dialog is dismissed and pending main-thread work is run before the next click, so
        // the click acts on the page again.
        openStoreDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // This click goes to tab_text inside the tag. Index 1 is Old Town, so store 21 becomes
        // current.
        recentStores.getChildAt(1).findViewById(R.id.tab_text).performClick();
        assertEquals(21, AppPrefs.getCurrentStoreId(App.getContext()));
    }

    @Test
    public void aDeletedRecentStoreIsNoLongerKeptOrShown() throws Exception {
        RecyclerView list = open();
        TagFlowLayout recentStores = tags(list, 3);

        // Deleting the first recent tag, Riverside, updates both the shown tags and the table
        // during the click itself, with no looper idle before the asserts.
        recentStores.getChildAt(0).findViewById(R.id.delete).performClick();

        assertEquals(1, recentStores.getChildCount());
        assertEquals("Old Town", text(recentStores, 0));
        assertEquals(1, recent.count());
        assertEquals("Old Town", recent.loadAll().get(0).getText());
    }
}
