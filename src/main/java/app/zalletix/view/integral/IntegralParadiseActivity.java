package app.zalletix.view.integral;

import app.zalletix.view.RealBaseActivity;

/**
 * 积分乐园
 */
public class IntegralParadiseActivity extends RealBaseActivity {
}
