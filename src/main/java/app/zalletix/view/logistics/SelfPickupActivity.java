/*
 * An activity that takes all its behaviour from RealBaseActivity unchanged.
 */
package app.zalletix.view.logistics;

import app.zalletix.view.RealBaseActivity;

public class SelfPickupActivity extends RealBaseActivity {
}
