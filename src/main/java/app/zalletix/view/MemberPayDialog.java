/*
 * Builds a bottom-styled member payment dialog and keeps references to its amount, countdown,
 * balance, verification-code, balance-password and pay-method views in fields of one shared
 * instance. show() stores the context, shows a new dialog, sets the layout on its window and looks
 * up every view. It then registers the instance as click listener for the send-code button, both
 * pay-method icons and the pay button. Pressing pay starts PlatinumSuccessActivity from the stored
 * context.
 */
package app.zalletix.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.view.platinum.PlatinumSuccessActivity;

/**
 * 会员支付弹窗
 */

public class MemberPayDialog implements View.OnClickListener{
    /**
     * Lazily created shared instance. The volatile field plus the second null check inside the
     * lock stop two threads from each building one.
     */
    private static volatile MemberPayDialog instance = null;
    private AlertDialog dialog;
    /**
     * Kept so onClick, which receives only the clicked view, can start an activity.
     */
    private Context context;
    private TextView amountText;
    private TextView countdownText;
    private TextView balanceAmountText;
    private RelativeLayout verificationCodeLayout;
    TextView verifyCodeRemarkText;
    private EditText verificationCodeInput;
    private TextView sendCodeButton;
    private TextView switchVerificationText;
    private RelativeLayout balancePasswordLayout;
    private EditText balancePasswordInput;
    private TextView switchBalancePasswordText;
    private TextView forgetBalancePasswordText;
    private TextView otherPayAmountText;
    private ImageView alipaySelectIcon;
    private ImageView wechatPaySelectIcon;
    private TextView payButton;

    public static MemberPayDialog getInstance() {
        if (instance == null) {
            synchronized (MemberPayDialog.class) {
                if (instance == null) {
                    instance = new MemberPayDialog();
                }
            }
        }
        return instance;
    }


    public void show(final Context context) {
        this.context = context;
        dialog = new AlertDialog.Builder(context, R.style.dialog_bottom).create();

        if (!dialog.isShowing()) {
            dialog.show();
        }

        // Every view field is reassigned on each show(), so the fields point at the views of the
        // most recently shown dialog.
        dialog.getWindow().setContentView(R.layout.dialog_member_pay);
        amountText = dialog.getWindow().findViewById(R.id.tv_amount);
        countdownText = dialog.getWindow().findViewById(R.id.tv_pay_countdown);
        balanceAmountText = dialog.getWindow().findViewById(R.id.tv_balance_amount);
        verificationCodeLayout = dialog.getWindow().findViewById(R.id.rlyt_use_verification_code);
        verifyCodeRemarkText = dialog.getWindow().findViewById(R.id.tv_verify_code_remark);
        verificationCodeInput = dialog.getWindow().findViewById(R.id.et_verify_code);
        sendCodeButton = dialog.getWindow().findViewById(R.id.btn_send_verify_code);
        switchVerificationText = dialog.getWindow().findViewById(R.id.tv_switch_vefication_code);
        balancePasswordLayout = dialog.getWindow().findViewById(R.id.rlyt_use_balance_password);
        balancePasswordInput = dialog.getWindow().findViewById(R.id.et_balance_pwd);
        switchBalancePasswordText = dialog.getWindow().findViewById(R.id.tv_switch_balance_pwd);
        forgetBalancePasswordText = dialog.getWindow().findViewById(R.id.tv_forget_balance_pwd);
        otherPayAmountText = dialog.getWindow().findViewById(R.id.tv_other_pay_amount);
        alipaySelectIcon = dialog.getWindow().findViewById(R.id.iv_alipay_select);
        wechatPaySelectIcon = dialog.getWindow().findViewById(R.id.iv_wechatpay_select);
        payButton = dialog.getWindow().findViewById(R.id.tv_pay);


        sendCodeButton.setOnClickListener(this);
        alipaySelectIcon.setOnClickListener(this);
        wechatPaySelectIcon.setOnClickListener(this);
        payButton.setOnClickListener(this);
    }

    /**
     * Dispatches on the view id. Only the pay button has a case, so taps on the send-code button
     * and the pay-method icons reach here and do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_pay:
                // No extras are attached. The success screen opens while this dialog stays shown.
                Intent paySuccessIntent = new Intent(context,PlatinumSuccessActivity.class);
                context.startActivity(paySuccessIntent);
                break;
        }
    }
}
