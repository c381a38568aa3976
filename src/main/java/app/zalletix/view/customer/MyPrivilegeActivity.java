package app.zalletix.view.customer;

import app.zalletix.view.RealBaseActivity;

/**
 * 我的特权
 */
public class MyPrivilegeActivity extends RealBaseActivity {
}
