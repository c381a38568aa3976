/*
 * Has no members of its own; all its behaviour comes from RealBaseActivity.
 */
package app.zalletix.view.system;

import app.zalletix.view.RealBaseActivity;

public class CustomCaptureActivity extends RealBaseActivity {
}
