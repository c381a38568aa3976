/*
 * An activity that takes all its behaviour from RealBaseActivity unchanged.
 */
package app.zalletix.view.liveShow;

import app.zalletix.view.RealBaseActivity;

public class LiveTrailerActivity extends RealBaseActivity {
}
