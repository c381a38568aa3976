/*
 * Checks the coupon screen opened with no extras. Its current and history fragments each load
 * GetCustomerCouponList for customer 7, and one registered reply feeds both. The test waits until
 * each list shows one data row. It then checks the title, the tab labels, the expiring-count
 * banner and the row contents. Finally it checks every recorded request's parameters.
 */
package app.zalletix.view.coupon;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;
import app.zalletix.core.App;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NewCouponActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Data rows, not counting headers and footers. It is 0 while no adapter is set, so polling can
     * start before the load ends.
     */
    private static int rows(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void currentAndHistoryCouponsAreListedWithTheExpiringCount() throws Exception {
        // Customer 7 comes back as the CustomerId of each request.
        BackendRule.signIn("7");
        // One body answers both tabs: expireTotal "2" drives the banner, availableCouponList holds
        // C-1 and expireCouponList holds C-2.
        backend.answer("EasySupport.GetCustomerCouponList", "{\"total\":\"1\",\"expireTotal\":\"2\",\"incrementCouponTotal\":\"0\","
                + "\"availableCouponList\":[{\"couponType\":\"1\",\"couponValue\":\"15\",\"title\":\"Fifteen off\","
                + "\"useCouponTerminalTips\":\"线上\",\"status\":\"1\",\"startTime\":\"2026-12-01\",\"endTime\":\"2026-12-31\","
                + "\"couponCode\":\"C-1\",\"channelName\":\"Harbour\",\"useRangeTips\":\"\"}],"
                + "\"expireCouponList\":[{\"couponType\":\"1\",\"couponValue\":\"5\",\"title\":\"Five off\","
                + "\"useCouponTerminalTips\":\"线上\",\"couponCode\":\"C-2\",\"channelName\":\"Harbour\",\"useRangeTips\":\"\"}]}");

        // As the home link of type 15 opens it: no extras, so all coupon types.
        NewCouponActivity activity = Robolectric.buildActivity(NewCouponActivity.class,
                new Intent(App.getContext(), NewCouponActivity.class)).setup().get();
        // The fragment manager lists the current tab first and the history tab second, as these
        // casts rely on.
        final NewCurrentCouponFragment current = (NewCurrentCouponFragment) activity.getSupportFragmentManager().getFragments().get(0);
        final NewHistoryCouponFragment history = (NewHistoryCouponFragment) activity.getSupportFragmentManager().getFragments().get(1);
        final ListView currentList = current.getPullToRefreshAdapterViewBase().getRefreshableView();
        final ListView historyList = history.getPullToRefreshAdapterViewBase().getRefreshableView();
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return rows(currentList) == 1 && rows(historyList) == 1;
            }
        });

        assertEquals("全部", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tab_layout);
        assertEquals("当前", tabs.getTabAt(0).getText().toString());
        assertEquals("历史", tabs.getTabAt(1).getText().toString());

        TextView expiring = (TextView) current.getView().findViewById(R.id.overdue_vouchers_num_tv);
        // expireTotal "2" becomes the banner text "2张即将过期的券！".
        assertEquals("2张即将过期的券！", expiring.getText().toString());
        assertEquals(View.VISIBLE, expiring.getVisibility());
        assertEquals(View.VISIBLE, current.getView().findViewById(R.id.other_coupon_tv).getVisibility());
        View row = currentList.getAdapter().getView(currentList.getHeaderViewsCount(), null, currentList);
        View coupon = row.findViewById(R.id.dai_coupon_ll);
        assertEquals(View.VISIBLE, coupon.getVisibility());
        assertEquals("15", ((TextView) coupon.findViewById(R.id.coupon_value_tv)).getText().toString());
        assertEquals("Fifteen off", ((TextView) coupon.findViewById(R.id.title_tv)).getText().toString());
        // The dashed start and end dates become dotted dates joined by a dash: 2026-12-01 and
        // 2026-12-31 give "2026.12.01-2026.12.31".
        assertEquals("2026.12.01-2026.12.31", ((TextView) coupon.findViewById(R.id.limit_date_tv)).getText().toString());
        View used = historyList.getAdapter().getView(historyList.getHeaderViewsCount(), null, historyList);
        // The history row shows C-1, the availableCouponList entry, because the history tab also
        // reads that list from the shared reply.
        assertEquals("C-1", ((TextView) used.findViewById(R.id.dai_coupon_ll).findViewById(R.id.txt_details_code)).getText().toString());

        // The current tab asks for type 0 and the history tab for type 1, both of every coupon type.
        boolean currentAsked = false;
        boolean historyAsked = false;
        // Every request must use CouponType "0" and customer "7". The OR flags let the two tab
        // requests arrive in either order.
        for (BackendServer.Recorded request : backend.server.requests()) {
            JSONObject params = new JSONObject(request.params);
            assertEquals("0", params.getString("CouponType"));
            assertEquals("7", params.getString("CustomerId"));
            currentAsked |= "0".equals(params.getString("Type"));
            historyAsked |= "1".equals(params.getString("Type"));
        }
        assertEquals(true, currentAsked && historyAsked);
    }
}
