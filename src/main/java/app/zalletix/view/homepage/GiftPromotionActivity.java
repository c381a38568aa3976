/*
 * An activity built on RealBaseActivity adding no members.
 */
package app.zalletix.view.homepage;

import app.zalletix.view.RealBaseActivity;

public class GiftPromotionActivity extends RealBaseActivity {
}
