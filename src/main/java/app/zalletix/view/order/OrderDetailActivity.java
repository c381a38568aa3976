package app.zalletix.view.order;

import app.zalletix.view.RealBaseActivity;

/**
 * 订单详情
 */
public class OrderDetailActivity extends RealBaseActivity {
}
