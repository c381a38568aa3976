/*
 * Adds no members; all behaviour comes from the RealBaseActivity it extends.
 */
package app.zalletix.view.pay;

import app.zalletix.view.RealBaseActivity;

public class GiftPaySucceedActivity extends RealBaseActivity {
}
