/*
 * Drives the identity dialogs under Robolectric against a scripted backend, with customer 7 signed
 * in. setUp shows an authentication dialog whose listener appends each message it receives to
 * heard. submit fills that dialog's two fields and presses confirm, so each test checks the
 * toasts, the listener calls or the request the backend recorded. The last test builds a second
 * dialog on the same activity and records which of its two callbacks fire, in tap order.
 */
package app.zalletix.view;

import static app.zalletix.view.DialogsTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import app.zalletix.BackendRule;
import app.zalletix.R;

import com.u1city.module.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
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
public class IdentityDialogsTest {
    @Rule
    public BackendRule backend = new BackendRule();

    private BaseActivity activity;
    /**
     * Filled by the listeners of both dialogs. Each test gets a fresh list, so index 0 is the
     * first message of that test.
     */
    private final List<String> heard = new ArrayList<>();
    private AuthenticationDialog dialog;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        BackendRule.signIn("7");
        dialog = new AuthenticationDialog(activity);
        dialog.setOnUpdateListener(new AuthenticationInterface() {
            public void setMessageData(String message) {
                heard.add(message);
            }
        });
        dialog.show();
    }


    /**
     * Each call overwrites both fields, so a later submit never keeps an entry from an earlier
     * one.
     */
    private void submit(String name, String idCard) {
        ((EditText) dialog.findViewById(R.id.et_authentication_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.et_authentication_num)).setText(idCard);
        click(dialog.findViewById(R.id.authentication_sure));
    }

    @Test
    public void aRealNameAndValidIdAreSentAndTheDialogCloses() throws Exception {
        backend.answer("EasySupport.Authentication", "{}");
        // The spaces around the name are trimmed before sending, as the realName check below
        // shows.
        submit(" 张三 ", "11010519491231002X");
        // The reply comes back asynchronously, so the test waits until the listener has heard
        // something before it asserts.
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return !heard.isEmpty();
            }
        });
        assertEquals("ok", heard.get(0));
        assertTrue(!dialog.isShowing());
        JSONObject params = new JSONObject(backend.server.last("EasySupport.Authentication").params);
        assertEquals("张三", params.getString("realName"));
        assertEquals("11010519491231002X", params.getString("cardNo"));
    }

    @Test
    public void wrongEntriesAreRefusedInTheCodesOrder() {
        // Each entry fails exactly one check, in this order: an empty name, a name in Latin
        // letters, an empty number, an 18-character number that differs from the valid one only in
        // its last character, and a 17-character number.
        submit("", "11010519491231002X");
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        submit("Tom", "11010519491231002X");
        assertEquals("您输入的姓名不是汉字", ShadowToast.getTextOfLatestToast());
        submit("张三", "");
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        submit("张三", "110105194912310021");
        assertEquals("身份证号不对", ShadowToast.getTextOfLatestToast());
        submit("张三", "1101051949123100X");
        assertEquals("身份证号不对", ShadowToast.getTextOfLatestToast());
        // No refused entry reached the backend.
        assertNull(backend.server.last("EasySupport.Authentication"));
    }

    @Test
    public void yunXinCheckAsksForACodeAndHandsTheAnswersOn() throws Exception {
        AuthYunXinDialog yunXin = new AuthYunXinDialog(activity);
        yunXin.setOnUpdateListener(new AuthYunXinInterface() {
            public void setAuthYunXinMsgClose(String message) {
                heard.add("close");
            }

            public void setAuthYunXinMsgSure(String message) {
                heard.add("sure");
            }
        });
        yunXin.show();
        // Tapping the verification link requests a code, and Type 2 is the value this dialog
        // sends.
        click(yunXin.findViewById(R.id.tv_authyunxin_verification));
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return backend.server.last("EasySupport.GetVerifyCode") != null;
            }
        });
        assertEquals(2, new JSONObject(backend.server.last("EasySupport.GetVerifyCode").params).getInt("Type"));
        click(yunXin.findViewById(R.id.authyunxin_sure));
        click(yunXin.findViewById(R.id.authyunxin_closer));
        // The list records the callbacks in tap order, so sure and then close gives "[sure,
        // close]".
        assertEquals("[sure, close]", heard.toString());
    }
}
