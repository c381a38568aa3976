/*
 * A screen that adds no members to RealBaseActivity.
 */
package app.zalletix.view.customerPager;

import app.zalletix.view.RealBaseActivity;

public class CustomerPageActivity extends RealBaseActivity {
}
