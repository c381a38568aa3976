/*
 * An activity on RealBaseActivity adding no members of its own.
 */
package app.zalletix.view.guiderStation;

import app.zalletix.view.RealBaseActivity;

public class ShopGuideDynamicDetailActivity extends RealBaseActivity {
}
