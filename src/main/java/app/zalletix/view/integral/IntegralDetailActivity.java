/*
 * An activity that takes all its behaviour from RealBaseActivity unchanged.
 */
package app.zalletix.view.integral;

import app.zalletix.view.RealBaseActivity;

public class IntegralDetailActivity extends RealBaseActivity {
}
