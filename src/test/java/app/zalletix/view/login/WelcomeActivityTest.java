/*
 * Robolectric tests of sign-in through WelcomeActivity. signIn() fills the mobile and code fields
 * and clicks the login button. The first test answers EasySupport.Login with a customer and checks
 * that the screen finishes, opens MainActivity, sent the mobile and code, and saved the customer
 * so AppState can load it again. The other two check that an error body with Code "002" leaves no
 * customer loaded, once through the form and once by calling TBaoAuthUtil.authenticateCustomer
 * directly.
 */
package app.zalletix.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import app.zalletix.BackendRule;
import app.zalletix.R;
import app.zalletix.core.AppState;
import app.zalletix.core.TBaoAuthUtil;
import app.zalletix.view.MainActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    private WelcomeActivity signIn(String mobile, String code) {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ((EditText) welcome.findViewById(R.id.edit_login_mobile)).setText(mobile);
        ((EditText) welcome.findViewById(R.id.edit_login_code)).setText(code);
        // The click sends the request, and the tests poll for its effects because the reply is
        // handled later.
        welcome.findViewById(R.id.btn_login).performClick();
        return welcome;
    }

    @Test
    public void signingInSavesTheCustomerAndOpensTheMainScreen() throws Exception {
        backend.answer("EasySupport.Login", "{\"customerId\":\"7\",\"usernick\":\"guest\"}");
        final WelcomeActivity welcome = signIn("13800138000", "123456");

        // Finishing is the sign that the reply has been handled.
        BackendRule.await(() -> welcome.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        JSONObject sent = new JSONObject(backend.server.last("EasySupport.Login").params);
        assertEquals("13800138000", sent.getString("Mobile"));
        assertEquals("123456", sent.getString("Password"));
        // Clearing the cached customer before loadCustomer makes the checks read what was saved,
        // not what is still in memory.
        AppState.currentCustomer = null;
        AppState.loadCustomer(welcome);
        assertEquals(7, AppState.getCurrentCustomerId());
        assertEquals("13800138000", AppState.currentCustomer.getMobile());
        // The stored password differs from the typed code, so it is not kept as entered.
        assertNotEquals("123456", AppState.currentCustomer.getPassword());
    }

    @Test
    public void aRefusedSignInKeepsTheFormAndShowsTheMessage() throws Exception {
        backend.answer("EasySupport.Login", "{\"Code\":\"002\",\"Message\":\"验证码错误\",\"Result\":\"\"}");
        final WelcomeActivity welcome = signIn("13800138000", "000000");

        BackendRule.await(() -> ShadowToast.showedToast("验证码错误"));
        // The form stays open and no activity is started.
        assertFalse(welcome.isFinishing());
        assertNull(shadowOf(welcome).getNextStartedActivity());
        assertFalse(AppState.isCustomerLoaded());
    }

    @Test
    public void aReplyThatIsNoSuccessReportsTheFailureWithItsMessage() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // A one-element array so the anonymous callback can set the flag.
        final boolean[] failed = {false};
        // Passes the error JSON in place of a server reply. The flag and the toast are checked as
        // soon as the call returns, so in this test the failure is reported before it returns.
        TBaoAuthUtil.authenticateCustomer(welcome, new TBaoAuthUtil.TAuthCallBack() {
            @Override
            public void onSucess(int type) {
            }

            @Override
            public void onFailure() {
                failed[0] = true;
            }
        }, "mobile", new JSONObject("{\"Code\":\"002\",\"Message\":\"账号已停用\",\"Result\":\"\"}"),
                "13800138000", "123456", false, null, null);

        assertTrue(failed[0]);
        assertEquals("账号已停用", ShadowToast.getTextOfLatestToast());
        assertFalse(AppState.isCustomerLoaded());
    }
}
