/*
 * Checks the dialog that lists a product's coupons in an available and an unavailable section, and
 * its receive button. open fetches the coupons through the real API client, parses both lists and
 * hands them to the dialog with the item and store ids, so answerCoupons must run before open.
 * Rows are read through text, which scrolls a position into view first because the RecyclerView
 * binds holders only for rows it has laid out.
 */
package app.zalletix.view.productDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.model.javabean.coupon.CashCouponBean;
import app.zalletix.view.login.WelcomeActivity;

import com.u1city.module.common.JsonParser;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;

import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProDetailCouponListDialogTest {
    @Rule
    public BackendRule backend = new BackendRule();

    private WelcomeActivity activity;
    private ProDetailCouponListDialog dialog;

    @Before
    public void setUp() {
        // A fresh activity per test serves as the dialog's context and the callback's owner.
        activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    }

    /** Loads the product's coupons as the product page does and shows them in the dialog. */
    private void open() throws Exception {
        // A one-element array lets the callback hand the response out of the anonymous class.
        final JsonResponse[] reply = new JsonResponse[1];
        EasySupportApi.getInstance().getItemCouponList("0", "501", "12", new ResponseCallback(activity, false, false) {
            @Override
            public void onResult(JsonResponse response) {
                reply[0] = response;
            }
        });
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return reply[0] != null;
            }
        });
        JsonParser parser = new JsonParser();
        // Both list keys must exist in the reply; the dialog receives the two lists separately and
        // adds a header for each.
        List<CashCouponBean> available = parser.fromJsonList(reply[0].getString("availableCouponList"), CashCouponBean.class);
        List<CashCouponBean> inAvailable = parser.fromJsonList(reply[0].getString("inAvailableCouponList"), CashCouponBean.class);
        dialog = new ProDetailCouponListDialog(activity, R.layout.dialog_pro_detail_coupon_list);
        // The item and store ids passed here are what a receive request later sends as LocalItemId
        // and StoreId.
        dialog.setCouponListData(available, inAvailable, "501", "12");
        dialog.show();
        ShadowLooper.idleMainLooper();
    }

    private RecyclerView list() {
        return (RecyclerView) dialog.findViewById(R.id.pro_coupon_rv);
    }

    private TextView text(int position, int id) {
        // Scrolling and then idling creates the holder; without it
        // findViewHolderForAdapterPosition can return null for a row off screen.
        list().scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return (TextView) list().findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private void answerCoupons() throws Exception {
        // R1 is a voucher not yet received with a validity range, R2 is a received type-5 coupon
        // with added money, and R3 sits in the unavailable list with a level title and no times.
        backend.answer("EasySupport.GetItemCouponList", "{\"availableCouponList\":["
                + "{\"recordId\":\"R1\",\"couponType\":1,\"couponValue\":20,\"isRecive\":0,\"startTime\":\"2026-01-02 00:00:00\",\"endTime\":\"2026-02-03 00:00:00\"},"
                + "{\"recordId\":\"R2\",\"couponType\":5,\"couponValue\":20,\"addCouponMoney\":\"5.8\",\"couponTitle\":\"Shop only\",\"isRecive\":1}],"
                + "\"inAvailableCouponList\":[{\"recordId\":\"R3\",\"couponType\":3,\"couponValue\":9.9,\"couponTitle\":\"Gold\",\"title\":\"For gold members\",\"isRecive\":0}]}");
    }

    @Test
    public void aProductsCouponsAreListedAndOneIsReceived() throws Exception {
        answerCoupons();
        backend.answer("EasySupport.SubmitItemCoupon", "{}");
        open();

        // Header, two coupons, the other header and its coupon.
        assertEquals(5, list().getAdapter().getItemCount());
        // Position 1 is the first coupon after the available header.
        assertEquals("¥ 20 代金券", text(1, R.id.coupon_value_tv).getText().toString());
        // The reply's date-time values are shown as dates only, with dots instead of dashes.
        assertEquals("有效期: 2026.01.02 - 2026.02.03", text(1, R.id.coupon_time_tv).getText().toString());
        // addCouponMoney "5.8" appears as 5 in the value text.
        assertEquals("¥ 20 + 5 福利券", text(2, R.id.coupon_value_tv).getText().toString());
        // isRecive 1 gives the received label, trailing space included.
        assertEquals("已领取 ", text(2, R.id.item_get_coupon_tv).getText().toString());

        final TextView get = text(1, R.id.item_get_coupon_tv);
        assertEquals("立即领取", get.getText().toString());
        get.performClick();
        // Idles inside the wait because the reply updates the row on the main thread, and re-reads
        // the row each time because the holder can be rebound.
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                ShadowLooper.idleMainLooper();
                return "已领取 ".equals(text(1, R.id.item_get_coupon_tv).getText().toString());
            }
        });
        JSONObject params = new JSONObject(backend.server.last("EasySupport.SubmitItemCoupon").params);
        assertEquals("R1", params.getString("CouponId"));
        assertEquals("501", params.getString("LocalItemId"));
        assertEquals("12", params.getString("StoreId"));
    }

    @Test
    public void aRefusedReceiveKeepsTheCouponOpenAndAnUnavailableOneSendsNothing() throws Exception {
        answerCoupons();
        // A non-success Code with a Message: the dialog must toast the message and not mark the
        // coupon received.
        backend.answer("EasySupport.SubmitItemCoupon", "{\"Code\":\"002\",\"Message\":\"Coupon gone\"}");
        open();

        // The unavailable coupon shows its level title and has no receive action.
        assertEquals("For gold members", text(4, R.id.receive_level_title_tv).getText().toString());
        // R3 has no start or end time, so its validity shows as permanent.
        assertEquals("有效期: 永久", text(4, R.id.coupon_time_tv).getText().toString());
        text(4, R.id.item_get_coupon_tv).performClick();
        // Tapping the unavailable coupon's button sends no receive request.
        assertNull(backend.server.last("EasySupport.SubmitItemCoupon"));

        text(1, R.id.item_get_coupon_tv).performClick();
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.showedToast("Coupon gone");
            }
        });
        // After the refusal, the row keeps its receive label.
        assertEquals("立即领取", text(1, R.id.item_get_coupon_tv).getText().toString());
    }
}
