/*
 * Checks that sharing a coupon hands the share code a title, text, image and link. The coupon can
 * come from the coupon list or the expiring-coupons screen, and the share is built from the
 * guide's business name, the coupon's record id and the customer id. A coupon whose shares are
 * used up shows a limit dialog instead. The two JSON helpers script each screen's reply with
 * chosen used and total share counts. firstRow waits for the single row, and sharedOn taps a
 * platform in the share dialog and reads what was handed over from the ShareManager log tag.
 */
package app.zalletix.view.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;
import app.zalletix.core.App;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.login.CustomerBean;
import app.zalletix.model.javabean.login.GuideBean;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CouponShareTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signInWithAGuide() {
        GuideBean guide = new GuideBean();
        guide.setBusinessName("Acme");
        CustomerBean customer = new CustomerBean();
        customer.setCustomerId("7");
        customer.setGuideBean(guide);
        AppState.setCurrentGuide(guide);
        AppState.currentCustomer = customer;
    }


    /**
     * Builds the welfare coupon reply for the coupon list, with the counts as strings. Used "1" of
     * total "5" allows sharing; "5" of "5" hits the limit.
     */
    private static String welfareCoupons(String already, String total) {
        return "{\"total\":\"1\",\"expireTotal\":\"0\",\"incrementCouponTotal\":\"1\",\"availableCouponList\":[{\"couponType\":\"5\","
                + "\"recordId\":\"R-9\",\"couponValue\":\"10\",\"title\":\"Welfare\",\"useCouponTerminal\":\"2\",\"useRangeTips\":\"\","
                + "\"alreadyIncrementCoupon\":\"" + already + "\",\"totalIncrementCoupon\":\"" + total + "\",\"shareAddValue\":\"2\","
                + "\"totalIncrementValue\":\"4\"}],\"expireCouponList\":[]}";
    }

    /**
     * Builds the expiring coupon reply, wrapped in Code, Total and Result, with the counts as
     * numbers and the record id R-4.
     */
    private static String cashCoupons(int already, int total) {
        return "{\"Code\":\"000\",\"Total\":1,\"Result\":{\"list\":[{\"couponType\":5,\"recordId\":\"R-4\",\"couponValue\":10,"
                + "\"title\":\"Cash plus\",\"useCouponTerminal\":1,\"alreadyIncrementCoupon\":" + already + ",\"totalIncrementCoupon\":" + total
                + ",\"shareAddValue\":\"3\",\"totalIncrementValue\":6}]}}";
    }

    /**
     * Waits until the adapter holds exactly one row besides headers and footers, then builds that
     * row fresh at the first position after the headers.
     */
    private static View firstRow(final ListView list) throws Exception {
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 1;
            }
        });
        return list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
    }

    /** Taps the share on the first welfare coupon of the current coupon list. */
    private void shareFromTheCouponList() throws Exception {
        NewCouponActivity activity = Robolectric.buildActivity(NewCouponActivity.class,
                new Intent(App.getContext(), NewCouponActivity.class)).setup().get();
        // The first fragment is the current-coupon list.
        NewCurrentCouponFragment current = (NewCurrentCouponFragment) activity.getSupportFragmentManager().getFragments().get(0);
        firstRow(current.getPullToRefreshAdapterViewBase().getRefreshableView()).findViewById(R.id.share_coupon_rl).performClick();
    }

    /** Taps the share on the first coupon of the expiring welfare coupons. */
    private void shareFromTheExpiringCoupons() throws Exception {
        // CouponType 5 matches the couponType in both scripted replies.
        OverdueVouchersActivity activity = Robolectric.buildActivity(OverdueVouchersActivity.class,
                new Intent(App.getContext(), OverdueVouchersActivity.class).putExtra("CouponType", 5)).setup().get();
        firstRow(activity.getPullToRefreshAdapterViewBase().getRefreshableView()).findViewById(R.id.rl_fu_share).performClick();
    }

    /** Picks a platform in the share dialog and returns what the share was handed. */
    private static String sharedOn(String platform) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails the test when no text in the dialog equals the platform name.
        assertTrue(click(dialog.getWindow().getDecorView(), platform));
        // Only the first ShareManager log line is read, so each test shares once.
        return ShadowLog.getLogsForTag("ShareManager").get(0).msg;
    }

    @Test
    public void aWelfareCouponIsSharedWithItsGuidesNameAndItsReceiveLink() throws Exception {
        backend.answer("EasySupport.GetCustomerCouponList", welfareCoupons("1", "5"));
        shareFromTheCouponList();

        String shared = sharedOn("微信");
        assertTrue(shared, shared.contains("title='快来领取Acme的优惠券吧!'"));
        assertTrue(shared, shared.contains("content='领取Acme的优惠券，在线购物或线下消费时直接抵用，赶紧来领取~'"));
        assertTrue(shared, shared.contains("imageUrl='" + AppState.getShareImageUrl() + "'"));
        // The link carries the record id R-9 and shareAgentId 7, which is the customer id.
        assertTrue(shared, shared.contains("targetUrl='" + AppState.getH5BaseUrl() + "/coupon/vacToGet?couponDetailId=R-9&shareAgentId=7"));
    }

    @Test
    public void anExpiringCashCouponIsSharedWithItsGuidesNameAndItsReceiveLink() throws Exception {
        backend.answer("EasySupport.GetUpdateCouponList", cashCoupons(1, 5));
        shareFromTheExpiringCoupons();

        String shared = sharedOn("微信");
        assertTrue(shared, shared.contains("title='快来领取Acme的优惠券吧!'"));
        // The content line differs from the welfare case, so each screen builds its own text.
        assertTrue(shared, shared.contains("content='领取Acme的优惠券，在线购物时直接抵用，赶紧来领取~'"));
        assertTrue(shared, shared.contains("targetUrl='" + AppState.getH5BaseUrl() + "/coupon/vacToGet?couponDetailId=R-4&shareAgentId=7"));
    }

    @Test
    public void aCouponWhoseSharesAreUsedUpIsNotShared() throws Exception {
        backend.answer("EasySupport.GetCustomerCouponList", welfareCoupons("5", "5"));
        shareFromTheCouponList();
        assertLimitShown();

        backend.answer("EasySupport.GetUpdateCouponList", cashCoupons(5, 5));
        shareFromTheExpiringCoupons();
        assertLimitShown();
        // Neither tap reached the share code.
        assertTrue(ShadowLog.getLogsForTag("ShareManager").isEmpty());
    }

    private static void assertLimitShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog);
        TextView message = (TextView) dialog.findViewById(android.R.id.message);
        assertEquals("该券分享领取次数已达上限，不能分享了哦~", message.getText().toString());
        // Closed so the first screen's limit dialog is not left showing while the second screen is
        // checked.
        dialog.dismiss();
    }

    /**
     * Walks the view tree depth first and clicks the parent of the first TextView whose text
     * equals text, because the label sits inside the clickable item. Returns whether a match was
     * found.
     */
    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            ((View) view.getParent()).performClick();
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (click(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
