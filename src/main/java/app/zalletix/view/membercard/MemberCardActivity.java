/*
 * An activity that takes all its behaviour from RealBaseActivity unchanged.
 */
package app.zalletix.view.membercard;

import app.zalletix.view.RealBaseActivity;

public class MemberCardActivity extends RealBaseActivity {
}
