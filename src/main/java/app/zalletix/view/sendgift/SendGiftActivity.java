/*
 * Has no members of its own; all its behaviour comes from RealBaseActivity.
 */
package app.zalletix.view.sendgift;

import app.zalletix.view.RealBaseActivity;

public class SendGiftActivity extends RealBaseActivity {
}
