/*
 * An activity on RealBaseActivity adding no members.
 */
package app.zalletix.view.homepage;

import app.zalletix.view.RealBaseActivity;

public class PromotionItemActivity extends RealBaseActivity {
}
