/*
 * Declares an activity that extends RealBaseActivity and adds no members of its own.
 */
package app.zalletix.view.productList;

import app.zalletix.view.RealBaseActivity;

public class MyLikeNewActivity extends RealBaseActivity {
}
