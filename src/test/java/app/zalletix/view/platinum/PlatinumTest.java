/*
 * Drives three platinum-membership screens under Robolectric against canned backend replies and
 * checks both what each screen shows and the parameters it sent. Each test registers its replies
 * with the backend rule first, then builds the activity, then waits for the asynchronous reply to
 * reach the views before asserting. setUp signs in customer 7, so every request checked for
 * CustomerId must carry 7. The member-page test also pauses and resumes the page to show that a
 * second load replaces the earlier lists.
 */
package app.zalletix.view.platinum;

import static app.zalletix.view.DialogsTest.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;
import app.zalletix.center.IntentNavigator;
import app.zalletix.core.AppState;

import com.u1city.module.base.BaseActivity;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlatinumTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void setUp() {
        // Runs before each test so every screen starts with a signed-in customer; the CustomerId
        // assertions below depend on this id.
        BackendRule.signIn("7");
        // Gives the signed-in customer in the shared AppState a mobile number before any screen is
        // built.
        AppState.currentCustomer.setMobile("13800001234");
    }


    /**
     * Casts without checking, so each id passed in must belong to a TextView or the test fails
     * with ClassCastException.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void memberPageShowsPrivilegesAndDueTimeFromTheBackend() throws Exception {
        // Two obtained privileges and one still to obtain, so the two grids asserted below must
        // hold 2 and 1 items.
        backend.answer("EasySupport.ToVipIndex", "{\"privilegeMapList\":[{\"title\":\"Free delivery\"},{\"title\":\"Birthday gift\"}],"
                + "\"privilegeUpMapList\":[{\"title\":\"Lounge\"}],\"avatarUrl\":\"\",\"nickName\":\"guest\",\"vipTypeName\":\"Platinum\","
                + "\"bjDueTime\":\"2027-01-01\",\"spareMoneyTotal\":\"12.5\"}");
        // setup() runs create, start and resume, so the page sends its request inside this call
        // while the reply arrives later on.
        ActivityController<PlatinumMemberActivity> controller = Robolectric.buildActivity(PlatinumMemberActivity.class,
                new Intent().putExtra("vipTypeId", 2).putExtra("bjType", 3)).setup();
        final PlatinumMemberActivity screen = controller.get();
        // Waits on the due-time text because it is filled from the reply; once it shows, the other
        // fields set from the same reply can be read.
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return "2027-01-01到期".equals(text(screen.findViewById(R.id.tv_end_time)));
            }
        });
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.grid_platinum_right)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.grid_no_right)).getAdapter().getItemCount());
        assertEquals("累计节省12.5元", text(screen.findViewById(R.id.tv_save_money)));
        assertEquals("Platinum", text(screen.findViewById(R.id.memberName)));
        // The title is not taken from vipTypeName, which lands in memberName instead.
        assertEquals("98会员", text(screen.findViewById(R.id.tv_title)));
        // The recorded params are a JSON string, parsed here to confirm the request carried the
        // signed-in id.
        assertEquals(7, new JSONObject(backend.server.last("EasySupport.ToVipIndex").params).getInt("CustomerId"));

        // Coming back after an upgrade that left no privilege to obtain hides the old ones.
        backend.answer("EasySupport.ToVipIndex", "{\"privilegeMapList\":[{\"title\":\"Free delivery\"}],"
                + "\"privilegeUpMapList\":\"\",\"avatarUrl\":\"\",\"nickName\":\"guest\",\"vipTypeName\":\"Platinum\","
                + "\"bjDueTime\":\"2028-01-01\",\"spareMoneyTotal\":\"12.5\"}");
        // Pausing and resuming the same controller makes the page load again and receive the
        // second reply, while the screen reference stays valid.
        controller.pause().resume();
        BackendRule.await(() -> "2028-01-01到期".equals(text(screen.findViewById(R.id.tv_end_time))));
        // privilegeUpMapList is an empty string rather than an array in the second reply, and the
        // list must still empty out rather than keep the earlier item.
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.grid_no_right)).getAdapter().getItemCount());
        assertEquals(View.GONE, screen.findViewById(R.id.rl_scalable).getVisibility());
    }

    @Test
    public void choosingAComboAndPayingSendsItAndEndsUnpaid() throws Exception {
        backend.answer("EasySupport.ChooseVipCombo", "{\"storeVipTypeComboList\":["
                + "{\"comboMoney\":\"0.00\",\"comboPeriodNum\":1,\"comboUnits\":\"月\",\"vipTypeComboId\":4},"
                + "{\"comboMoney\":\"98.00\",\"comboPeriodNum\":1,\"comboUnits\":\"年\",\"vipTypeComboId\":5}],"
                + "\"privilegeNum\":\"6\",\"nickName\":\"guest\",\"avatarUrl\":\"\",\"vipTypeId\":\"1\"}");
        // The payment cannot complete in the test, so the flow ends with a failure toast instead
        // of a started activity.
        backend.answer("EasySupport.SubmitPayOpenBj", "{\"isFreeSuccess\":\"\",\"orderNo\":\"N1\",\"title\":\"98\","
                + "\"parnter\":\"p\",\"seller\":\"s\",\"privateKey\":\"k\",\"publickey\":\"k\",\"orderPriceStr\":\"x\",\"tmallShopId\":\"5\","
                + "\"accountType\":\"1\",\"currency\":\"c\",\"notifyUrl\":\"\"}");
        final NinetyEightMemberActivity screen = Robolectric.buildActivity(NinetyEightMemberActivity.class,
                new Intent().putExtra("vipTypeId", 2).putExtra("bjType", 3).putExtra("id", (String) null)).setup().get();
        final GridView combos = (GridView) screen.findViewById(R.id.grid_member_price);
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return combos.getAdapter().getCount() == 2;
            }
        });
        assertEquals("普通会员", text(screen.findViewById(R.id.memberName)));
        // Clicks position 1 with row id 1, the 98.00 yearly combo with id 5, which the payable
        // text and the sent fields must reflect.
        combos.performItemClick(null, 1, 1);
        assertEquals("应支付: ¥ 98.00", text(screen.findViewById(R.id.tv_should_pay)));

        click(screen.findViewById(R.id.bt_sure));
        // The failure toast appears only after the submit reply is handled, so waiting for it also
        // guarantees the request was recorded.
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return "支付失败".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        JSONObject sent = new JSONObject(backend.server.last("EasySupport.SubmitPayOpenBj").params);
        assertEquals("98.00", sent.getString("ComboMoney"));
        assertEquals(5, sent.getInt("VipTypeComboId"));
        assertEquals("年", sent.getString("ComboUnits"));
        // PayMethod 2 is sent even though the test never picks a payment method.
        assertEquals(2, sent.getInt("PayMethod"));
        // A failed payment must leave the user on this screen.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void successPageSendsOpenOrRenewBjSuccessAndShowsThePrivileges() throws Exception {
        backend.answer("EasySupport.OpenOrRenewBjSuccess", "{\"privilegeMapList\":[{\"title\":\"Free delivery\"},{\"title\":\"Lounge\"}]}");
        // A bare BaseActivity serves only as the context the navigator starts from.
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        IntentNavigator.openPlatinumSuccess(host, 2, 3);
        // Replays the intent recorded by the host's shadow, so the success screen gets exactly the
        // extras the navigator wrote.
        final PlatinumSuccessActivity screen = Robolectric.buildActivity(PlatinumSuccessActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        final GridView grid = (GridView) screen.findViewById(R.id.grid_platinum_right);
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return grid.getAdapter().getCount() == 2;
            }
        });
        assertEquals("已开启您的白金会员特权", text(screen.findViewById(R.id.tv_success_tips)));
        JSONObject sent = new JSONObject(backend.server.last("EasySupport.OpenOrRenewBjSuccess").params);
        assertEquals(7, sent.getInt("CustomerId"));
        // Matches the first number passed to openPlatinumSuccess.
        assertEquals(2, sent.getInt("VipTypeId"));
    }
}
