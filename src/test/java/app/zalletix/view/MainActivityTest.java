/*
 * Checks the main screen's tab host and start-up requests, with customer 7 and an empty guide
 * signed in. Each test builds a fresh MainActivity, clicks a bottom tab or sends a broadcast, and
 * idles the main looper so the fragment change runs. It then checks the fragment under the tab tag
 * and the static MainActivity.lastTabCurrent. Tag "0" is the index page at start, tab_goods gives
 * "1", and tab_home, labelled as the store, gives "2". The last test scripts a home popup, follows
 * its tap into the product page, then restarts the screen to check the popup is not shown twice.
 */
package app.zalletix.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TabHost;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;
import app.zalletix.model.javabean.login.GuideBean;
import app.zalletix.utils.AppPrefs;
import app.zalletix.view.homepage.PlatformClassifyFragment;
import app.zalletix.view.newIndex.view.TabIndexFragment;
import app.zalletix.view.productDetail.ProDetailActivity;
import app.zalletix.view.tabstore.TabStoreFragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signIn() {
        // The screen needs a guide on the customer, and an empty GuideBean is enough here.
        BackendRule.signIn("7").setGuideBean(new GuideBean());
    }

    @Test
    public void opensOnTheHomeTabAndLoadsTheCustomer() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("0") instanceof TabIndexFragment);
        assertEquals("店铺", ((TextView) activity.findViewById(R.id.tab_home)).getText().toString());
        // The customer request goes out in the background, so the test waits until the backend has
        // recorded it before reading its params.
        BackendRule.await(() -> backend.server.last("EasySupport.GetCustomerInfo") != null);
        assertEquals(7, new JSONObject(backend.server.last("EasySupport.GetCustomerInfo").params).getInt("CustomerId"));
    }

    @Test
    public void bottomTabsSwitchTheShownPage() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.findViewById(R.id.tab_goods).performClick();
        // A click only queues the fragment switch; idling the looper applies it before the tag
        // lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("1") instanceof PlatformClassifyFragment);
        assertEquals(1, MainActivity.lastTabCurrent);
        // The categories the page asked for are answered (refused here) before the page goes.
        BackendRule.await(() -> activity.findViewById(R.id.goods_category_empty_rl).getVisibility() == android.view.View.VISIBLE);

        activity.findViewById(R.id.tab_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("2") instanceof TabStoreFragment);
        assertEquals(2, MainActivity.lastTabCurrent);
    }

    @Test
    public void theGoToHomeBroadcastShowsTheHomeTab() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tab_goods).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The pay-success page sends this to take the user back to the home tab.
        activity.sendBroadcast(new Intent("ACTION_TO_HOME_FRAGMENT"));
        shadowOf(Looper.getMainLooper()).idle();
        // Both the static index and the TabHost itself must be back at 0.
        assertEquals(0, MainActivity.lastTabCurrent);
        assertEquals(0, ((TabHost) activity.findViewById(android.R.id.tabhost)).getCurrentTab());
    }

    @Test
    public void homeAdOpensTheProductItLinksTo() throws Exception {
        // The popup links to item 88 with link type "2", and the tap below turns that into a
        // product page.
        backend.answer("EasySupport.GetAppHomePopups", "{\"publicPageCustomModel\":[{\"modularId\":\"3\","
                + "\"advertisementPicUrl\":\"\",\"adLinkType\":\"2\",\"adLinkValue\":\"88\",\"modularTitle\":\"新品\"}]}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This is set after start-up but before the tap, so the "5" in the intent shows the store
        // id is read when the ad is tapped.
        AppPrefs.setCurrentStoreId(activity, 5);

        // The loading dialog is an AlertDialog too: wait for the one that shows the ad.
        BackendRule.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.iv_ad_bg) != null);
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        ad.findViewById(R.id.iv_ad_bg).performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("88", opened.getStringExtra("itemId"));
        assertEquals("5", opened.getStringExtra("storeId"));

        // The same ad is not shown again to the same customer on the same day.
        backend.server.clearRequests();
        Robolectric.buildActivity(MainActivity.class).setup();
        BackendRule.await(() -> backend.server.last("EasySupport.GetAppHomePopups") != null);
        // A fixed one-second window gives a second popup time to appear if the screen were to show
        // one.
        long end = System.currentTimeMillis() + 1000;
        BackendRule.await(() -> System.currentTimeMillis() > end);
        // Passes if no new dialog appeared, or if the newest one, such as the loading dialog, has
        // no ad image.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == ad
                || ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.iv_ad_bg) == null);
    }
}
