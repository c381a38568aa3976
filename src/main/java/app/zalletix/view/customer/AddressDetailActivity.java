package app.zalletix.view.customer;

import app.zalletix.view.RealBaseActivity;

/**
 * 收货地址编辑
 */
public class AddressDetailActivity extends RealBaseActivity {
}
