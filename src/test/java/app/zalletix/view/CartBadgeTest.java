/*
 * Drives the cart badge on the main screen through canned backend replies. The first count arrives
 * while the activity is set up, and later counts arrive through the account manager's cart
 * refresh. Each test waits on the badge itself because the reply lands asynchronously.
 */
package app.zalletix.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;
import app.zalletix.center.AccountManager;
import app.zalletix.model.javabean.login.GuideBean;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CartBadgeTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signIn() {
        // Signs in customer 7, the id that the cart-count request is checked for below.
        BackendRule.signIn("7").setGuideBean(new GuideBean());
    }

    @After
    public void dropStickyEvents() {
        // Sticky events stay on the default EventBus across tests in the same process, so clearing
        // them keeps one test's posted state from reaching the next test's activity.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void theBadgeShowsTheCartCountFromTheBackend() throws Exception {
        backend.answer("EasySupport.GetShopCartCount", "{\"num\":3}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final TextView badge = (TextView) activity.findViewById(R.id.shopping_cart_num);

        BackendRule.await(() -> "3".equals(badge.getText().toString()));

        assertEquals(View.VISIBLE, badge.getVisibility());
        JSONObject params = new JSONObject(backend.server.last("EasySupport.GetShopCartCount").params);
        assertEquals("7", params.getString("CustomerId"));
    }

    @Test
    public void aCartRefreshShowsTheNewCountCappedAndHidesAnEmptyCart() throws Exception {
        backend.answer("EasySupport.GetShopCartCount", "{\"num\":3}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final TextView badge = (TextView) activity.findViewById(R.id.shopping_cart_num);
        BackendRule.await(() -> "3".equals(badge.getText().toString()));

        // A count of 150 is more than the badge shows, so the text becomes "99+". A count of 0
        // then hides the badge with INVISIBLE rather than showing "0".
        backend.answer("EasySupport.GetShopCartCount", "{\"num\":150}");
        AccountManager.getInstance().refreshCartCount();
        BackendRule.await(() -> "99+".equals(badge.getText().toString()));

        backend.answer("EasySupport.GetShopCartCount", "{\"num\":0}");
        AccountManager.getInstance().refreshCartCount();
        BackendRule.await(() -> badge.getVisibility() == View.INVISIBLE);
    }
}
