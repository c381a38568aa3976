/*
 * An activity built on RealBaseActivity that adds no members.
 */
package app.zalletix.view.found;

import app.zalletix.view.RealBaseActivity;

public class CollectStoreActivity extends RealBaseActivity {
}
