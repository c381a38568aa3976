/*
 * Tests how the navigator opens the store web page and how that page uses its JavaScript bridge
 * and the backend. The checks cover the URL it loads, liking the store, and sharing what the page
 * reports. Each test starts from a caller activity with customer 5 saved and loaded. It then asks
 * the navigator to open a page and builds the page from the intent the caller started.
 */
package app.zalletix.view.H5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;
import app.zalletix.core.AppState;
import app.zalletix.core.LocalDataStore;
import app.zalletix.model.javabean.login.CustomerBean;
import app.zalletix.presenter.H5.WebPageNavigator;
import app.zalletix.presenter.H5.WebSourceJsHandler;
import app.zalletix.view.RealBaseActivity;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class U1CityWebViewActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    private RealBaseActivity caller;

    @Before
    public void setUp() {
        caller = Robolectric.buildActivity(RealBaseActivity.class).setup().get();
        CustomerBean customer = new CustomerBean();
        customer.setUserId("1");
        customer.setCustomerId("5");
        // The customer is saved and then loaded into AppState, and its customer id 5 shows up
        // below as easyAgentId, shareAgentId and CustomerId.
        LocalDataStore.getInstance(caller).saveCustomer(customer);
        AppState.loadCustomer(caller);
    }


    /** Opens the page the navigator started last, as Android would. */
    private U1CityWebViewActivity opened() {
        // Taking the intent also removes it from the caller's queue, so each call uses up one
        // start.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(U1CityWebViewActivity.class.getName(), intent.getComponent().getClassName());
        // The page is built with that intent, so it sees the same extras the navigator set.
        return Robolectric.buildActivity(U1CityWebViewActivity.class, intent).setup().get();
    }

    private static WebView webView(U1CityWebViewActivity page) {
        return (WebView) page.findViewById(R.id.web_page_wv);
    }

    @Test
    public void anArticleLinkOpensInThePage() {
        // An article id of "0" starts nothing, so the next started activity stays null.
        new WebPageNavigator(caller).openPageByName("0", "3");
        assertNull(shadowOf(caller).getNextStartedActivity());

        new WebPageNavigator(caller).openPageByName("7", "3");
        U1CityWebViewActivity page = opened();

        // The URL is the H5 base and the article path with the id and store id. Then come the
        // customer id as easyAgentId, app=1, and the platform and app version.
        assertEquals(AppState.getH5BaseUrl() + "/articleDetail?id=7&storeId=3&easyAgentId=5&app=1&appType=android&appVersion=1.0.0",
                shadowOf(webView(page)).getLastLoadedUrl());
        assertTrue(shadowOf(webView(page)).getJavascriptInterface("local_obj") instanceof WebSourceJsHandler);
    }

    @Test
    public void theStoreLikeTogglesWhenTheServerAgrees() throws Exception {
        // Opens store 9 with the like flag false, so the store starts as not liked.
        new WebPageNavigator(caller).openPageWithFlag("9", "3", "0,0", false);
        final U1CityWebViewActivity page = opened();
        final TextView like = (TextView) page.findViewById(R.id.web_page_like_tv);

        backend.answer("EasySupport.SubmitFavorBusiness", "{}");
        like.performClick();
        // The like request runs in the background, so the test waits for the like view to be
        // visible before checking the text and the request.
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return like.getVisibility() == View.VISIBLE;
            }
        });

        assertEquals("已关注", like.getText().toString());
        JSONObject params = new JSONObject(backend.server.last("EasySupport.SubmitFavorBusiness").params);
        assertEquals(5, params.getInt("CustomerId"));
        assertEquals(9, params.getInt("BusinessId"));
        // Not liked yet: type 1 asks to like.
        assertEquals(1, params.getInt("Type"));
        assertEquals(3, params.getInt("StoreId"));
    }

    @Test
    public void aRefusedLikeLeavesTheStateAsItWas() throws Exception {
        // Opens the same store with the flag true.
        new WebPageNavigator(caller).openPageWithFlag("9", "3", "0,0", true);
        U1CityWebViewActivity page = opened();
        TextView like = (TextView) page.findViewById(R.id.web_page_like_tv);
        // The page reports that the store is liked.
        WebView web = webView(page);
        ((WebSourceJsHandler) shadowOf(web).getJavascriptInterface("local_obj")).showSource(4, "True");
        // The looper is idled so that the label update from the bridge call runs before the label
        // is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("已关注", like.getText().toString());

        // A reply with Code 100 is handled as a refusal. Its Message is toasted, the request asked
        // to unlike with Type 0, and the label stays as it was.
        backend.answer("EasySupport.SubmitFavorBusiness", "{\"Code\":\"100\",\"Message\":\"no\"}");
        like.performClick();
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.showedToast("no");
            }
        });

        assertEquals(0, new JSONObject(backend.server.last("EasySupport.SubmitFavorBusiness").params).getInt("Type"));
        assertEquals("已关注", like.getText().toString());
    }

    @Test
    public void theShareCarriesWhatThePageHandsOver() throws Exception {
        new WebPageNavigator(caller).openPageByName("7", "3");
        U1CityWebViewActivity page = opened();
        WebView web = webView(page);
        String url = shadowOf(web).getLastLoadedUrl();
        // The page client is told by hand that the load finished, since no page really loads under
        // Robolectric.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertEquals(View.VISIBLE, page.findViewById(R.id.web_page_share_tv).getVisibility());
        WebSourceJsHandler script = (WebSourceJsHandler) shadowOf(web).getJavascriptInterface("local_obj");
        // The bridge codes map as the assertions below show: 2 gives the share content, 5 the
        // title and 3 the image address.
        script.showSource(2, "春季上新，快来看看");
        script.showSource(5, "春季上新");
        script.showSource(3, "http://img.example/7.png");
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // Sharing first reads the customer's details, and this reply sets
        // isOpenShareArticleSendIntegral to 0.
        backend.answer("EasySupport.GetCustomerDetailInfo", "{\"isOpenShareArticleSendIntegral\":0}");
        page.findViewById(R.id.web_page_share_tv).performClick();
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null;
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The share sheet is searched for the entry labelled 微信, and that entry's row is clicked.
        assertTrue(click(dialog.getWindow().getDecorView(), "微信"));

        // The first log line under the ShareManager tag holds the shared fields checked here.
        String shared = ShadowLog.getLogsForTag("ShareManager").get(0).msg;
        assertTrue(shared, shared.contains("title='春季上新'"));
        assertTrue(shared, shared.contains("content='春季上新，快来看看'"));
        assertTrue(shared, shared.contains("imageUrl='http://img.example/7.png'"));
        // The shared link is the page's own, without the in-app marker and with the customer as its sharer.
        assertTrue(shared, shared.contains("targetUrl='" + AppState.getH5BaseUrl() + "/articleDetail?id=7&storeId=3&shareAgentId=5&appType=android&appVersion=1.0.0'"));
    }

    /**
     * Searches the view tree depth first for a TextView whose text equals the label. The parent of
     * the first match is clicked rather than the text itself, and returning true stops the search.
     * It returns false when no view matches.
     */
    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            ((View) view.getParent()).performClick();
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (click(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
