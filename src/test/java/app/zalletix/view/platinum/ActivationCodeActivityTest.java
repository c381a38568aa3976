/*
 * Checks activating a membership card with an activation code. The screen is reached from the
 * member page link, and a good code sends the card number, code and customer id, then opens the
 * success page carrying the member page's type extras. Empty fields are refused locally, and a
 * refused code shows the server's message and stays open. open() clicks the link on a real member
 * page and builds the activation screen from the intent it started, so the extras arrive as they
 * do in the app.
 */
package app.zalletix.view.platinum;

import static app.zalletix.view.DialogsTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import app.zalletix.BackendRule;
import app.zalletix.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivationCodeActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signIn() {
        BackendRule.signIn("7");
    }


    /** Opens the screen from the 98 member page's activation code link, as a user does. */
    private ActivationCodeActivity open() {
        NinetyEightMemberActivity member = Robolectric.buildActivity(NinetyEightMemberActivity.class,
                new Intent().putExtra("vipTypeId", 2).putExtra("bjType", 3).putExtra("id", (String) null)).setup().get();
        click(member.findViewById(R.id.tv_activation_code));
        Intent intent = shadowOf(member).getNextStartedActivity();
        assertEquals(ActivationCodeActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ActivationCodeActivity.class, intent).setup().get();
    }

    private static void submit(ActivationCodeActivity screen, String cardNo, String code) {
        ((EditText) screen.findViewById(R.id.edit_card_no)).setText(cardNo);
        ((EditText) screen.findViewById(R.id.edit_activation_no)).setText(code);
        // click comes from DialogsTest.
        click(screen.findViewById(R.id.bt_activation));
    }

    @Test
    public void aGoodCodeIsSentAndOpensTheSuccessPage() throws Exception {
        backend.answer("EasySupport.VipCardActivate", "{}");
        final ActivationCodeActivity screen = open();
        submit(screen, "C100", "A200");

        // Finishing the screen is the wait signal that the activation was accepted.
        BackendRule.await(() -> screen.isFinishing());
        JSONObject sent = new JSONObject(backend.server.last("EasySupport.VipCardActivate").params);
        assertEquals("C100", sent.getString("CardNo"));
        assertEquals("A200", sent.getString("ActivateCode"));
        // The signed-in customer 7 is expected to be sent as a number.
        assertEquals(7, sent.getInt("CustomerId"));
        Intent success = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlatinumSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals(2, success.getIntExtra("vipTypeId", 0));
        assertEquals(3, success.getIntExtra("bjType", 0));
    }

    @Test
    public void emptyFieldsAreRefusedAndARefusedCodeShowsTheServersMessage() throws Exception {
        // The refusal stub is registered up front; the empty-field submits send nothing, so it
        // answers only the third submit.
        backend.answer("EasySupport.VipCardActivate", "{\"Code\":\"002\",\"Message\":\"激活码无效\",\"Result\":\"\"}");
        ActivationCodeActivity screen = open();

        submit(screen, "", "");
        // The card number is checked first, so with both fields empty only the card message shows.
        assertEquals("卡号不能为空", ShadowToast.getTextOfLatestToast());
        submit(screen, "C100", "");
        assertEquals("激活码不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(backend.server.last("EasySupport.VipCardActivate"));

        submit(screen, "C100", "BAD");
        BackendRule.await(() -> ShadowToast.showedToast("激活码无效"));
        // A refused code keeps the screen open and starts no page.
        assertEquals(false, screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
