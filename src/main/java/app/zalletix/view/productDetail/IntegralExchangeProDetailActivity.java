package app.zalletix.view.productDetail;

import app.zalletix.view.RealBaseActivity;

/**
 * 积分兑换商品详情
 */
public class IntegralExchangeProDetailActivity extends RealBaseActivity {
}
