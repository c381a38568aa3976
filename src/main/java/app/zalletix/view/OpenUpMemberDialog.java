/*
 * Shows a prompt offering membership at full screen brightness, with a close button and an open-up
 * button. show() stores the page id string and context in the shared instance, records and
 * maximizes brightness, and installs a dismiss listener that restores it. The close button
 * dismisses the dialog. The open-up button opens the web page for the stored id and then
 * dismisses.
 */
package app.zalletix.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import app.zalletix.R;
import app.zalletix.presenter.H5.WebPageNavigator;

import com.u1city.androidframe.common.system.BrightnessUtils;

public class OpenUpMemberDialog implements View.OnClickListener{

    private static volatile OpenUpMemberDialog instance = null;
    private AlertDialog dialog;
    private Context context;
    private boolean restoreOnDismiss;
    private String openUpType;

    /**
     * Private, so getInstance() is the only way to obtain the dialog.
     */
    private OpenUpMemberDialog() {
    }

    public static OpenUpMemberDialog getInstance() {
        if (instance == null) {
            synchronized (OpenUpMemberDialog.class) {
                if (instance == null) {
                    instance = new OpenUpMemberDialog();
                }
            }
        }
        return instance;
    }


    /**
     * openUpType must hold a decimal integer string. It is parsed only when the open-up button is
     * clicked, not here.
     */
    public void show(final Context context,String openUpType) {
        this.openUpType = openUpType;
        this.context = context;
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

        dialog.getWindow().setContentView(R.layout.dialog_openup_member);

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
        Button closeButton = (Button)dialog.getWindow().findViewById(R.id.btn_ok);
        Button openUpButton = (Button)dialog.getWindow().findViewById(R.id.btn_openup);
        openUpButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_ok:
                dialog.dismiss();
                break;
            case R.id.btn_openup:
                // Integer.valueOf throws NumberFormatException for a null or non-numeric
                // openUpType, before the dismiss runs. For example, 12 opens page id 12.
                new WebPageNavigator(context).openPageById(Integer.valueOf(openUpType));
                dialog.dismiss();
                break;
        }
    }
}
