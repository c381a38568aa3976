/*
 * Robolectric tests of the page that lists the stores where a coupon can be used. Each test
 * registers a GetCouponApplyStoreList reply with BackendRule, opens CouponStoreActivity with the
 * extras a coupon list passes, and waits for the load before checking the request, the rows or the
 * navigation. The setup fixes a known location, so the request carries fixed coordinates. The row
 * helpers skip the list's header views, so positions count only data rows.
 */
package app.zalletix.view.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;
import app.zalletix.core.App;
import app.zalletix.utils.AppPrefs;
import app.zalletix.view.dailog.OpenStoreDailog;
import app.zalletix.view.productList.CouponToGoodsListActivity;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CouponStoreActivityTest {
    /**
     * Two stores with distances 850 and 2350. The second becomes "2.35公里" on screen. The Total of
     * 2 matches the exact row count that the tests wait for.
     */
    private static final String STORES = "{\"Code\":\"000\",\"Message\":\"\",\"Total\":2,\"Result\":{\"list\":["
            + "{\"storeId\":31,\"storeName\":\"Harbour\",\"address\":\"1 Quay\",\"distance\":850},"
            + "{\"storeId\":32,\"storeName\":\"Hill\",\"address\":\"9 Top\",\"distance\":2350}]}}";

    /**
     * Per-test backend: answer registers the body returned for a method name, and server records
     * each request, which last reads back.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void aFixIsAtHand() throws Exception {
        // Permission is granted before the fix is simulated, so the location provider can deliver
        // it to the page.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.1);
        fix.setLongitude(113.2);
        fix.setTime(1);
        shadowOf(manager).simulateLocation(fix);
        // The same coordinates go onto the App context, so the expected Longitude "113.2" and
        // Latitude "23.1" hold whichever source the page reads.
        App.getContext().customerLng = 113.2;
        App.getContext().customerLat = 23.1;
    }


    /** The open-store dialog among those shown (a store reload may show a progress dialog over it). */
    private static Dialog openStoreDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // getShownDialogs keeps every dialog ever shown, so isShowing filters out those
            // already dismissed; null means no open-store dialog is up.
            if (dialog instanceof OpenStoreDailog && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    /** Opens the page as the current coupon list does for a coupon used in stores. */
    private CouponStoreActivity open(String useRangeTips) {
        Intent intent = new Intent(App.getContext(), CouponStoreActivity.class);
        intent.putExtra("easyChannleId", "");
        // couponId "R-77" comes back later as the request's CouponId and as the goods page's
        // recordId.
        intent.putExtra("comeDoor", "ids");
        intent.putExtra("useRangeTips", useRangeTips);
        intent.putExtra("couponId", "R-77");
        // setup() runs the lifecycle through resume, so the store load has started when this
        // returns.
        return Robolectric.buildActivity(CouponStoreActivity.class, intent).setup().get();
    }

    /**
     * Polls until the adapter exists and its data rows equal count exactly. Data rows are adapter
     * items minus header and footer views, so two stores under one refresh header make an adapter
     * count of 3.
     */
    private static ListView awaitRows(CouponStoreActivity activity, final int count) throws Exception {
        final ListView list = activity.getPullToRefreshAdapterViewBase().getRefreshableView();
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null
                        && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == count;
            }
        });
        return list;
    }

    private static View row(ListView list, int position) {
        // Shifts by the header count, so row(list, 1) is the second store, "Hill".
        return list.getAdapter().getView(list.getHeaderViewsCount() + position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theStoresACouponIsValidInAreListedWithTheirDistance() throws Exception {
        backend.answer("EasySupport.GetCouponApplyStoreList", STORES);
        CouponStoreActivity activity = open("所有商品");
        ListView list = awaitRows(activity, 2);

        // The first load asks for page 1 with the coupon id and the fixed coordinates.
        JSONObject params = new JSONObject(backend.server.last("EasySupport.GetCouponApplyStoreList").params);
        assertEquals("R-77", params.getString("CouponId"));
        assertEquals("113.2", params.getString("Longitude"));
        assertEquals("23.1", params.getString("Latitude"));
        assertEquals(1, params.getInt("page"));
        assertEquals("优惠门店", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, activity.getPullToRefreshAdapterViewBase().getVisibility());
        View second = row(list, 1);
        assertEquals("Hill", text(second, R.id.tv_subbranch_name));
        assertEquals("9 Top", text(second, R.id.tv_subbranch_address));
        // 2350 appears as 2.35 followed by the kilometre unit.
        assertEquals("2.35公里", text(second, R.id.tv_subbranch_distance));
    }

    @Test
    public void aStoreOfAnAllGoodsCouponBecomesCurrentOtherwiseTheCouponsGoodsThereOpen() throws Exception {
        backend.answer("EasySupport.GetCouponApplyStoreList", STORES);
        CouponStoreActivity activity = open("所有商品");
        // With the all-goods range, tapping "Hill" makes store 32 current and shows the open-store
        // dialog.
        row(awaitRows(activity, 2), 1).performClick();
        assertNotNull(openStoreDialog());
        assertEquals(32, AppPrefs.getCurrentStoreId(App.getContext()));

        // A second page in the same test reuses the registered reply. With the limited range,
        // tapping "Harbour" starts the goods list instead, with storeId given as the string "31".
        CouponStoreActivity limited = open("指定商品");
        row(awaitRows(limited, 2), 0).performClick();
        Intent goods = shadowOf(limited).getNextStartedActivity();
        assertEquals(CouponToGoodsListActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("R-77", goods.getStringExtra("recordId"));
        assertEquals("31", goods.getStringExtra("storeId"));
    }

    @Test
    public void withNoStoresTheEmptyTextSaysSo() throws Exception {
        backend.answer("EasySupport.GetCouponApplyStoreList", "{\"Code\":\"000\",\"Message\":\"\",\"Total\":0,\"Result\":{\"list\":[]}}");
        final CouponStoreActivity activity = open("所有商品");
        final TextView empty = (TextView) activity.findViewById(R.id.tv_textcontent);
        // Waits for both a recorded request and the no-stores message, so the assertions run only
        // after the empty reply has been handled.
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return backend.server.last("EasySupport.GetCouponApplyStoreList") != null
                        && "未搜索到券的适用门店信息！".equals(empty.getText().toString());
            }
        });
        // With no rows, the list is hidden and the empty message takes its place.
        assertEquals(View.GONE, activity.getPullToRefreshAdapterViewBase().getVisibility());
        assertTrue(empty.isShown());
    }
}
