/*
 * Covers what the web page does when its script calls the "demo" bridge with an action code, and
 * when it follows links. Some codes and links open native screens, the cart code posts refresh
 * events, and some actions close the page. Each test starts from article 7 of store 3, opened for
 * customer 5.
 */
package app.zalletix.view.H5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.zalletix.BackendRule;
import app.zalletix.R;
import app.zalletix.core.AppState;
import app.zalletix.core.LocalDataStore;
import app.zalletix.model.javabean.login.CustomerBean;
import app.zalletix.presenter.H5.AndroidClickJsHandler;
import app.zalletix.presenter.H5.WebPageNavigator;
import app.zalletix.view.RealBaseActivity;
import app.zalletix.view.order.OrderDetailActivity;
import app.zalletix.view.platinum.MemberPrivilegeActivity;
import app.zalletix.view.productDetail.ProDetailActivity;
import app.zalletix.view.shoppingcart.ShoppingCartActivity;
import app.zalletix.view.shoppingcart.ShoppingCartEvent;

import com.u1city.androidframe.framework.model.prefs.SharedPrefsUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebPageHandlersTest {
    @Rule
    public BackendRule backend = new BackendRule();

    private U1CityWebViewActivity page;
    private WebView web;

    @Before
    public void openPage() {
        RealBaseActivity caller = Robolectric.buildActivity(RealBaseActivity.class).setup().get();
        CustomerBean customer = new CustomerBean();
        customer.setUserId("1");
        customer.setCustomerId("5");
        LocalDataStore.getInstance(caller).saveCustomer(customer);
        AppState.loadCustomer(caller);
        new WebPageNavigator(caller).openPageByName("7", "3");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        page = Robolectric.buildActivity(U1CityWebViewActivity.class, intent).setup().get();
        web = (WebView) page.findViewById(R.id.web_page_wv);
    }

    @After
    public void tearDown() {
        // The cart action posts sticky events that stay on the default EventBus, so they are
        // removed to keep them from reaching the next test.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Calls the bridge as page script would and passes back the handler's return value. It then
     * idles the main looper so that any work the handler posted runs before the test checks starts
     * and flags.
     */
    private int call(int actionCode, String data) {
        AndroidClickJsHandler handler = (AndroidClickJsHandler) shadowOf(web).getJavascriptInterface("demo");
        int answer = handler.clickOnAndroid(actionCode, data);
        shadowOf(Looper.getMainLooper()).idle();
        return answer;
    }

    private Intent next() {
        // Each call takes and removes the next intent the page started, so null means nothing new
        // was started.
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void pageCallsOpenTheScreensTheyName() {
        // Code 19 with no data answers -1 and opens member privileges with vipTypeId and bjType
        // both set to 2.
        assertEquals(-1, call(19, ""));
        Intent privileges = next();
        assertEquals(MemberPrivilegeActivity.class.getName(), privileges.getComponent().getClassName());
        assertEquals(2, privileges.getIntExtra("vipTypeId", 0));
        assertEquals(2, privileges.getIntExtra("bjType", 0));

        // The cart call answers 1 and has the page load again when it is shown.
        assertEquals(1, call(10, "{\"businessId\":\"12\",\"storeId\":\"3\"}"));
        Intent cart = next();
        assertEquals(ShoppingCartActivity.class.getName(), cart.getComponent().getClassName());
        assertEquals("12", cart.getStringExtra("businessId"));
        assertEquals("3", cart.getStringExtra("storeId"));
        // The reload request is kept as the REFRESH_WEB_VIEW preference, and the page is not
        // finished.
        assertTrue(SharedPrefsUtils.getBoolean(page, "REFRESH_WEB_VIEW", false));
        assertFalse(page.isFinishing());

        // Code 6 takes the item id as plain data and opens the product with ItemType "1". Unlike
        // the cart call, it also finishes the page.
        call(6, "88");
        Intent product = next();
        assertEquals(ProDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("88", product.getStringExtra("itemId"));
        assertEquals("1", product.getStringExtra("ItemType"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void theCartCallRefreshesTheCartAndItsCount() {
        // Code 7 starts no screen; it only posts sticky cart refresh and cart update events, both
        // with their flags set.
        call(7, "");

        assertNull(next());
        assertTrue(EventBus.getDefault().getStickyEvent(ShoppingCartEvent.CartRefreshEvent.class).refresh);
        assertTrue(EventBus.getDefault().getStickyEvent(ShoppingCartEvent.CartUpdateEvent.class).needRefresh);
    }

    @Test
    public void aCartLinkOpensTheCartInsteadOfLoading() {
        WebViewClient client = shadowOf(web).getWebViewClient();
        String base = AppState.getH5BaseUrl();

        // An article link is not intercepted, so shouldOverrideUrlLoading returns false and the
        // WebView loads the link itself.
        assertFalse(client.shouldOverrideUrlLoading(web, base + "/articleDetail?id=8&storeId=3"));
        assertNull(next());

        // A cart link is intercepted. Its tmallShopId becomes the businessId extra, storeId passes
        // through, and the page stays open.
        assertTrue(client.shouldOverrideUrlLoading(web, base + "/shopCart?tmallShopId=12&storeId=3"));
        Intent cart = next();
        assertEquals(ShoppingCartActivity.class.getName(), cart.getComponent().getClassName());
        assertEquals("12", cart.getStringExtra("businessId"));
        assertEquals("3", cart.getStringExtra("storeId"));
        assertFalse(page.isFinishing());
    }

    @Test
    public void anOrderLinkOpensTheOrderAndClosesThePage() {
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A trade link is intercepted, its tradeId becomes the order_id extra, and the page
        // finishes.
        assertTrue(client.shouldOverrideUrlLoading(web, AppState.getH5BaseUrl() + "/tradeDetail?tradeId=55"));
        Intent order = next();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("55", order.getStringExtra("order_id"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void anOrderLinkWithMoreParamsOpensThatOrder() {
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Extra query parameters after tradeId do not change which order is opened.
        assertTrue(client.shouldOverrideUrlLoading(web, AppState.getH5BaseUrl() + "/tradeDetail?tradeId=55&storeId=3"));
        assertEquals("55", next().getStringExtra("order_id"));
    }
}
