/*
 * An activity built on RealBaseActivity with no members of its own.
 */
package app.zalletix.view.homepage;

import app.zalletix.view.RealBaseActivity;

public class ProFullCutActivity extends RealBaseActivity {
}
