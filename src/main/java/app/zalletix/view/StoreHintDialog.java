/*
 * Shows a store hint dialog at full screen brightness and restores the previous brightness and
 * auto mode on dismiss. The shared instance registers itself as click listener for the close icon,
 * the OK button and the store text. Both the close icon and the OK button dismiss the dialog.
 */
package app.zalletix.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;

import com.u1city.androidframe.common.system.BrightnessUtils;

public class StoreHintDialog implements View.OnClickListener{

    private static volatile StoreHintDialog instance = null;
    private AlertDialog dialog;
    private Activity activity;
    private boolean restoreOnDismiss;

    /**
     * Private, so instances come only from getInstance().
     */
    private StoreHintDialog() {
    }

    public static StoreHintDialog getInstance() {
        if (instance == null) {
            synchronized (StoreHintDialog.class) {
                if (instance == null) {
                    instance = new StoreHintDialog();
                }
            }
        }
        return instance;
    }


    /**
     * context must be an Activity. It is cast for reading, setting and later restoring brightness.
     */
    public void show(final Context context) {
// 记录屏幕亮度
        final int brightness = BrightnessUtils.getScreenBrightness((Activity) context);
        restoreOnDismiss = BrightnessUtils.isAutoBrightness(context);
// 设置屏幕亮度为最大
        BrightnessUtils.setScreenBrightness((Activity) context, 255);
        dialog = null;
        dialog = new AlertDialog.Builder(context, R.style.dialogNoBg).create();

        if (!dialog.isShowing()) {
            dialog.show();
        }

        // Set after show() so the layout is not replaced by the content the AlertDialog installs
        // on first show.
        dialog.getWindow().setContentView(R.layout.dialog_coupon_store_hint);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
// 恢复屏幕亮度
                BrightnessUtils.setScreenBrightness((Activity) context, brightness);
                if (restoreOnDismiss) {
                    BrightnessUtils.startAutoBrightness((Activity) context);
                }
            }
        });
        Button btn = (Button)dialog.getWindow().findViewById(R.id.btn_ok);
        ImageView close = (ImageView)dialog.getWindow().findViewById(R.id.iv_dialog_close);
        TextView storeTextView = (TextView) dialog.getWindow().findViewById(R.id.txt_store);
        close.setOnClickListener(this);
        btn.setOnClickListener(this);
        storeTextView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The close icon and the OK button share one branch by falling through. The store text has
        // no case, so tapping it does nothing.
        switch (view.getId()){
            case R.id.iv_dialog_close:
            case R.id.btn_ok:
                dialog.dismiss();
                break;
        }
    }
}
