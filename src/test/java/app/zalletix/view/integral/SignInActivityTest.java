/*
 * Robolectric tests of SignInActivity, the daily sign-in screen. Each test signs in customer 7 and
 * answers SubmitCustomerSignPoint, which the screen calls when it starts. In the first test the
 * reply records 5 points for today, so the SignCalendar shows that day with "+5", and a tap on the
 * reminder row raises the reminder image's level and sends SubmitSignPushTips. The second test
 * starts with the reminder on and leaves that call unanswered, so the level drops at the tap and
 * comes back once the request is sent. collectTexts() gathers the calendar's cell texts.
 */
package app.zalletix.view.integral;

import static app.zalletix.view.DialogsTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();


    /**
     * Collects every TextView's text whatever its visibility, walking groups depth first in child
     * order.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void todaysSignInIsSentItsMarkShownAndTheReminderSwitchSent() throws Exception {
        BackendRule.signIn("7");
        // Today's date in the default time zone as yyyy-MM-dd, so the reply's serverDate and sign
        // record fall in the month the calendar shows.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // isOpenSignPushTips 0 starts the reminder off, and the only record this month gives today
        // "5" points.
        backend.answer("EasySupport.SubmitCustomerSignPoint", "{\"isOpenSignPushTips\":0,\"totalPoint\":120,\"signType\":1,\"isSigned\":1,"
                + "\"signPointNum\":5,\"serverDate\":\"" + today + "\",\"signTitle\":\"签到\",\"tomorrowSignPointNum\":5,"
                + "\"tomorrowServerDate\":\"2000-01-02\",\"alreadyContinueSignDay\":3,\"isActiveIsUse\":\"0\",\"isFirstSigned\":0,"
                + "\"availableExchageList\":[],\"lastMonthSignRecordList\":[],"
                + "\"thisMonthSignRecordList\":[{\"dataType\":\"0\",\"signType\":\"1\",\"signPointDate\":\"" + today + "\",\"signPointNum\":\"5\"}]}");
        // An empty object lets the later reminder call succeed.
        backend.answer("EasySupport.SubmitSignPushTips", "{}");
        final SignInActivity screen = Robolectric.buildActivity(SignInActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignInActivity.class)).setup().get();
        final SignCalendar calendar = (SignCalendar) screen.findViewById(R.id.popupwindow_calendar);
        final List<String> days = new ArrayList<>();
        BackendRule.await(() -> {
            days.clear();
            collectTexts(calendar, days);
            // Polls until some cell text contains "+", the mark of awarded points.
            return days.size() > 0 && String.join(",", days).contains("+");
        });
        assertEquals(7, new JSONObject(backend.server.last("EasySupport.SubmitCustomerSignPoint").params).getInt("CustomerId"));
        // Characters from index 8 of yyyy-MM-dd are the day, e.g. a date ending "-07" gives "07",
        // parsed to 7. The expected cell is then "7\n+5", with the day and the points on two
        // lines.
        int day = Integer.parseInt(today.substring(8));
        assertTrue(days.toString(), days.contains(day + "\n+5"));

        ImageView remind = (ImageView) screen.findViewById(R.id.iv_sign_remind);
        // The level changes to 1 at the tap, before any reply. The push-tip dialog only shows
        // later.
        click(screen.findViewById(R.id.rlyt_sign_remind));
        assertEquals(1, remind.getDrawable().getLevel());
        BackendRule.await(() -> ShadowDialog.getLatestDialog() instanceof SignInPushTipDialog && ShadowDialog.getLatestDialog().isShowing());
        JSONObject sent = new JSONObject(backend.server.last("EasySupport.SubmitSignPushTips").params);
        assertEquals(7, sent.getInt("CustomerId"));
        // Turning the reminder on sends PushType 1.
        assertEquals(1, sent.getInt("PushType"));
    }

    @Test
    public void aRefusedReminderSwitchIsTurnedBack() throws Exception {
        BackendRule.signIn("7");
        // isOpenSignPushTips 1 makes the reminder image start at level 1, which the wait below
        // confirms.
        backend.answer("EasySupport.SubmitCustomerSignPoint", "{\"isOpenSignPushTips\":1,\"totalPoint\":120,\"signType\":1,\"isSigned\":1,"
                + "\"signPointNum\":5,\"serverDate\":\"2000-01-01\",\"signTitle\":\"签到\",\"tomorrowSignPointNum\":5,"
                + "\"tomorrowServerDate\":\"2000-01-02\",\"alreadyContinueSignDay\":3,\"isActiveIsUse\":\"0\",\"isFirstSigned\":0,"
                + "\"availableExchageList\":[],\"lastMonthSignRecordList\":[],\"thisMonthSignRecordList\":[]}");
        SignInActivity screen = Robolectric.buildActivity(SignInActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignInActivity.class)).setup().get();
        final ImageView remind = (ImageView) screen.findViewById(R.id.iv_sign_remind);
        BackendRule.await(() -> remind.getDrawable().getLevel() == 1);

        // SubmitSignPushTips is not answered, so the server refuses to turn the reminder off.
        click(screen.findViewById(R.id.rlyt_sign_remind));
        // The tap lowers the level to 0 straight away, before the request is sent.
        assertEquals(0, remind.getDrawable().getLevel());
        // Waits for the request first, so the next wait checks the level restored after it rather
        // than the starting value.
        BackendRule.await(() -> backend.server.last("EasySupport.SubmitSignPushTips") != null);
        BackendRule.await(() -> remind.getDrawable().getLevel() == 1);
    }
}
