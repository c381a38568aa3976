package app.zalletix.view.groupOn;

import app.zalletix.view.RealBaseActivity;

/**
 * 拼团详情
 */
public class GroupOnDetailActivity extends RealBaseActivity {
}
