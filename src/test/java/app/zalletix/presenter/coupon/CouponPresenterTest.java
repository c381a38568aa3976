/*
 * Tests CouponPresenter against canned server replies through a view that records whatever it is
 * given. The coupon list and the received-coupon code details each have a success test that checks
 * both the parsed bean and the request params. A third test uses a reply carrying a non-success
 * Code and expects the server's Message to go to toast, with no list shown. Every test waits on
 * the single view field its path should fill.
 */
package app.zalletix.presenter.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.zalletix.BackendRule;
import app.zalletix.model.javabean.coupon.CouponCodeDetailsBean;
import app.zalletix.model.javabean.coupon.NewCouponBean;
import app.zalletix.view.RealBaseActivity;

import com.u1city.module.base.BaseActivity;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CouponPresenterTest {
    @Rule
    public BackendRule backend = new BackendRule();

    private BaseActivity activity;
    private NewCouponBean list;
    private CouponCodeDetailsBean details;
    private String toast;

    /**
     * The view is created when the test object is built, before setUp runs. getAppContext
     * therefore reads the activity field at call time instead of capturing it here.
     */
    private final CouponContract.View view = new CouponContract.View() {
        public void showCouponList(NewCouponBean newCouponBean) {
            list = newCouponBean;
        }

        public void showCouponCodeDetails(CouponCodeDetailsBean couponCodeDetailsBean) {
            details = couponCodeDetailsBean;
        }

        public BaseActivity getAppContext() {
            return activity;
        }

        public void toast(String msg) {
            toast = msg;
        }
    };

    /**
     * JUnit builds a new test object for each test method, so the view fields start out null in
     * every test.
     */
    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(RealBaseActivity.class).setup().get();
    }

    @Test
    public void couponListLoadsWithTheStatusTypeAndPageAsked() throws Exception {
        // Only expireTotal is asserted. incrementCouponTotal is left unchecked.
        backend.answer("EasySupport.GetCustomerCouponList", "{\"expireTotal\":\"2\",\"incrementCouponTotal\":\"3,456\"}");

        // As the current coupon page calls it: status, page index, page size, coupon type.
        new CouponPresenter(view).getCouponList("0", "0", "2", "20", "1");
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return list != null;
            }
        });

        assertEquals("2", list.getExpireTotal());
        JSONObject params = new JSONObject(backend.server.last("EasySupport.GetCustomerCouponList").params);
        // The first argument goes out as Type, the third as PageIndex, the fourth as PageSize and
        // the fifth as CouponType.
        assertEquals("0", params.getString("Type"));
        assertEquals("1", params.getString("CouponType"));
        assertEquals("2", params.getString("PageIndex"));
        assertEquals("20", params.getString("PageSize"));
    }

    @Test
    public void receivedCouponShowsItsCodes() throws Exception {
        backend.answer("EasySupport.GetPresentCouponCodeDetails",
                "{\"couponNo\":\"C-88\",\"couponQRCodeUrl\":\"http://q/88.png\",\"couponBarCodeUrl\":\"http://b/88.png\"}");

        // The coupon number passed in goes out as CouponNo.
        new CouponPresenter(view).getPresentCouponCodeDetails("C-88");
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return details != null;
            }
        });

        assertEquals("http://q/88.png", details.getCouponQRCodeUrl());
        assertEquals("C-88", new JSONObject(backend.server.last("EasySupport.GetPresentCouponCodeDetails").params).getString("CouponNo"));
    }

    @Test
    public void aRefusedRequestShowsTheServerMessage() throws Exception {
        // Code "100" with a Message makes the presenter toast the Message text.
        backend.answer("EasySupport.GetCustomerCouponList", "{\"Code\":\"100\",\"Message\":\"券已失效\"}");

        new CouponPresenter(view).getCouponList("0", "1", "1", "20", "0");
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return toast != null;
            }
        });

        assertEquals("券已失效", toast);
        // A refused reply must not reach showCouponList, so list stays null.
        assertNull(list);
    }
}
