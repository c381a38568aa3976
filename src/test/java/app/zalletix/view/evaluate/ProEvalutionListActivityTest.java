/*
 * Drives the product evaluation screen under Robolectric while a BackendRule answers the item
 * evaluation call with a fixed two-entry page, then checks what each tab asks for and how its
 * adapter renders rows. Each test scripts the reply, opens the activity with a product id extra
 * and waits until the tab with data type 0 holds both entries. Rows are then built by calling the
 * adapter's getView directly. The second test passes one row back in for a different entry, so it
 * checks that rebinding clears the parts the new entry lacks.
 */
package app.zalletix.view.evaluate;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;

import com.u1city.module.base.U1CityAdapter;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProEvalutionListActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * The first entry carries a level, a picture list, a reply list and grade 5; the second has
     * only name, content and grade 3, with no pictures or replies. Both tests rely on this
     * contrast.
     */
    private static final String PAGE = "{\"evaluationTotal\":2,\"evaluationList\":["
            + "{\"customerName\":\"阿梅\",\"vipLevel\":\"3\",\"evaluationContent\":\"很好喝\",\"evaluationTime\":\"2026-12-01\","
            + "\"sku\":\"250g\",\"businessItemGrade\":5,\"picUrlList\":[\"http://127.0.0.1/p1.jpg\"],"
            + "\"replyList\":[{\"replyContent\":\"谢谢惠顾\",\"fromName\":\"店长\"}]},"
            + "{\"customerName\":\"小林\",\"evaluationContent\":\"一般\",\"businessItemGrade\":3}]}";

    /**
     * Waits until the fragment whose dataType argument is 0 exists and its adapter holds exactly 2
     * items, both entries of PAGE, and then returns that adapter.
     */
    private U1CityAdapter firstTab(final ProEvalutionListActivity activity) throws Exception {
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return tab(activity, 0) != null && tab(activity, 0).getAdapter().getCount() == 2;
            }
        });
        return tab(activity, 0).getAdapter();
    }

    /**
     * Searches every fragment held by the activity's support fragment manager for the one whose
     * "dataType" argument equals type; it returns null while no such tab has been created yet.
     */
    private static ProEvalutionListFragment tab(ProEvalutionListActivity activity, int type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments().getInt("dataType") == type) {
                return (ProEvalutionListFragment) fragment;
            }
        }
        return null;
    }

    private ProEvalutionListActivity open() {
        // The id 301 sent here comes back as the request's LocalItemId "301" in the first test.
        Intent intent = new Intent().putExtra("EXTRA_PRO_ID", 301);
        // setup runs create, start and resume, so the tabs are attached and the first request is
        // already on its way.
        return Robolectric.buildActivity(ProEvalutionListActivity.class, intent).setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void eachTabAsksForTheProductsEvaluationsOfItsTypeAndListsThem() throws Exception {
        // The reply must be registered before open, because the first request goes out during
        // setup.
        backend.answer("EasySupport.GetItemEvaluationList", PAGE);
        ProEvalutionListActivity activity = open();
        U1CityAdapter adapter = firstTab(activity);

        // A null convertView makes the adapter inflate a fresh row; the FrameLayout only serves as
        // the parent for layout params.
        View row = adapter.getView(0, null, new FrameLayout(activity));
        assertEquals("阿梅", text(row, R.id.tvEvaluateCustomerName));
        // The vipLevel "3" is shown with a prefix, giving "Lv.3".
        assertEquals("Lv.3", text(row, R.id.tvEvaluateCustomerLevel));
        assertEquals("很好喝", text(row, R.id.tvEvaluationContent));
        // Grade 5 selects this memo; grade 3 selects a different one in the second test.
        assertEquals("非常棒!", text(row, R.id.tvEvaluationShopMemo));
        // Only replyContent appears, behind a fixed label; the reply's fromName is not part of the
        // text.
        assertEquals("掌柜回复：谢谢惠顾", text(row, R.id.tvMerchantReply));
        // The first tab's request uses EvaluationType "0", the same value as its dataType
        // argument.
        assertEquals("0", new JSONObject(backend.server.last("EasySupport.GetItemEvaluationList").params).getString("EvaluationType"));

        // The second tab loads when it is shown, asking for the evaluations with pictures.
        ((ViewPager) activity.findViewById(R.id.activity_evaluate_shopList_viewpager)).setCurrentItem(1);
        final ProEvalutionListFragment pictures = tab(activity, 1);
        // The picture tab receives the same PAGE reply, so its count also reaches 2 once it has
        // loaded.
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return pictures.getAdapter().getCount() == 2;
            }
        });
        // last now returns the picture tab's request; PageIndex "1" shows that paging starts at 1.
        JSONObject params = new JSONObject(backend.server.last("EasySupport.GetItemEvaluationList").params);
        assertEquals("1", params.getString("EvaluationType"));
        assertEquals("301", params.getString("LocalItemId"));
        assertEquals("1", params.getString("PageIndex"));
    }

    @Test
    public void aRecycledRowHidesThePicturesAndReplyItsEvaluationLacks() throws Exception {
        backend.answer("EasySupport.GetItemEvaluationList", PAGE);
        ProEvalutionListActivity activity = open();
        U1CityAdapter adapter = firstTab(activity);
        FrameLayout parent = new FrameLayout(activity);

        // Entry 0 has both pictures and a reply, so the fresh row shows the grid and the reply
        // block.
        View row = adapter.getView(0, null, parent);
        assertEquals(View.VISIBLE, row.findViewById(R.id.gvEvaluationPicList).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.llytMerchantReply).getVisibility());
        // Handing the earlier row back as convertView makes the adapter rebind it to entry 1;
        // unless the adapter resets visibility, the grid and reply from entry 0 would stay shown.
        row = adapter.getView(1, row, parent);
        assertEquals("小林", text(row, R.id.tvEvaluateCustomerName));
        assertEquals("一般般!", text(row, R.id.tvEvaluationShopMemo));
        assertEquals(View.GONE, row.findViewById(R.id.gvEvaluationPicList).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.llytMerchantReply).getVisibility());
    }
}
