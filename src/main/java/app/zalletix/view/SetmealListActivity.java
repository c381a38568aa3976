/*
 * Declares a screen on RealBaseActivity that adds nothing to its base.
 */
package app.zalletix.view;

public class SetmealListActivity extends RealBaseActivity {
}
