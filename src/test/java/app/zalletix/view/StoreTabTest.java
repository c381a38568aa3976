/*
 * Builds the main screen and switches to the store tab, fragment tag "2". It checks what the tab
 * shows from a scripted template reply, from a coupon reply, and from cached templates when the
 * request is refused. The same TEMPLATES JSON serves as both reply and cache, so all three cases
 * are compared against one source.
 */
package app.zalletix.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;
import app.zalletix.core.App;
import app.zalletix.model.javabean.login.GuideBean;
import app.zalletix.utils.AppPrefs;
import app.zalletix.view.homepage.bean.RecentvisitBean;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The store tab of the main screen: the current store's home templates, one tab each.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreTabTest {

    /**
     * Store 5 with two templates, given in order; the tests expect one tab per entry, in the same
     * order.
     */
    private static final String TEMPLATES = "{\"storeId\":5,\"storeName\":\"一号店\",\"status\":1,\"isOpenScanPurchase\":0,"
            + "\"appHomeTemplateTitleList\":[{\"title\":\"精选\",\"templateType\":1},{\"title\":\"新品\",\"templateType\":2}]}";

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signIn() {
        BackendRule.signIn("7").setGuideBean(new GuideBean());
    }

    /**
     * Returns the store fragment's view. Idling the looper after the click commits the fragment,
     * so the tag lookup finds it.
     */
    private View openStoreTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tab_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentByTag("2").getView();
    }

    @Test
    public void storeTabShowsOneTabPerTemplate() throws Exception {
        backend.answer("EasySupport.GetHomeTemplateTitleList", TEMPLATES);
        View store = openStoreTab();

        final TabLayout tabs = (TabLayout) store.findViewById(R.id.mHomeIndexTablayout);
        // Tabs are added only when the reply arrives, so the test waits for the count of two.
        BackendRule.await(() -> tabs.getTabCount() == 2);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals("精选", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.txt_title_tab)).getText().toString());
        assertEquals("新品", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.txt_title_tab)).getText().toString());
        assertEquals("一号店", ((TextView) store.findViewById(R.id.tv_loc)).getText().toString());
        assertEquals(7, new JSONObject(backend.server.last("EasySupport.GetHomeTemplateTitleList").params).getInt("CustomerId"));
        // The store goes to the recent visits.
        List<RecentvisitBean> recent = App.mDaoSession.getRecentvisitBeanDao().queryBuilder().list();
        // The last row is the newest, so it must hold store 5 and its name from TEMPLATES.
        assertEquals(5, recent.get(recent.size() - 1).getStoreId());
        assertEquals("一号店", recent.get(recent.size() - 1).getText());
    }

    @Test
    public void theStoresCouponsAreOfferedWhenItsHomeLoads() throws Exception {
        backend.answer("EasySupport.GetHomeTemplateTitleList", TEMPLATES);
        // There is one coupon, so the dialog's list should hold one item.
        backend.answer("EasySupport.storeCouponList", "{\"coupons\":[{\"couponId\":12,\"title\":\"满50减5\",\"couponValue\":\"5\"}]}");
        openStoreTab();

        // The dialog is picked out by its get button, since it is not the only dialog the screen
        // may show.
        BackendRule.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.bt_coupon_get) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(1, ((RecyclerView) dialog.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        JSONObject sent = new JSONObject(backend.server.last("EasySupport.storeCouponList").params);
        assertEquals(7, sent.getInt("CustomerId"));
        // StoreId 5 comes from the template reply, not from the test.
        assertEquals(5, sent.getInt("StoreId"));
    }

    @Test
    public void aRefusedRequestShowsTheStoresCachedTemplates() throws Exception {
        // No answer for the templates: the server refuses them.
        AppPrefs.setStoreTemplate("0", TEMPLATES);
        // The cache is written before the screen starts, so it is already there when the first
        // load is refused.
        View store = openStoreTab();

        final TabLayout tabs = (TabLayout) store.findViewById(R.id.mHomeIndexTablayout);
        BackendRule.await(() -> tabs.getTabCount() == 2);
        assertEquals("新品", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.txt_title_tab)).getText().toString());
        // With the cached templates shown, the empty-state view stays hidden.
        assertEquals(View.GONE, store.findViewById(R.id.mLlEmpty).getVisibility());
    }
}
