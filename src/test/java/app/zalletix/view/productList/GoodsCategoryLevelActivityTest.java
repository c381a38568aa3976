/*
 * Tests the category level page, which shows a second-level category as tabs (one for the whole
 * level and one for each third level), with each tab listing its goods. The first test reaches the
 * page through the main screen's category tab. The other tests start the page directly with the
 * extras built by secondLevelPick, varying bFlag, comeFrom and the level list. tabs() joins the
 * tab titles with commas, and awaitTabs() waits until at least one tab exists. The entry path and
 * extras decide which category request each test scripts and checks.
 */
package app.zalletix.view.productList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;
import app.zalletix.core.App;
import app.zalletix.model.javabean.login.GuideBean;
import app.zalletix.model.javabean.productList.GoodsClassBean;
import app.zalletix.view.MainActivity;
import app.zalletix.view.productDetail.ProDetailActivity;

import com.u1city.module.common.JsonParser;
import com.u1city.module.pulltorefresh.PullToRefreshRecyclerView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class GoodsCategoryLevelActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** The extras the platform category page puts for a second-level pick. */
    private Intent secondLevelPick(boolean bFlag, int comeFrom) {
        // Parses the second level Milk (8), with its third levels Powder (81) and Liquid (82),
        // into the bean that is passed as the SecondLevel extra.
        GoodsClassBean.SecondLevelList second = new JsonParser<GoodsClassBean>().fromJson("{\"levelId\":\"8\",\"levelName\":\"Milk\",\"children\":["
                + "{\"levelId\":\"81\",\"levelName\":\"Powder\"},{\"levelId\":\"82\",\"levelName\":\"Liquid\"}]}", GoodsClassBean.SecondLevelList.class);
        Intent intent = new Intent(App.getContext(), GoodsCategoryLevelActivity.class);
        intent.putExtra("storeId", 12);
        // bFlag and comeFrom are the switches the tests vary. The other extras name first level
        // Baby (5) and second level Milk (8) in store 12.
        intent.putExtra("bFlag", bFlag);
        intent.putExtra("firstLevelId", "5");
        intent.putExtra("firstLevelName", "Baby");
        intent.putExtra("secondLevelId", "8");
        intent.putExtra("secondLevelName", "Milk");
        intent.putExtra("SecondLevel", second);
        intent.putExtra("comeFrom", comeFrom);
        return intent;
    }

    private String tabs(GoodsCategoryLevelActivity activity) {
        TabLayout tabLayout = (TabLayout) activity.findViewById(R.id.activity_goods_second_level_tab);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // A comma goes between titles but not after the last one, and a layout with no tabs
            // gives an empty string.
            titles.append(tabLayout.getTabAt(i).getText()).append(i + 1 < tabLayout.getTabCount() ? "," : "");
        }
        return titles.toString();
    }

    private void awaitTabs(final GoodsCategoryLevelActivity activity) throws Exception {
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return ((TabLayout) activity.findViewById(R.id.activity_goods_second_level_tab)).getTabCount() > 0;
            }
        });
    }

    @Test
    public void aSecondLevelPickedOnTheClassifyTabListsItsThirdLevelsAndEachTabItsGoods() throws Exception {
        BackendRule.signIn("7").setGuideBean(new GuideBean());
        // The category tree is Baby > Milk > Powder and Liquid. The item list reply answers every
        // tab with the same two goods, Soy and Goat, both from store 3.
        backend.answer("EasySupport.GetWholePlatformCategoryList", "{\"leftBeen\":[{\"levelId\":\"5\",\"levelName\":\"Baby\",\"children\":[{\"levelId\":\"8\","
                + "\"levelName\":\"Milk\",\"children\":[{\"levelId\":\"81\",\"levelName\":\"Powder\"},{\"levelId\":\"82\",\"levelName\":\"Liquid\"}]}]}]}");
        backend.answer("EasySupport.GetWholePlatformItemList", "{\"Code\":\"000\",\"Total\":2,\"Result\":{\"itemList\":["
                + "{\"localItemId\":\"301\",\"title\":\"Soy\",\"storeId\":\"3\"},{\"localItemId\":\"302\",\"title\":\"Goat\",\"storeId\":\"3\"}]}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_goods).performClick();
        ShadowLooper.idleMainLooper();
        // After the goods tab is clicked, the fragment tagged "1" holds the classify view. Its
        // category name view appears once the category reply has been shown.
        final View classify = main.getSupportFragmentManager().findFragmentByTag("1").getView();
        BackendRule.await(() -> classify.findViewById(R.id.goods_class_name_tv) != null);
        classify.findViewById(R.id.goods_class_name_tv).performClick();
        ShadowLooper.idleMainLooper();
        // The click only records an intent, so the test builds the category page from that intent
        // in order to run it.
        GoodsCategoryLevelActivity activity = Robolectric.buildActivity(GoodsCategoryLevelActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        awaitTabs(activity);

        // The first tab covers the whole second level, followed by one tab per third level in
        // reply order.
        assertEquals("全部,Powder,Liquid", tabs(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.activity_goods_second_level_tab_rl).getVisibility());
        JSONObject params = new JSONObject(backend.server.last("EasySupport.GetWholePlatformCategoryList").params);
        assertEquals(1, params.getInt("IsShowAllianceCategoryType"));

        // Each tab asks for the goods of its own level: 全部 for Milk, the others for their third level.
        ((TabLayout) activity.findViewById(R.id.activity_goods_second_level_tab)).getTabAt(1).select();
        // The pager's fragments are tagged "android:switcher:<pager id>:<position>", so this
        // lookup finds the fragment of the Powder tab at position 1.
        Fragment powder = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.activity_goods_second_level_view_page + ":1");
        final RecyclerView list = ((PullToRefreshRecyclerView) powder.getView()).getRefreshableView();
        // Waits until both goods are in the adapter and laid out as children.
        BackendRule.await(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        // The typeId/typeLevel pairs are gathered into a set, so the check ignores the order in
        // which the tabs asked. The expected set is 8 at level 2 for the whole-level tab, plus 81
        // and 82 at level 3, which means all three tabs had asked by this point.
        Set<String> asked = new HashSet<>();
        for (BackendServer.Recorded request : backend.server.requests()) {
            if (request.method.equals("EasySupport.GetWholePlatformItemList")) {
                asked.add(new JSONObject(request.params).getString("typeId") + "/" + new JSONObject(request.params).getString("typeLevel"));
            }
        }
        assertEquals(new HashSet<>(Arrays.asList("8/2", "81/3", "82/3")), asked);
        assertEquals("Goat", ((TextView) list.getChildAt(1).findViewById(R.id.item_goods_title_tv)).getText().toString());

        // Tapping Goat opens the product page with item 302 and store 3. Both values come from the
        // goods entry, not from the page's store 12.
        list.getChildAt(1).performClick();
        Intent product = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("302", product.getStringExtra("itemId"));
        assertEquals("3", product.getStringExtra("storeId"));
    }

    @Test
    public void theDeepestGivenLevelIsAskedForAndAnEmptyQuickEntryShowsOneTab() throws Exception {
        backend.answer("EasySupport.GetItemCategoryFilterList", "{\"leftBeen\":[]}");
        GoodsCategoryLevelActivity activity = Robolectric.buildActivity(GoodsCategoryLevelActivity.class,
                secondLevelPick(false, GoodsCategoryLevelActivity.QUICKENTRY).putExtra("threeLevelId", "0")).setup().get();
        awaitTabs(activity);

        JSONObject params = new JSONObject(backend.server.last("EasySupport.GetItemCategoryFilterList").params);
        assertEquals("2", params.getString("CategoryType"));
        assertEquals("8", params.getString("CategoryLevelId"));
        assertEquals("12", params.getString("StoreId"));
        assertEquals("Milk", tabs(activity));
    }

    @Test
    public void siblingCategoriesOfTheSameNameEachGetATab() throws Exception {
        // The reply has one entry so that tab building goes ahead. The second level is swapped for
        // one whose two children are both named Powder.
        backend.answer("EasySupport.GetItemCategoryFilterList", "{\"leftBeen\":[{\"levelId\":\"5\",\"levelName\":\"Baby\"}]}");
        GoodsClassBean.SecondLevelList second = new JsonParser<GoodsClassBean>().fromJson("{\"levelId\":\"8\",\"levelName\":\"Milk\",\"children\":["
                + "{\"levelId\":\"81\",\"levelName\":\"Powder\"},{\"levelId\":\"82\",\"levelName\":\"Powder\"}]}", GoodsClassBean.SecondLevelList.class);
        GoodsCategoryLevelActivity activity = Robolectric.buildActivity(GoodsCategoryLevelActivity.class,
                secondLevelPick(false, GoodsCategoryLevelActivity.GOODS_CATEGORY).putExtra("SecondLevel", second)).setup().get();
        awaitTabs(activity);

        // A tab is made for each child rather than for each distinct name, so both Powder tabs
        // appear.
        assertEquals("全部,Powder,Powder", tabs(activity));
    }

    @Test
    public void aRefusedListShowsNoCategories() throws Exception {
        // No answer is scripted in this test, so the category request gets no usable reply, and
        // the page shows its empty view with the empty-data message.
        final GoodsCategoryLevelActivity activity = Robolectric.buildActivity(GoodsCategoryLevelActivity.class, secondLevelPick(false, 13)).setup().get();
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return activity.findViewById(R.id.listNone).getVisibility() == View.VISIBLE;
            }
        });

        // The content area is hidden while the empty view is shown.
        assertEquals(View.GONE, activity.findViewById(R.id.mContentLl).getVisibility());
        assertEquals("暂无商品分类！", ((TextView) activity.findViewById(R.id.textNoneData)).getText().toString());
    }
}
