/*
 * Opens the coupon centre the way the app does, with no extras, and lets the fake backend answer
 * both the coupon-type list and each page's coupon list. It then checks three things: the pager
 * and the tab bar hold one page per type, in the order the server sent them; the type list was
 * asked for the signed-in customer; and each page's fragment is handed its own type id plus the
 * shared vip status.
 */
package app.zalletix.view.coupon.wpj;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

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

@RunWith(RobolectricTestRunner.class)
public class CouponWpjActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void oneTabPerCouponTypeEachPageAskingForItsType() throws Exception {
        // Signing in before the activity is built is what puts CustomerId 7 into the type-list
        // request checked further down.
        BackendRule.signIn("7");
        // Two types are sent, so two pages and two tabs are expected, with titles in this order;
        // the vipStatus "1" comes back later as a fragment argument.
        backend.answer("EasySupport.GetStoreCouponBusinessItemOneTypeList", "{\"vipStatus\":\"1\",\"appTemplateDTOs\":[],"
                + "\"couponBusinessItemTypeList\":[{\"typeId\":\"11\",\"name\":\"洗车\"},{\"typeId\":\"12\",\"name\":\"保养\"}]}");
        // An empty coupon list lets every page finish loading without rows. Both answers are
        // registered before the screen exists, so they are in place whenever it asks.
        backend.answer("EasySupport.GetStoreCouponByBusinessItemTypeId", "{\"storeCouponList\":[]}");

        // As IntentNavigator.openCouponWpj opens it: no extras.
        CouponWpjActivity activity = Robolectric.buildActivity(CouponWpjActivity.class,
                new Intent(App.getContext(), CouponWpjActivity.class)).setup().get();
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        // Polls until the adapter is set and the first page has also asked for its coupons;
        // without the second condition, requests().get(1) below could still be missing.
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return pager.getAdapter() != null && backend.server.last("EasySupport.GetStoreCouponByBusinessItemTypeId") != null;
            }
        });

        PagerAdapter adapter = pager.getAdapter();
        assertEquals(2, adapter.getCount());
        assertEquals("洗车", adapter.getPageTitle(0));
        assertEquals("保养", adapter.getPageTitle(1));
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tablayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("保养", tabs.getTabAt(1).getText().toString());
        JSONObject params = new JSONObject(backend.server.last("EasySupport.GetStoreCouponBusinessItemOneTypeList").params);
        assertEquals("7", params.getString("CustomerId"));
        // Request 0 is the type list and request 1 is the first page's coupon fetch, which asks
        // for type 11, the first type sent.
        assertEquals("11", new JSONObject(backend.server.requests().get(1).params).getString("businessTypeId"));

        pager.setCurrentItem(1);
        // instantiateItem hands back the fragment for page 1. Its arguments show that the adapter
        // passes that page's typeId "12" together with the vipStatus taken from the type-list
        // answer.
        CouponWpjFragment second = (CouponWpjFragment) adapter.instantiateItem(pager, 1);
        assertEquals("12", second.getArguments().getString("typeId"));
        assertEquals("1", second.getArguments().getString("vipStatus"));
    }
}
