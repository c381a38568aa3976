/*
 * An activity built on RealBaseActivity that declares no members.
 */
package app.zalletix.view.guiderStation;

import app.zalletix.view.RealBaseActivity;

public class WayStationActivity extends RealBaseActivity {
}
