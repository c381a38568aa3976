package app.zalletix.view.coupon;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;
import app.zalletix.core.App;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.H5.WebPageBean;
import app.zalletix.model.javabean.login.CustomerBean;
import app.zalletix.view.H5.U1CityWebViewActivity;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class VouchersTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signIn() {
        CustomerBean customer = new CustomerBean();
        customer.setCustomerId("7");
        AppState.currentCustomer = customer;
    }

    private static void awaitRows(final ListView list, final int rows) throws Exception {
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() >= rows;
            }
        });
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void receiveDetailsShowWhoReceivedAndTheValueGained() throws Exception {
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
        assertEquals("138****5678", text(row, R.id.tel_number));
        assertEquals("领取时间: 2026-12-01 12:30", text(row, R.id.time));
        assertEquals(View.VISIBLE, row.findViewById(R.id.user_type).getVisibility());
        JSONObject params = new JSONObject(backend.server.last("EasySupport.GetReceiveWalfCouponCustomerList").params);
        assertEquals(41, params.getInt("CouponId"));
        assertEquals(7, params.getInt("CustomerId"));
    }

    @Test
    public void receiveDetailsAreNotAskedForWithNoCustomer() throws Exception {
        AppState.currentCustomer = null;

        Robolectric.buildActivity(FuVoucherReceiveDetailActivity.class,
                new Intent(App.getContext(), FuVoucherReceiveDetailActivity.class).putExtra("couponId", 41)).setup();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        assertEquals(0, backend.server.requests().size());
    }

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
}
