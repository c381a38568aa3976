/*
 * An activity built on RealBaseActivity that declares no members of its own.
 */
package app.zalletix.view.discountpackage;

import app.zalletix.view.RealBaseActivity;

public class DiscountPackageActivity extends RealBaseActivity {
}
