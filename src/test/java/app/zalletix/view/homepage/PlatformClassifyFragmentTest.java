/*
 * Robolectric tests of PlatformClassifyFragment, a two-pane category screen added to a
 * WelcomeActivity. answerCategories() sets a GetWholePlatformCategoryList reply with two first
 * levels: Baby with two children and Mom with none. The left ListView shows the first levels, and
 * the right RecyclerView, taken from inside a pull-to-refresh wrapper, shows the selected level's
 * children. The first test follows a click on a child to the intent for GoodsCategoryLevelActivity
 * and its extras. The second selects the childless level, then retries against an error reply and
 * waits for the empty text.
 */
package app.zalletix.view.homepage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;
import app.zalletix.model.javabean.IGoodsLevelModel;
import app.zalletix.view.login.WelcomeActivity;
import app.zalletix.view.productList.GoodsCategoryLevelActivity;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PlatformClassifyFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Kept so that its shadow can report the activity the fragment starts.
     */
    private WelcomeActivity activity;

    private PlatformClassifyFragment open() {
        activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        PlatformClassifyFragment fragment = new PlatformClassifyFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void answerCategories() throws Exception {
        // Baby (5) has Milk (8) and Toys (9). Mom (6) has an empty children list, which the second
        // test selects.
        backend.answer("EasySupport.GetWholePlatformCategoryList", "{\"leftBeen\":["
                + "{\"levelId\":\"5\",\"levelName\":\"Baby\",\"children\":[{\"levelId\":\"8\",\"levelName\":\"Milk\"},{\"levelId\":\"9\",\"levelName\":\"Toys\"}]},"
                + "{\"levelId\":\"6\",\"levelName\":\"Mom\",\"children\":[]}]}");
    }

    @Test
    public void theCategoriesAreListedAndASecondLevelOpensItsGoods() throws Exception {
        answerCategories();
        final PlatformClassifyFragment fragment = open();
        final RecyclerView right = findRecycler(fragment.getView());
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                // Two right-hand rows means the first level, Baby, is selected without a click and
                // its two children are bound.
                return right.getAdapter().getItemCount() == 2;
            }
        });
        ShadowLooper.idleMainLooper();

        JSONObject params = new JSONObject(backend.server.last("EasySupport.GetWholePlatformCategoryList").params);
        // The whole tree is requested with FirstLevelId "0" and IsShowAllianceCategoryType 1.
        assertEquals("0", params.getString("FirstLevelId"));
        assertEquals(1, params.getInt("IsShowAllianceCategoryType"));
        ListView left = (ListView) fragment.getView().findViewById(R.id.fragment_goods_new_lv);
        assertEquals(2, left.getAdapter().getCount());
        // getView with a null convertView builds a new row, so the row's text can be read without
        // it being on screen.
        assertEquals("Mom", text(left.getAdapter().getView(1, null, left), R.id.goods_left_name_tv));
        View toys = right.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Toys", text(toys, R.id.goods_class_name_tv));

        // Clicking the name view of Toys starts the goods screen with Baby's id 5 and Toys' id 9
        // as string extras, the level object as a serializable, bFlag true and comeFrom
        // GOODS_CATEGORY.
        toys.findViewById(R.id.goods_class_name_tv).performClick();
        ShadowLooper.idleMainLooper();
        // The shadow returns the intent it recorded when the click started the activity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsCategoryLevelActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("firstLevelId"));
        assertEquals("9", next.getStringExtra("secondLevelId"));
        assertEquals("Toys", ((IGoodsLevelModel) next.getSerializableExtra("SecondLevel")).getLevelName());
        assertEquals(true, next.getBooleanExtra("bFlag", false));
        assertEquals(GoodsCategoryLevelActivity.GOODS_CATEGORY, next.getIntExtra("comeFrom", 0));
    }

    @Test
    public void aFirstLevelWithoutChildrenAndARefusedListShowTheirEmptyViews() throws Exception {
        answerCategories();
        final PlatformClassifyFragment fragment = open();
        final RecyclerView right = findRecycler(fragment.getView());
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return right.getAdapter().getItemCount() == 2;
            }
        });
        ListView left = (ListView) fragment.getView().findViewById(R.id.fragment_goods_new_lv);
        // A click at position 1 selects Mom, whose children list is empty, so the empty view is
        // shown and the right list is hidden.
        left.performItemClick(left.getAdapter().getView(1, null, left), 1, 1);
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.goods_category_empty_rl).getVisibility());
        assertEquals(View.GONE, right.getVisibility());

        // An error body with Code "002" replaces the category reply, and the empty view's button
        // asks for the list again.
        backend.answer("EasySupport.GetWholePlatformCategoryList", "{\"Code\":\"002\",\"Message\":\"busy\"}");
        fragment.getView().findViewById(R.id.goods_category_empty_bt).performClick();
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                // Waits for the empty text to read the asserted string, not the reply's Message
                // "busy".
                return "暂无分类".equals(((TextView) fragment.getView().findViewById(R.id.goods_category_empty_tv)).getText().toString());
            }
        });
        // After the refused list the whole two-pane layout is GONE, not just the right pane.
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.fragment_goods_new_rl).getVisibility());
    }

    private static RecyclerView findRecycler(View root) {
        // getRefreshableView returns the view wrapped by the pull-to-refresh layout, cast to
        // RecyclerView here.
        return (RecyclerView) ((com.u1city.module.pulltorefresh.PullToRefreshRecyclerView) root.findViewById(R.id.pull_to_refresh_recycler_view)).getRefreshableView();
    }
}
