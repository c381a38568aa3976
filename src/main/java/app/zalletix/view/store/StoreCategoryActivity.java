/*
 * Has no members of its own; all its behaviour comes from RealBaseActivity.
 */
package app.zalletix.view.store;

import app.zalletix.view.RealBaseActivity;

public class StoreCategoryActivity extends RealBaseActivity {
}
