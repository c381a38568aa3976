/*
 * Has no members of its own; all its behaviour comes from RealBaseActivity.
 */
package app.zalletix.view.productList.scanerbuy.view;

import app.zalletix.view.RealBaseActivity;

public class StoreSelectActivity extends RealBaseActivity {
}
