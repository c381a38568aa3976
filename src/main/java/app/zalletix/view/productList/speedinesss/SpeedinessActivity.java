/*
 * Has no members of its own; all its behaviour comes from RealBaseActivity.
 */
package app.zalletix.view.productList.speedinesss;

import app.zalletix.view.RealBaseActivity;

public class SpeedinessActivity extends RealBaseActivity {
}
