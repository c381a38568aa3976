package app.zalletix.view.coupon;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * A notice about a coupon, with the text given.
 */
public class CouponDialog {
    private final Activity activity;

    public CouponDialog(Activity activity) {
        this.activity = activity;
    }

    public void dialogShow(int type, String text) {
        new AlertDialog.Builder(activity).setMessage(text).setPositiveButton(android.R.string.ok, null).show();
    }
}
