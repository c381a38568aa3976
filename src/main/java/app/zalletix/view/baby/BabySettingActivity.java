/*
 * Declares a screen that only inherits RealBaseActivity's behavior, adding nothing.
 */
package app.zalletix.view.baby;

import app.zalletix.view.RealBaseActivity;

public class BabySettingActivity extends RealBaseActivity {
}
