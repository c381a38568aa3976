/*
 * Covers two coupon dialogs. One lists store coupons and claims all of them with a single request
 * for the signed-in customer. The other shows an exchange code and its image only when a customer
 * is present. Customer 7 is signed in before each test.
 */
package app.zalletix.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.coupon.StoreCoupon;

import com.u1city.module.common.JsonParser;

import java.util.List;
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
public class CouponDialogsTest {
    @Rule
    public BackendRule backend = new BackendRule();

    private Activity activity;

    @Before
    public void open() {
        BackendRule.signIn("7");
        // A plain Activity is enough to host these dialogs, which are shown through singletons and
        // found again with ShadowDialog.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void theStoreCouponsOfferedAreAllReceivedAtOnce() throws Exception {
        List<StoreCoupon> coupons = new JsonParser<StoreCoupon>().parseList(
                "[{\"couponId\":12,\"title\":\"Five off\",\"couponValue\":\"5\"},{\"couponId\":13,\"title\":\"Ten off\",\"couponValue\":\"10\"}]", StoreCoupon.class);
        backend.answer("EasySupport.saveCouponList", "{}");

        SendCouponDialog.getInstance().show(activity, activity, coupons);
        final Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(2, ((RecyclerView) dialog.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // One click claims every listed coupon, and the test then waits until the dialog closes
        // before reading the request.
        dialog.findViewById(R.id.bt_coupon_get).performClick();
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return !dialog.isShowing();
            }
        });

        JSONObject params = new JSONObject(backend.server.last("EasySupport.saveCouponList").params);
        // Coupon ids are joined with commas in list order, 12 then 13, and the customer id is sent
        // as a number.
        assertEquals("12,13", params.getString("CouponIds"));
        assertEquals(7, params.getInt("CustomerId"));
    }

    @Test
    public void aCouponCodeIsShownToTheSignedInCustomerOnly() {
        // Shows code C-100 with an image address for the signed-in customer; both the code text
        // and the image are visible.
        CouponCodeDialog.getInstance().show(activity, "", "file:///bar.png", "C-100", 3);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("C-100", ((TextView) dialog.findViewById(R.id.tv_dialog_exchange_code)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_dialog_code2_image).getVisibility());
        dialog.findViewById(R.id.iv_dialog_close).performClick();
        assertFalse(dialog.isShowing());

        // With no current customer and no image address, the same call leaves the code text empty
        // and hides the code image with GONE.
        AppState.currentCustomer = null;
        CouponCodeDialog.getInstance().show(activity, "", "", "C-100", 3);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("", ((TextView) dialog.findViewById(R.id.tv_dialog_exchange_code)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.iv_dialog_code2_image).getVisibility());
    }
}
