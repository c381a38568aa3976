package app.zalletix.view.productList;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;
import app.zalletix.core.App;
import app.zalletix.model.javabean.productList.GoodsClassBean;

import com.u1city.module.common.JsonParser;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoodsCategoryLevelActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    private static final String LEFT = "{\"leftBeen\":[{\"levelId\":\"5\",\"levelName\":\"Baby\"}]}";

    /** The extras the platform category page puts for a second-level pick. */
    private Intent secondLevelPick(boolean bFlag, int comeFrom) {
        GoodsClassBean.SecondLevelList second = new JsonParser<GoodsClassBean>().fromJson("{\"levelId\":\"8\",\"levelName\":\"Milk\",\"children\":["
                + "{\"levelId\":\"81\",\"levelName\":\"Powder\"},{\"levelId\":\"82\",\"levelName\":\"Liquid\"}]}", GoodsClassBean.SecondLevelList.class);
        Intent intent = new Intent(App.getContext(), GoodsCategoryLevelActivity.class);
        intent.putExtra("storeId", 12);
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
    public void aSecondLevelListsItsThirdLevelsAsTabsAfterAll() throws Exception {
        backend.answer("EasySupport.GetWholePlatformCategoryList", LEFT);
        GoodsCategoryLevelActivity activity = Robolectric.buildActivity(GoodsCategoryLevelActivity.class, secondLevelPick(true, 13)).setup().get();
        awaitTabs(activity);

        assertEquals("全部,Powder,Liquid", tabs(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.activity_goods_second_level_tab_rl).getVisibility());
        JSONObject params = new JSONObject(backend.server.last("EasySupport.GetWholePlatformCategoryList").params);
        assertEquals(1, params.getInt("IsShowAllianceCategoryType"));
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
    public void aRefusedListShowsNoCategories() throws Exception {
        final GoodsCategoryLevelActivity activity = Robolectric.buildActivity(GoodsCategoryLevelActivity.class, secondLevelPick(false, 13)).setup().get();
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return activity.findViewById(R.id.listNone).getVisibility() == View.VISIBLE;
            }
        });

        assertEquals(View.GONE, activity.findViewById(R.id.mContentLl).getVisibility());
        assertEquals("暂无商品分类！", ((TextView) activity.findViewById(R.id.textNoneData)).getText().toString());
    }
}
