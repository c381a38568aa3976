/*
 * Has no members of its own; all its behaviour comes from RealBaseActivity.
 */
package app.zalletix.view.settings;

import app.zalletix.view.RealBaseActivity;

public class SettingActivity extends RealBaseActivity {
}
