/*
 * Tests the history coupon fragment on its own, inside the small Host activity. open registers one
 * coupon of a given couponType and starts Host with the int extra couponType 3. It then waits for
 * one data row and keeps the host for navigation checks. The tests cover the row layout and icon
 * for a type, the request parameters, the details toggle, the tap-through to the detail page, and
 * the blank row for a type that has no layout.
 */
package app.zalletix.view.coupon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;
import app.zalletix.core.App;

import com.u1city.module.base.BaseActivity;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewHistoryCouponFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** Holds the history page as the coupon screen's pager does. */
    public static class Host extends BaseActivity {
        /**
         * Created with Host, so the tests reach it as host.fragment.
         */
        final NewHistoryCouponFragment fragment = new NewHistoryCouponFragment();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout frame = new FrameLayout(this);
            // The frame needs an id so the fragment transaction can name it as the container.
            frame.setId(android.R.id.custom);
            setContentView(frame);
            // commitNow creates the fragment's view before setup() returns, so open can read its
            // list at once.
            getSupportFragmentManager().beginTransaction().add(android.R.id.custom, fragment).commitNow();
        }
    }

    /**
     * Set by open and read by the tap test to find the started activity.
     */
    private Host host;

    @Before
    public void signIn() {
        BackendRule.signIn("7");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private ListView open(String couponType) throws Exception {
        // Only the body's couponType varies. The request's CouponType comes from Host's extra, so
        // it stays "3" even for open("2").
        backend.answer("EasySupport.GetCustomerCouponList", "{\"total\":\"1\",\"availableCouponList\":["
                + "{\"couponType\":\"" + couponType + "\",\"couponValue\":\"8\",\"title\":\"Eight off\",\"useCouponTerminalTips\":\"门店\","
                + "\"subTitle\":\"满50可用\",\"status\":\"2\",\"startTime\":\"2026-11-01\",\"endTime\":\"2026-11-30\","
                + "\"couponCode\":\"K-9\",\"channelName\":\"Harbour\",\"useRangeTips\":\"\"}]}");

        host = Robolectric.buildActivity(Host.class,
                new Intent(App.getContext(), Host.class).putExtra("couponType", 3)).setup().get();
        final ListView list = host.fragment.getPullToRefreshAdapterViewBase().getRefreshableView();
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return rows(list) == 1;
            }
        });
        return list;
    }

    @Test
    public void usedAndExpiredCouponsAreListedWithTheirDetails() throws Exception {
        // Type 3 uses the you_coupon_ll layout. Status "2" shows the outdated icon, the title gets
        // the terminal tip in parentheses, and the dates lose their dashes.
        ListView list = open("3");

        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.you_coupon_ll).getVisibility());
        View coupon = row.findViewById(R.id.you_coupon_ll);
        assertEquals("8", text(coupon, R.id.coupon_value_tv));
        assertEquals("Eight off (门店)", text(coupon, R.id.title_tv));
        assertEquals("满50可用", text(coupon, R.id.limit_condition_tv));
        assertEquals("2026.11.01", text(coupon, R.id.startTime));
        assertEquals("2026.11.30", text(coupon, R.id.endTime));
        assertEquals("K-9", text(coupon, R.id.txt_details_code));
        assertEquals(R.drawable.ic_outdate_coupon,
                shadowOf(((ImageView) coupon.findViewById(R.id.coupon_status_iv)).getDrawable()).getCreatedFromResId());
        // Details start collapsed.
        assertEquals(View.GONE, coupon.findViewById(R.id.layout_details).getVisibility());

        JSONObject params = new JSONObject(backend.server.last("EasySupport.GetCustomerCouponList").params);
        assertEquals("1", params.getString("Type"));
        assertEquals("3", params.getString("CouponType"));
        assertEquals("1", params.getString("PageIndex"));
        assertEquals("7", params.getString("CustomerId"));

        // A tap on the details bar opens the coupon's details.
        coupon.findViewById(R.id.layout_details_click).performClick();
        // The row is fetched again because the tap changes the adapter's state, and a fresh view
        // reflects it.
        row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.you_coupon_ll).findViewById(R.id.layout_details).getVisibility());
    }

    @Test
    public void aTappedCouponOpensItsHistoryDetail() throws Exception {
        ListView list = open("3");

        // Row positions count the pull-to-refresh header first, as the list's own numbering does.
        list.performItemClick(null, 1, 0);

        // The detail page gets CouponType as the int 3, the coupon code, and isHistoryCoupon set
        // to true.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(VoucherDetailNewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(3, started.getIntExtra("CouponType", 0));
        assertEquals("K-9", started.getStringExtra("couponCode"));
        assertEquals(true, started.getBooleanExtra("isHistoryCoupon", false));
    }

    @Test
    public void aCouponOfATypeWithoutItsOwnLayoutIsListedBlank() throws Exception {
        // Type 2 has no layout of its own, so the row shows none of the five coupon layouts.
        ListView list = open("2");

        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        for (int layout : new int[]{R.id.dai_coupon_ll, R.id.you_coupon_ll, R.id.li_coupon_ll, R.id.fu_coupon_ll, R.id.cash_coupon_ll}) {
            assertEquals(View.GONE, row.findViewById(layout).getVisibility());
        }
    }

    private static int rows(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }
}
