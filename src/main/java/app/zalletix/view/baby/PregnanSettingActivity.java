/*
 * Declares a screen on RealBaseActivity with no code of its own.
 */
package app.zalletix.view.baby;

import app.zalletix.view.RealBaseActivity;

public class PregnanSettingActivity extends RealBaseActivity {
}
