/*
 * Robolectric tests of MainShopActivity, a store's home screen. Each test signs in customer 7. The
 * screen requests GetHomeTemplateTitleList and makes one tab for each entry of
 * appHomeTemplateTitleList, or shows the empty view when that list is empty. The first test also
 * seeds six recent visits, then checks that store 5 becomes current and ends up as the newest of
 * the five visits kept.
 */
package app.zalletix.view.mainshop;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;
import app.zalletix.core.App;
import app.zalletix.model.javabean.login.GuideBean;
import app.zalletix.utils.AppPrefs;
import app.zalletix.view.homepage.bean.RecentvisitBean;
import app.zalletix.view.homepage.bean.RecentvisitBeanDao;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainShopActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signIn() {
        BackendRule.signIn("7").setGuideBean(new GuideBean());
    }

    @Test
    public void storeHomeShowsOneTabPerTemplateAndKeepsTheStoreAsTheNewestRecentVisit() throws Exception {
        backend.answer("EasySupport.GetHomeTemplateTitleList", "{\"storeId\":5,\"storeName\":\"一号店\",\"status\":1,\"isOpenScanPurchase\":0,"
                + "\"appHomeTemplateTitleList\":[{\"title\":\"精选\",\"templateType\":1},{\"title\":\"新品\",\"templateType\":2}]}");
        RecentvisitBeanDao recentDao = App.mDaoSession.getRecentvisitBeanDao();
        recentDao.deleteAll();
        // Six visits, with store 5 inserted first. Recording store 5 again must leave five rows.
        for (int storeId : new int[] {5, 11, 12, 13, 14, 15}) {
            RecentvisitBean visit = new RecentvisitBean();
            visit.setStoreId(storeId);
            recentDao.insert(visit);
        }
        MainShopActivity activity = Robolectric.buildActivity(MainShopActivity.class).setup().get();

        final TabLayout tabs = (TabLayout) activity.findViewById(R.id.mHomeIndexTablayout);
        BackendRule.await(() -> tabs.getTabCount() == 2);
        // The second tab's custom view carries the second template's title.
        assertEquals("新品", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.txt_title_tab)).getText().toString());
        assertEquals(7, new JSONObject(backend.server.last("EasySupport.GetHomeTemplateTitleList").params).getInt("CustomerId"));
        assertEquals(5, AppPrefs.getCurrentStoreId(activity));
        // The store becomes the newest of at most five recent visits, listed once.
        List<RecentvisitBean> recent = recentDao.queryBuilder().list();
        assertEquals(5, recent.size());
        // Rows come out as 12, 13, 14, 15, then 5: the old row for 5 and the oldest remaining one,
        // 11, are both gone.
        assertEquals(12, recent.get(0).getStoreId());
        assertEquals(5, recent.get(4).getStoreId());
        // The new row takes its text from the reply's storeName.
        assertEquals("一号店", recent.get(4).getText());
    }

    @Test
    public void storeWithoutTemplatesShowsTheEmptyView() throws Exception {
        // No storeName and an empty template list.
        backend.answer("EasySupport.GetHomeTemplateTitleList", "{\"storeId\":5,\"status\":1,\"isOpenScanPurchase\":0,"
                + "\"appHomeTemplateTitleList\":[]}");
        MainShopActivity activity = Robolectric.buildActivity(MainShopActivity.class).setup().get();

        final View empty = activity.findViewById(R.id.mLlEmpty);
        BackendRule.await(() -> empty.getVisibility() == View.VISIBLE);
        // The tab bar is GONE while the empty view shows.
        assertEquals(View.GONE, activity.findViewById(R.id.mHomeIndexTablayout).getVisibility());
        assertEquals("暂无主页数据", ((TextView) activity.findViewById(R.id.mEmptyViewTip)).getText().toString());
    }
}
