/*
 * Shows the member's code dialog at full brightness, with one or two code images, the loaded
 * customer's mobile number and an optional link to the balance page. show() records brightness and
 * auto mode, maximizes brightness, shows a fresh dialog, sets its layout and registers a dismiss
 * listener that restores both. The balance link appears only when a stored preference enables it.
 * Tapping the link navigates and then dismisses the dialog.
 */
package app.zalletix.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.IntentNavigator;
import app.zalletix.core.AppState;

import com.u1city.androidframe.common.image.ImageLoadHelper;
import com.u1city.androidframe.common.system.BrightnessUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.framework.model.prefs.SharedPrefsUtils;
import com.u1city.businessframe.framework.model.javabean.BaseModel;
import com.u1city.module.base.BaseActivity;

public class IntegralRecordCodeDialog {

    private static volatile IntegralRecordCodeDialog instance = null;
    private AlertDialog dialog;
    private int unusedCount;
    private boolean restoreOnDismiss;

    public static IntegralRecordCodeDialog getInstance() {
        if (instance == null) {
            synchronized (IntegralRecordCodeDialog.class) {
                if (instance == null) {
                    instance = new IntegralRecordCodeDialog();
                }
            }
        }
        return instance;
    }


    /**
     * context must be an Activity for the brightness calls and a BaseActivity for the balance
     * link. Other contexts throw ClassCastException.
     */
    public void show(final Context context, String imageUrl, String imageUrl2) {
// 记录屏幕亮度
        final int brightness = BrightnessUtils.getScreenBrightness((Activity) context);
        restoreOnDismiss = BrightnessUtils.isAutoBrightness(context);
// 设置屏幕亮度为最大
        BrightnessUtils.setScreenBrightness((Activity) context, 255);
        dialog = null;
        // No style is passed here, so the dialog uses the context's default alert dialog theme
        // rather than the no-background style of the coupon dialog.
        dialog = new AlertDialog.Builder(context)
                .create();

        if (!dialog.isShowing())
            dialog.show();

        // Set after show() so the layout replaces the content the AlertDialog installs on first
        // show.
        dialog.getWindow().setContentView(R.layout.dialog_integral_record_code);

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

        ImageView codeImage = (ImageView) dialog.getWindow().findViewById(R.id.iv_dialog_code_image);
        ImageView codeImage2 = (ImageView) dialog.getWindow().findViewById(R.id.iv_dialog_code2_image);
        if (!StringUtils.isEmpty(imageUrl)){
            ImageLoadHelper.getInstance().loadImage(imageUrl, R.drawable.list_loading_goods2, codeImage);
        }
        if (!StringUtils.isEmpty(imageUrl2)){
            codeImage2.setVisibility(View.VISIBLE);
            ImageLoadHelper.getInstance().loadImage(imageUrl2, R.drawable.list_loading_goods2, codeImage2);
        }

        TextView titleTextView = (TextView) dialog.getWindow().findViewById(R.id.dialog_code_title_tv);
        titleTextView.setText("");

        TextView exchangeCodeTV = (TextView) dialog.getWindow().findViewById(R.id.tv_dialog_exchange_code);
        exchangeCodeTV.setPadding(0, 20, 0, 0);
        // The mobile number is read from AppState.currentCustomer only after isCustomerLoaded()
        // returns true.
        if (AppState.isCustomerLoaded()) {
            exchangeCodeTV.setText("" + AppState.currentCustomer.getMobile());
        } else {
            exchangeCodeTV.setText("");
        }


        TextView howToUse = (TextView) dialog.getWindow().findViewById(R.id.tv_dialog_tag);

        howToUse.setText("结算时向店员出示二维码，立即享受会员权益");

        ImageView close = (ImageView) dialog.getWindow().findViewById(R.id.iv_dialog_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView toBalance = dialog.getWindow().findViewById(R.id.tv_to_balance);
        toBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a link model of type 57 and hands it to IntentNavigator.openHomeLink to
                // pick the target page. Dismissing afterwards also restores brightness through the
                // listener.
                BaseModel baseModel = new BaseModel();
                baseModel.setType(57);
                IntentNavigator.openHomeLink((BaseActivity) context, baseModel);
                dialog.dismiss();
            }
        });

        // Only the exact stored string 1 shows the balance link. A missing key (null) or any other
        // value hides it with GONE, so it takes no space. The null check comes first, so equals is
        // never called on null.
        String flag = SharedPrefsUtils.getString(context, "IS_OPEN_SCAN_PAY");
        if (flag != null && flag.equals("1")) {
            toBalance.setVisibility(View.VISIBLE);
        } else {
            toBalance.setVisibility(View.GONE);
        }
    }
}
