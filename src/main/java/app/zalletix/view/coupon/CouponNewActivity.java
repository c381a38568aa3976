/*
 * Shows a screen from the activity_coupon_new layout with the default title bar. Setup only runs
 * the base-class steps plus view binding, and the binding is released in onDestroy.
 */
package app.zalletix.view.coupon;

import android.os.Bundle;

import app.zalletix.R;

import butterknife.ButterKnife;

import com.u1city.module.base.BaseActivity;

public class CouponNewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_coupon_new, R.layout.title_default);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        super.initView();
        initTitle();
    }

    private void initTitle() {

    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
