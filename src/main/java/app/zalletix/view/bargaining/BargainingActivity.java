/*
 * Declares a screen that only inherits RealBaseActivity's behavior.
 */
package app.zalletix.view.bargaining;

import app.zalletix.view.RealBaseActivity;

public class BargainingActivity extends RealBaseActivity {
}
