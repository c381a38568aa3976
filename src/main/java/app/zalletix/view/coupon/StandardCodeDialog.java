package app.zalletix.view.coupon;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Shows a coupon's code to hand over at the till.
 */
public class StandardCodeDialog {
    private final Activity activity;

    public StandardCodeDialog(Activity activity) {
        this.activity = activity;
    }

    public void setStandCode(int type, String code) {
        new AlertDialog.Builder(activity).setMessage(code).setPositiveButton(android.R.string.ok, null).show();
    }
}
