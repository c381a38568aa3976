/*
 * Tests the dialog that transfers coupon detail "55" to a phone number, hosted on a voucher detail
 * page for customer 7. A valid mobile number sends SubmitTransferCoupon, closes the dialog and
 * finishes the page. A blank or malformed number shows a toast and sends nothing. A refusal from
 * the server shows the server's message, clears the input and keeps the dialog.
 */
package app.zalletix.view.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import app.zalletix.BackendRule;
import app.zalletix.R;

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
public class PhoneNumInputDialogTest {
    @Rule
    public BackendRule backend = new BackendRule();

    private VoucherDetailNewActivity activity;
    private PhoneNumInputDialog dialog;

    @Before
    public void open() {
        BackendRule.signIn("7");
        // The page is built with no extras; it only hosts the dialog.
        activity = Robolectric.buildActivity(VoucherDetailNewActivity.class).setup().get();
        dialog = new PhoneNumInputDialog(activity, "55");
        dialog.show();
    }

    private EditText input() {
        return (EditText) dialog.findViewById(R.id.mInputEt);
    }

    /**
     * Types the number and taps confirm. idleMainLooper runs posted main-thread work, such as the
     * validation toasts, before the caller asserts. Server replies are awaited separately.
     */
    private void confirm(String phone) {
        input().setText(phone);
        dialog.findViewById(R.id.mComfirmTv).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aGoodNumberIsSentAndTheDetailCloses() throws Exception {
        backend.answer("EasySupport.SubmitTransferCoupon", "{}");

        confirm("13812345678");
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return activity.isFinishing();
            }
        });

        JSONObject params = new JSONObject(backend.server.last("EasySupport.SubmitTransferCoupon").params);
        assertEquals("55", params.getString("CouponDetailId"));
        assertEquals("13812345678", params.getString("Mobile"));
        // CustomerId is read as an int here, 7 from signIn.
        assertEquals(7, params.getInt("CustomerId"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void anEmptyOrWrongNumberIsRefusedWithoutARequest() {
        // A whitespace-only entry counts as empty.
        confirm("  ");
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());

        // A ten-digit number starting with 2 is rejected as malformed, and the input is cleared.
        confirm("2381234567");
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals("", input().getText().toString());

        assertTrue(dialog.isShowing());
        assertNull(backend.server.last("EasySupport.SubmitTransferCoupon"));
    }

    @Test
    public void aRefusedTransferClearsTheNumberAndKeepsTheDialog() throws Exception {
        // Any Code other than "000" is taken as a refusal, and its Message becomes the toast text.
        backend.answer("EasySupport.SubmitTransferCoupon", "{\"Code\":\"101\",\"Message\":\"不能赠送\"}");

        confirm("13812345678");
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.showedToast("不能赠送");
            }
        });

        assertEquals("", input().getText().toString());
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }
}
