/*
 * Tests the brand page list under Robolectric. page() builds a scripted brand reply holding a run
 * of numbered goods. open() starts the activity for brand 41 in store 3. The local await()
 * advances the main looper's clock on each poll so that delayed tasks run. The first test checks
 * the request fields, the header texts, and that scrolling to the end fetches page 2 and appends
 * it. The second test checks that tapping like sends a favour request with the flag inverted.
 */
package app.zalletix.view.productList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;
import app.zalletix.core.App;
import app.zalletix.view.newrecyclerview.view.PullToRefreshRecycleViewEx;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BrandPrefectureNewRcyActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signIn() {
        BackendRule.signIn("7");
    }


    /**
     * Builds a reply with count goods numbered from the value of from. Each good is its own module
     * whose single entry is titled "Goods i", with member price "i.5" and price i+1. The total
     * value fills both totalItemNum and total, so page(1, 10, 12) says 12 goods exist while
     * returning only the first 10.
     */
    private static String page(int from, int count, int total) {
        StringBuilder goods = new StringBuilder();
        for (int i = from; i < from + count; i++) {
            // A comma is written before every entry except the first, which keeps the JSON array
            // valid.
            goods.append(i > from ? "," : "").append("{\"modularType\":\"1\",\"modularStyle\":\"1\",\"itemTotal\":\"1\",\"modularDataList\":[{\"title\":\"Goods ").append(i).append("\",\"memberPrice\":\"").append(i).append(".5\",\"price\":\"").append(i + 1).append("\"}]}");
        }
        // likeCount 12345 is the number the header renders as the asserted like text, and
        // totalItemNum feeds the asserted goods count.
        return "{\"brandName\":\"Acme\",\"brandLogo\":\"\",\"pageLogoUrl\":\"\",\"isFavorBrand\":\"0\",\"totalItemNum\":\"" + total
                + "\",\"pageIntroduction\":\"Since 1900\",\"likeCount\":12345,\"total\":" + total + ",\"homeDataList\":[" + goods + "]}";
    }

    private BrandPrefectureNewRcyActivity open() {
        Intent intent = new Intent(App.getContext(), BrandPrefectureNewRcyActivity.class);
        // Brand and store are passed as int extras. The request then sends BrandId as a string and
        // StoreId as a number, as the assertions below check.
        intent.putExtra("CURRENT_BRAND_ID", 41);
        intent.putExtra("CURRENT_BRAND_STOREID", 3);
        return Robolectric.buildActivity(BrandPrefectureNewRcyActivity.class, intent).setup().get();
    }

    /** Runs the main looper, delayed tasks included, until the condition holds. */
    private static void await(final Callable<Boolean> condition) throws Exception {
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                // Each poll moves the main looper's clock forward 250 ms, so that posted and
                // delayed work runs before the condition is checked.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
                return condition.call();
            }
        });
    }

    @Test
    public void theBrandsGoodsAreListedUnderItsHeaderAndPagedOn() throws Exception {
        backend.answer("EasySupport.GetBrandItemList", page(1, 10, 12));
        BrandPrefectureNewRcyActivity activity = open();
        final PullToRefreshRecycleViewEx list = (PullToRefreshRecycleViewEx) activity.findViewById(R.id.main_ex);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getData().size() == 10;
            }
        });

        JSONObject params = new JSONObject(backend.server.last("EasySupport.GetBrandItemList").params);
        assertEquals("41", params.getString("BrandId"));
        assertEquals(3, params.getInt("StoreId"));
        assertEquals("7", params.getString("CustomerId"));
        // The first request asks for page 1 with a page size of 10, which matches the 10 goods the
        // first reply holds.
        assertEquals(1, params.getInt("PageIndex"));
        assertEquals(10, params.getInt("PageSize"));
        assertEquals("Acme专区", ((TextView) activity.findViewById(R.id.brand_title_name)).getText().toString());
        assertEquals("共12件商品", ((TextView) activity.findViewById(R.id.tv_brand_shop_num)).getText().toString());
        assertEquals("1.2345万人喜欢", ((TextView) activity.findViewById(R.id.tv_brand_like_num)).getText().toString());

        // Reaching the end of the list asks for the next page, which is added below the first.
        backend.answer("EasySupport.GetBrandItemList", page(11, 2, 12));
        final RecyclerView recycler = list.getRefreshableView();
        await(new Callable<Boolean>() {
            public Boolean call() {
                // The scroll is repeated on every poll, so a scroll made before the list has
                // settled cannot leave the test waiting forever.
                recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
                return list.getAdapter().getData().size() == 12;
            }
        });
        // The second request asks for page 2. Index 11 holds Goods 12, the last good of page(11,
        // 2, 12), which shows that the new page was added after the first ten.
        assertEquals(2, new JSONObject(backend.server.last("EasySupport.GetBrandItemList").params).getInt("PageIndex"));
        assertEquals("Goods 12", ((app.zalletix.model.javabean.homepage.HomeGoodsModulesBean) list.getAdapter().getData().get(11).getData()).getModularDataList().get(0).getTitle());
    }

    @Test
    public void aLikeIsSentAsTheOppositeOfTheBrandsState() throws Exception {
        // A one-good page whose isFavorBrand is "0", so the brand starts out not liked.
        backend.answer("EasySupport.GetBrandItemList", page(1, 1, 1));
        backend.answer("EasySupport.SubmitBrandFavor", "{}");
        final BrandPrefectureNewRcyActivity activity = open();
        final PullToRefreshRecycleViewEx list = (PullToRefreshRecycleViewEx) activity.findViewById(R.id.main_ex);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getData().size() == 1;
            }
        });

        activity.findViewById(R.id.ll_brand_like).performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.showedToast("喜欢成功");
            }
        });
        JSONObject params = new JSONObject(backend.server.last("EasySupport.SubmitBrandFavor").params);
        assertEquals("41", params.getString("BrandId"));
        // FavorType 1 is the opposite of the "0" that page() sent for isFavorBrand.
        assertEquals("1", params.getString("FavorType"));
    }
}
