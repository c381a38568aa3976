/*
 * An activity that takes all its behaviour from RealBaseActivity unchanged.
 */
package app.zalletix.view.message;

import app.zalletix.view.RealBaseActivity;

public class MyMsgDetailActivity extends RealBaseActivity {
}
