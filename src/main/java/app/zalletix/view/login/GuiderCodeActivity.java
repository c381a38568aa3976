/*
 * An activity that takes all its behaviour from RealBaseActivity unchanged.
 */
package app.zalletix.view.login;

import app.zalletix.view.RealBaseActivity;

public class GuiderCodeActivity extends RealBaseActivity {
}
