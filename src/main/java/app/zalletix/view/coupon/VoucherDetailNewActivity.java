package app.zalletix.view.coupon;

import com.u1city.module.base.BaseActivity;

/**
 * A coupon's detail; it closes once the coupon has been given away.
 */
public class VoucherDetailNewActivity extends BaseActivity {

    public void sendCouponSuccess() {
        finish();
    }
}
