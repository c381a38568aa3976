/*
 * Checks that the orders screen, opened on a chosen status tab, loads that tab's orders from the
 * stubbed backend and pages on. It also checks that a recreated screen asks for the same order
 * type again. Each test registers a canned answer for GetNewCustomerAllOrderList, builds the
 * activity with tab extra 2, then polls with BackendRule.await until the visible fragment's
 * adapter or the recorded requests reach the expected state. Request parameters are read back as
 * JSON from the stub server's record.
 */
package app.zalletix.view.order;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;

import app.zalletix.BackendRule;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class OrdersActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Returns the fragment whose user-visible hint is set, that is, the tab on screen. It returns
     * null until the fragment manager holds such a fragment, which is why the await condition
     * checks for null before reading the adapter. The cast expects the visible fragment to be an
     * OrderFragment.
     */
    private static OrderFragment shownTab(OrdersActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getUserVisibleHint()) {
                return (OrderFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void theChosenStatusTabListsItsOrdersAndPagesOn() throws Exception {
        // The stub gives the same five orders for every request, so the first page fills 5 models
        // and the next page appends 5 more for 10.
        backend.answer("EasySupport.GetNewCustomerAllOrderList", "{\"Code\":\"000\",\"Total\":7,\"Result\":{\"orderList\":["
                + "{\"tid\":\"T1\",\"tmallShopName\":\"海港店\",\"itemList\":[{\"title\":\"白茶\"}]},"
                + "{\"tid\":\"T2\",\"tmallShopName\":\"海港店\",\"itemList\":[]},{\"tid\":\"T3\"},{\"tid\":\"T4\"},{\"tid\":\"T5\"}]}}");
        final OrdersActivity activity = Robolectric.buildActivity(OrdersActivity.class,
                new Intent().putExtra("EXTRA_ORDER_TAB_ID", 2)).setup().get();
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return shownTab(activity) != null && shownTab(activity).getAdapter().getModels().size() == 5;
            }
        });
        JSONObject first = new JSONObject(backend.server.last("EasySupport.GetNewCustomerAllOrderList").params);
        // Tab extra 2 is expected to become DataType 3, with pages of 5 starting at page 1.
        assertEquals(3, first.getInt("DataType"));
        assertEquals(5, first.getInt("PageSize"));
        assertEquals(1, first.getInt("PageIndex"));

        final OrderFragment tab = shownTab(activity);
        // Passing false asks for the following page instead of a refresh; the PageIndex 2
        // assertion below depends on this.
        tab.getData(false);
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return tab.getAdapter().getModels().size() == 10;
            }
        });
        JSONObject next = new JSONObject(backend.server.last("EasySupport.GetNewCustomerAllOrderList").params);
        assertEquals(2, next.getInt("PageIndex"));
        assertEquals(3, next.getInt("DataType"));
    }

    @Test
    public void aRebuiltScreenKeepsItsTabsOrderType() throws Exception {
        backend.answer("EasySupport.GetNewCustomerAllOrderList", "{\"Code\":\"000\",\"Total\":0,\"Result\":{\"orderList\":[]}}");
        ActivityController<OrdersActivity> controller = Robolectric.buildActivity(OrdersActivity.class,
                new Intent().putExtra("EXTRA_ORDER_TAB_ID", 2)).setup();
        BackendRule.await(() -> backend.server.last("EasySupport.GetNewCustomerAllOrderList") != null);
        // Clearing the record makes the later search see only requests sent after recreate.
        backend.server.clearRequests();

        // As after a rotation: the framework rebuilds the tabs through their no-argument constructor.
        controller.recreate();
        // Any matching request recorded since the clear satisfies the wait, so other calls sent in
        // between do not matter.
        BackendRule.await(() -> {
            for (BackendServer.Recorded request : backend.server.requests()) {
                if (request.method.equals("EasySupport.GetNewCustomerAllOrderList")
                        && new JSONObject(request.params).getInt("DataType") == 3) {
                    return true;
                }
            }
            return false;
        });
    }
}
