/*
 * Adds no members; all behaviour comes from the RealBaseActivity it extends.
 */
package app.zalletix.view.order;

import app.zalletix.view.RealBaseActivity;

public class RefundListActivity extends RealBaseActivity {
}
