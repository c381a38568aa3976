/*
 * Covers several voucher screens for signed-in customer 7 against the test backend. These are the
 * receive details of a welfare coupon, the expiring-voucher list, the welfare voucher screen with
 * its history tab and refresh broadcast, and its guide link. Each test registers a reply, builds
 * the activity, waits for rows or requests, and then reads views and recorded parameters. asked
 * builds a poll that scans every recorded request for a given Type and CouponType pair.
 */
package app.zalletix.view.coupon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;
import app.zalletix.core.App;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.H5.WebPageBean;
import app.zalletix.view.H5.U1CityWebViewActivity;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class VouchersTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signIn() {
        BackendRule.signIn("7");
    }

    private static void awaitRows(final ListView list, final int rows) throws Exception {
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                // At least rows data rows, not exactly, unlike the store list test.
                return list.getAdapter() != null && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() >= rows;
            }
        });
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void receiveDetailsShowWhoReceivedAndTheValueGained() throws Exception {
        // shareAddValue "2.8" shows as 2 whole yuan, and totalIncrementValue 12.5 shows with two
        // decimals as "12.50".
        backend.answer("EasySupport.GetReceiveWalfCouponCustomerList", "{\"alreadyIncrementCoupon\":\"3\",\"totalIncrementCoupon\":\"10\","
                + "\"shareAddValue\":\"2.8\",\"totalIncrementValue\":12.5,\"total\":1,\"receiveList\":["
                + "{\"phone\":\"13812345678\",\"time\":\"2026-12-01 12:30:45\",\"customerId\":\"9\"}]}");

        FuVoucherReceiveDetailActivity activity = Robolectric.buildActivity(FuVoucherReceiveDetailActivity.class,
                new Intent(App.getContext(), FuVoucherReceiveDetailActivity.class).putExtra("couponId", 41)).setup().get();
        ListView list = activity.getPullToRefreshAdapterViewBase().getRefreshableView();
        awaitRows(list, 1);

        assertEquals("已有3/10人领取福利，每次增值2元", ((TextView) activity.findViewById(R.id.fu_voucher_receive_info)).getText().toString());
        assertEquals("12.50", ((TextView) activity.findViewById(R.id.coupon_value)).getText().toString());
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        // The phone number keeps its first three and last four digits, and the receive time drops
        // its seconds.
        assertEquals("138****5678", text(row, R.id.tel_number));
        assertEquals("领取时间: 2026-12-01 12:30", text(row, R.id.time));
        assertEquals(View.VISIBLE, row.findViewById(R.id.user_type).getVisibility());
        JSONObject params = new JSONObject(backend.server.last("EasySupport.GetReceiveWalfCouponCustomerList").params);
        assertEquals(41, params.getInt("CouponId"));
        assertEquals(7, params.getInt("CustomerId"));
    }

    @Test
    public void receiveDetailsAreNotAskedForWithNoCustomer() throws Exception {
        // Overrides the sign-in from the setup method. The page must then send nothing, which is
        // checked after idling the main looper.
        AppState.currentCustomer = null;

        Robolectric.buildActivity(FuVoucherReceiveDetailActivity.class,
                new Intent(App.getContext(), FuVoucherReceiveDetailActivity.class).putExtra("couponId", 41)).setup();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        assertEquals(0, backend.server.requests().size());
    }

    /**
     * Each call scans all recorded requests again, so it turns true as soon as any request with
     * that Type and CouponType has arrived.
     */
    private Callable<Boolean> asked(final int type, final int couponType) {
        return new Callable<Boolean>() {
            public Boolean call() throws Exception {
                for (BackendServer.Recorded request : backend.server.requests()) {
                    JSONObject params = new JSONObject(request.params);
                    if (params.getInt("Type") == type && params.getInt("CouponType") == couponType) {
                        return true;
                    }
                }
                return false;
            }
        };
    }

    /** Opens the expiring coupons of a type and gives their first row. */
    private static View firstExpiringRow(int couponType) throws Exception {
        OverdueVouchersActivity activity = Robolectric.buildActivity(OverdueVouchersActivity.class,
                new Intent(App.getContext(), OverdueVouchersActivity.class).putExtra("CouponType", couponType)).setup().get();
        ListView list = activity.getPullToRefreshAdapterViewBase().getRefreshableView();
        awaitRows(list, 1);
        return list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
    }

    @Test
    public void expiringVouchersOfTheAskedTypeAreListed() throws Exception {
        // couponValue 20.9 is shown cut to "20", and the request asks for Type 2 with the coupon
        // type from the extra.
        backend.answer("EasySupport.GetUpdateCouponList", "{\"Code\":\"000\",\"Total\":1,\"Result\":{\"list\":["
                + "{\"couponType\":1,\"recordId\":\"31\",\"couponValue\":20.9,\"title\":\"Harbour 20\",\"startTime\":\"2026-12-01\",\"endTime\":\"2026-12-20\"}]}}");

        View row = firstExpiringRow(1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_dai).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.ll_you).getVisibility());
        assertEquals("20", text(row, R.id.tv_dai_money));
        assertEquals("Harbour 20", text(row, R.id.tv_dai_title));
        assertEquals("2026.12.01-2026.12.20", text(row, R.id.tv_dai_time));
        JSONObject params = new JSONObject(backend.server.last("EasySupport.GetUpdateCouponList").params);
        assertEquals(2, params.getInt("Type"));
        assertEquals(1, params.getInt("CouponType"));
        assertEquals("7", params.getString("CustomerId"));
    }

    @Test
    public void anExpiringCouponForSomeCategoriesNamesThemOnATap() throws Exception {
        // The useRangeTips of "部分类目" makes the label name designated categories. A tap shows
        // applicableCategory in an alert.
        backend.answer("EasySupport.GetUpdateCouponList", "{\"Code\":\"000\",\"Total\":1,\"Result\":{\"list\":["
                + "{\"couponType\":5,\"recordId\":\"32\",\"couponValue\":10,\"title\":\"Tea 10\","
                + "\"useRangeTips\":\"部分类目\",\"applicableCategory\":\"Tea, Cups\"}]}}");

        View row = firstExpiringRow(5);
        assertEquals("指定类目商品可用", text(row, R.id.voucher_shop_limit_tv));
        row.findViewById(R.id.voucher_shop_limit_tv).performClick();
        assertEquals("Tea, Cups", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void welfareVoucherHistoryIsListedInItsTab() throws Exception {
        // With no start or end time, the period reads as permanent. The subTitle "Over 99" fills
        // tv_fu_title and the title "Shared 10" fills tv_fu_sub_title.
        backend.answer("EasySupport.GetUpdateCouponList", "{\"Code\":\"000\",\"Total\":1,\"Result\":{\"list\":["
                + "{\"couponType\":5,\"status\":2,\"couponValue\":10,\"title\":\"Shared 10\",\"subTitle\":\"Over 99\","
                + "\"alreadyIncrementCoupon\":3,\"totalIncrementCoupon\":10,\"shareAddValue\":\"2\"}]}}");

        FuVoucherActivity activity = Robolectric.buildActivity(FuVoucherActivity.class).setup().get();
        // Index 1 is the history tab, after the current tab at index 0.
        VouchersListHisFragment history = (VouchersListHisFragment) activity.getSupportFragmentManager().getFragments().get(1);
        ListView list = history.getPullToRefreshAdapterViewBase().getRefreshableView();
        awaitRows(list, 1);

        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_fu_used).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.ll_dai_used).getVisibility());
        assertEquals("10", text(row, R.id.tv_fu_money));
        assertEquals("Over 99", text(row, R.id.tv_fu_title));
        assertEquals("Shared 10", text(row, R.id.tv_fu_sub_title));
        assertEquals("使用期限：永久", text(row, R.id.tv_fu_time));
        assertEquals("已有 3/10人领取福利，每次增值2元", text(row, R.id.receive_info_tv));
        assertEquals("福利券", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // The current tab asks for type 0 and the history tab for type 1, both of welfare coupons
        // as the screen sets them.
        boolean historyAsked = false;
        for (BackendServer.Recorded request : backend.server.requests()) {
            JSONObject params = new JSONObject(request.params);
            if (params.getInt("Type") == 1) {
                historyAsked = true;
            }
        }
        assertEquals(true, historyAsked);
    }

    @Test
    public void aRefreshBroadcastReloadsTheHistoryWithItsTypeAndTellsWhenNoneAreLeft() throws Exception {
        backend.answer("EasySupport.GetUpdateCouponList", "{\"Code\":\"000\",\"Total\":0,\"Result\":{\"list\":[]}}");
        FuVoucherActivity activity = Robolectric.buildActivity(FuVoucherActivity.class).setup().get();
        final VouchersListHisFragment history = (VouchersListHisFragment) activity.getSupportFragmentManager().getFragments().get(1);
        // The first history load, Type 1 with CouponType 0, is awaited first, so the later
        // CouponType 4 request can only come from the broadcast.
        BackendRule.await(asked(1, 0));

        // The broadcast's CouponType 4 replaces the tab's type for the reload. The empty reply
        // then brings up the tab's no-vouchers text.
        activity.sendBroadcast(new Intent("ACTION_REFRESH_VOUCHERS").putExtra("CouponType", 4));
        BackendRule.await(asked(1, 4));
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return "暂无相关礼品券哦~".equals(text(history.getView(), R.id.empty_view_tv));
            }
        });
    }

    @Test
    public void theWelfareGuideOpensAsAWebPage() {
        FuVoucherActivity activity = Robolectric.buildActivity(FuVoucherActivity.class).setup().get();

        // The right title button opens the guide as web page type 22, whose address carries the
        // introduction path and a shop id query.
        activity.findViewById(R.id.tv_rightBtn).performClick();

        Intent started = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(U1CityWebViewActivity.class.getName(), started.getComponent().getClassName());
        WebPageBean page = (WebPageBean) started.getSerializableExtra("WEB_PAGE_BEAN");
        assertEquals(22, page.getWebPageType());
        assertEquals(true, page.getWebPageUrl().contains("/djqIntroduce?tmallShopId="));
    }
}
