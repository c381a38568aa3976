/*
 * Opens the bargain list screen and checks its title, that it starts on the first page, and the
 * third page's title. It also checks that the first page's fragment lists the scripted bargain
 * after requesting status 0 for customer 7.
 */
package app.zalletix.view.bargaining;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BargainingListActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();


    @Test
    public void theFirstTabListsAllBargainsFromTheBackend() throws Exception {
        BackendRule.signIn("7");
        backend.answer("EasySupport.GetBargainItemListByAgentID", "{\"Code\":\"000\",\"Total\":1,\"Result\":{\"rows\":[{\"title\":\"茶壶\","
                + "\"price\":\"99\",\"currentPrice\":\"60\",\"tradeStatus\":0,\"orderStatus\":1,\"tradeNo\":\"B1\",\"storeId\":5}]}}");
        // An empty intent is enough; the screen starts on page 0.
        BargainingListActivity screen = Robolectric.buildActivity(BargainingListActivity.class, new Intent()).setup().get();
        assertEquals("全民砍价", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        ViewPager pager = (ViewPager) screen.findViewById(R.id.activity_bargaining_viewpager);
        assertEquals(0, pager.getCurrentItem());
        assertEquals("已交易", pager.getAdapter().getPageTitle(2).toString());

        // The first fragment the manager holds is the one behind page 0.
        final ListView list = (ListView) screen.getSupportFragmentManager().getFragments().get(0).getView().findViewById(android.R.id.list);
        BackendRule.await(() -> list.getAdapter() != null && !list.getAdapter().isEmpty());
        // Rows start after the header views, so the first real row sits at the header count.
        assertEquals("茶壶", ((TextView) list.getAdapter().getView(list.getHeaderViewsCount(), null, list)
                .findViewById(R.id.txt_item_bargaining_name)).getText().toString());
        JSONObject sent = new JSONObject(backend.server.last("EasySupport.GetBargainItemListByAgentID").params);
        assertEquals(7, sent.getInt("CustomerId"));
        // Page 0 asks for status 0, the value for the list that shows every bargain.
        assertEquals(0, sent.getInt("Status"));
    }
}
