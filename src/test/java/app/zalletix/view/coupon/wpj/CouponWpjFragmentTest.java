/*
 * Exercises one page of the coupon centre against a fake backend. The page lists coupon rows built
 * from the server's fields; its get button either receives an unreceived coupon, opens the stores
 * for a received one, or offers membership for a VIP-only one. openPage serves a single type
 * ("11") with the given coupons and waits until the list holds the expected number of rows. row
 * and text then read rows through the list's adapter, much as the screen itself builds them.
 */
package app.zalletix.view.coupon.wpj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;
import app.zalletix.core.App;
import app.zalletix.view.coupon.CouponStoreActivity;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CouponWpjFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Kept so that tests can read the intents started from the screen through shadowOf(activity).
     */
    private CouponWpjActivity activity;

    @Before
    public void signIn() {
        // Runs before openPage builds the screen, so every request carries CustomerId 7.
        BackendRule.signIn("7");
    }


    /**
     * couponGet and isVip are the two flags the tests vary. couponDetailId is "D-" plus the id,
     * which tells the two ids apart in the store test. The 13 of 20 increments produce the "65%"
     * shown in a row: 13 / 20 = 0.65.
     */
    private static String coupon(String id, String couponGet, String isVip) {
        return "{\"couponId\":\"" + id + "\",\"couponDetailId\":\"D-" + id + "\",\"title\":\"Wash " + id + "\",\"useCouponTerminalTips\":\"门店\","
                + "\"couponValue\":\"20\",\"useEffectiveDay\":\"7\",\"totalIncrementCoupon\":\"20\",\"alreadyIncrementCoupon\":\"13\","
                + "\"couponType\":\"1\",\"couponGet\":\"" + couponGet + "\",\"isVip\":\"" + isVip + "\",\"useRangeTips\":\"所有商品\"}";
    }

    /** Opens the coupon centre (a plain member) on one coupon type and returns its page's list. */
    private ListView openPage(String coupons, final int rows) throws Exception {
        backend.answer("EasySupport.GetStoreCouponBusinessItemOneTypeList", "{\"vipStatus\":\"1\",\"appTemplateDTOs\":[],"
                + "\"couponBusinessItemTypeList\":[{\"typeId\":\"11\",\"name\":\"洗车\"}]}");
        backend.answer("EasySupport.GetStoreCouponByBusinessItemTypeId", "{\"storeCouponList\":[" + coupons + "]}");
        // Built only after both answers are registered, so whichever request the screen makes
        // first finds its answer.
        activity = Robolectric.buildActivity(CouponWpjActivity.class,
                new Intent(App.getContext(), CouponWpjActivity.class)).setup().get();
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return pager.getAdapter() != null;
            }
        });
        // instantiateItem returns page 0's fragment, the only page because the type list holds a
        // single type.
        CouponWpjFragment page = (CouponWpjFragment) pager.getAdapter().instantiateItem(pager, 0);
        final ListView list = page.getPullToRefreshAdapterViewBase().getRefreshableView();
        // Header and footer views are subtracted, so the count is coupons only; an adapter of just
        // headers would otherwise pass for a loaded list.
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null
                        && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == rows;
            }
        });
        return list;
    }

    private static View row(ListView list, int position) {
        // Adapter positions include the list's headers, so a data row's position is offset by the
        // header count.
        return list.getAdapter().getView(list.getHeaderViewsCount() + position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aPageListsItsCouponsAndReceivingOneSendsItAndShowsItReceived() throws Exception {
        final ListView list = openPage(coupon("C-1", "0", "0"), 1);
        View row = row(list, 0);
        assertEquals("Wash C-1(门店)", text(row, R.id.txt_title));
        assertEquals("20元", text(row, R.id.txt_couponValue));
        assertEquals("即日起7天内有效", text(row, R.id.useEffectiveDay));
        // 13 already incremented out of a total of 20 gives 65%.
        assertEquals("65%", text(row, R.id.txt_totalIncrementCoupon));
        assertEquals("立即领取", text(row, R.id.txt_get_coupon));

        // Everything is swapped before the tap. Saving answers {}, and clearRequests makes last()
        // see only what the tap causes. The reload now returns the same coupon with couponGet "1".
        backend.answer("EasySupport.SaveCouponsSendStamps", "{}");
        backend.server.clearRequests();
        backend.answer("EasySupport.GetStoreCouponByBusinessItemTypeId", "{\"storeCouponList\":[" + coupon("C-1", "1", "0") + "]}");
        row.findViewById(R.id.layout_get_coupon).performClick();
        // The row is rebuilt on each poll; "去使用" appears only once the list has reloaded from the
        // second answer.
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return "去使用".equals(text(row(list, 0), R.id.txt_get_coupon));
            }
        });
        JSONObject params = new JSONObject(backend.server.last("EasySupport.SaveCouponsSendStamps").params);
        assertEquals("7", params.getString("CustomerId"));
        assertEquals("C-1", params.getString("CouponId"));
        // The reload after receiving asks for the same type, 11, again.
        assertEquals("11", new JSONObject(backend.server.last("EasySupport.GetStoreCouponByBusinessItemTypeId").params).getString("businessTypeId"));
    }

    @Test
    public void aReceivedCouponOpensTheStoresItIsValidIn() throws Exception {
        ListView list = openPage(coupon("C-2", "1", "0"), 1);
        row(list, 0).findViewById(R.id.layout_get_coupon).performClick();

        Intent stores = shadowOf(activity).getNextStartedActivity();
        assertEquals(CouponStoreActivity.class.getName(), stores.getComponent().getClassName());
        // The couponId extra carries couponDetailId ("D-C-2"), not couponId.
        assertEquals("D-C-2", stores.getStringExtra("couponId"));
        assertEquals("所有商品", stores.getStringExtra("useRangeTips"));
    }

    @Test
    public void aCouponAboveTheMembersLevelOffersMembershipInsteadOfBeingReceived() throws Exception {
        // couponGet "0" with isVip "1": the tap offers membership instead of receiving the coupon.
        ListView list = openPage(coupon("C-3", "0", "1"), 1);
        row(list, 0).findViewById(R.id.layout_get_coupon).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.btn_openup));
        // No save request went out, so the coupon was not received.
        assertNull(backend.server.last("EasySupport.SaveCouponsSendStamps"));
        dialog.dismiss();
    }
}
