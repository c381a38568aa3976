/*
 * Checks the simpler dialogs through their own views. These are the update prompt, which asks the
 * backend for a download link and opens it, the balance pay dialog, and the confirm and call
 * dialogs, which act only through listeners set on them. The live-room kick-out notice, the store
 * hint and the sign-in reminder are covered too. The shared click helper is also used by the city
 * dialog tests.
 */
package app.zalletix.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;
import app.zalletix.view.customView.BalancePayDialog;
import app.zalletix.view.customView.CallConfirmDialog;
import app.zalletix.view.customView.ConfirmDialog;
import app.zalletix.view.integral.SignInPushTipDialog;
import app.zalletix.view.liveShow.KickOutDialog;

import com.u1city.module.base.BaseActivity;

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
public class DialogsTest {
    @Rule
    public BackendRule backend = new BackendRule();

    private BaseActivity activity;

    /** Clicks after the main looper has run, as ButterKnife drops a click that follows another one before it. */
    public static void click(View view) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        view.performClick();
    }


    @Before
    public void setUp() {
        // The host is built through setup so that it is created, started and resumed before any
        // dialog is shown.
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    @Test
    public void confirmingTheUpdateAsksForTheVersionAndOpensTheNewOne() throws Exception {
        // The reply's download address is what the opened view intent must carry.
        backend.answer("EasySupport.GetCustomerVersionInfoTest", "{\"downloadUrl\":\"http://127.0.0.1/app.apk\"}");
        CommonUpdateDialog dialog = new CommonUpdateDialog(activity);
        dialog.show();
        assertEquals("应用版本过低，请升级后查看~", ((TextView) dialog.findViewById(R.id.content_tv)).getText().toString());

        click(dialog.findViewById(R.id.confirm_tv));
        // The version request is asynchronous, so the test waits until an activity start is queued
        // before taking it.
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });

        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://127.0.0.1/app.apk", open.getDataString());
        // The version call sends AppType "android".
        assertEquals("android", new JSONObject(backend.server.last("EasySupport.GetCustomerVersionInfoTest").params).getString("AppType"));
    }

    @Test
    public void noNewVersionSaysSoAndCloses() throws Exception {
        // With no reply set for the version call, the dialog closes and shows the toast checked
        // below.
        final CommonUpdateDialog dialog = new CommonUpdateDialog(activity);
        dialog.show();
        click(dialog.findViewById(R.id.confirm_tv));
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return !dialog.isShowing();
            }
        });
        assertEquals("当前安装版本已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePayPasswordEnteredReachesThePayListener() {
        final BalancePayDialog dialog = new BalancePayDialog(activity);
        // A one-slot array lets the anonymous listener hand the password it reads back to the
        // test.
        final String[] entered = new String[1];
        dialog.setPayButtonListener(new View.OnClickListener() {
            public void onClick(View v) {
                entered[0] = ((EditText) dialog.findViewById(R.id.balance_pay_password_view)).getText().toString();
            }
        });
        dialog.show();
        ((EditText) dialog.findViewById(R.id.balance_pay_password_view)).setText("12345678");
        click(dialog.findViewById(R.id.btn_pay));
        // The password field takes six digits.
        assertEquals("123456", entered[0]);

        // The verification-code link swaps the password row for the code row.
        click(dialog.findViewById(R.id.balance_pay_verfiycode_tv));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.balance_pay_verfiycode_rl).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.balance_pay_use_password_rl).getVisibility());
        click(dialog.findViewById(R.id.close_iv));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void confirmAndCallDialogsActOnlyThroughTheirListeners() {
        final int[] clicks = new int[2];
        ConfirmDialog confirm = new ConfirmDialog(activity);
        confirm.getTitleView().setText("确定删除？");
        // Only the right button gets a listener. Clicking both buttons counts one call, so the
        // left button does nothing here, and the dialog still shows, so neither button dismisses
        // it on its own.
        confirm.setRightButtonListener(new View.OnClickListener() {
            public void onClick(View v) {
                clicks[0]++;
            }
        });
        confirm.show();
        confirm.getRightButton().performClick();
        confirm.getLeftButton().performClick();
        assertEquals(1, clicks[0]);
        assertTrue(confirm.isShowing());

        CallConfirmDialog call = new CallConfirmDialog(activity);
        // The call dialog shows the custom title as set and runs the confirm listener once from
        // its confirm button.
        call.setCustomTitle("400-800-1234");
        call.setConfirmListener(new View.OnClickListener() {
            public void onClick(View v) {
                clicks[1]++;
            }
        });
        call.show();
        click(call.findViewById(R.id.confirmBtn));
        assertEquals(1, clicks[1]);
        assertEquals("400-800-1234", ((TextView) call.findViewById(R.id.titleTv)).getText().toString());
    }

    @Test
    public void kickedOutOfTheLiveRoomClosesTheRoom() {
        KickOutDialog dialog = new KickOutDialog(activity);
        dialog.show();
        assertEquals("您已被踢出直播间", ((TextView) dialog.findViewById(R.id.dialog_confirm_title)).getText().toString());
        // The notice has only its right button; the cancel view is GONE.
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_confirm_cancel_tv).getVisibility());
        // The back key does not close the notice and leave the user in the room.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        // The right button both closes the notice and finishes the hosting activity.
        click(dialog.findViewById(R.id.tv_right_btn));
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storeHintAndSignInReminderCloseOnTheirButtons() {
        // StoreHintDialog is shown through a singleton that does not return it, so the test
        // fetches the latest dialog from ShadowDialog.
        StoreHintDialog.getInstance().show(activity);
        android.app.Dialog hint = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(hint.findViewById(R.id.txt_store));
        click(hint.findViewById(R.id.btn_ok));
        assertFalse(hint.isShowing());

        SignInPushTipDialog tip = new SignInPushTipDialog(activity);
        tip.show();
        // The reminder closes from its llytSureTip view.
        click(tip.findViewById(R.id.llytSureTip));
        assertFalse(tip.isShowing());
    }
}
