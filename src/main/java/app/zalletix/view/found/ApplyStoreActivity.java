/*
 * An activity on RealBaseActivity with no members of its own.
 */
package app.zalletix.view.found;

import app.zalletix.view.RealBaseActivity;

public class ApplyStoreActivity extends RealBaseActivity {
}
