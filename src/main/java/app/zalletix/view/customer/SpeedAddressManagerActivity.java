/*
 * A screen whose behaviour comes entirely from RealBaseActivity.
 */
package app.zalletix.view.customer;

import app.zalletix.view.RealBaseActivity;

public class SpeedAddressManagerActivity extends RealBaseActivity {
}
