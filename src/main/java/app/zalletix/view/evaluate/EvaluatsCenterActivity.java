/*
 * An activity on RealBaseActivity that adds no members of its own.
 */
package app.zalletix.view.evaluate;

import app.zalletix.view.RealBaseActivity;

public class EvaluatsCenterActivity extends RealBaseActivity {
}
