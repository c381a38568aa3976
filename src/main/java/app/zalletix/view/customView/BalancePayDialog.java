/*
 * Builds a balance-payment dialog from dialog_balance_pay, binds its views with ButterKnife and
 * sizes its window from a given width. Inside the dialog the user switches between a password
 * panel and a verification-code panel. The pay button's action is supplied by the caller through
 * setPayButtonListener.
 */
package app.zalletix.view.customView;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.u1city.androidframe.customView.ClearEditText;
import com.u1city.module.widget.BaseDialog;

/**
 * 余额付款对话框
 */
public class BalancePayDialog extends BaseDialog {

    /**
     * These fields are filled by ButterKnife.bind in the constructor and are null until that call
     * has run.
     */
    @Bind(R.id.close_iv)
    ImageView closeIv;
    @Bind(R.id.balance_payment_tv)
    TextView balancePaymentTv;
    @Bind(R.id.balance_pay_title_rl)
    RelativeLayout balancePayTitleRl;
    @Bind(R.id.balance_pay_use_password_tv)
    TextView balancePayUsePasswordTv;
    @Bind(R.id.balance_pay_verfiycode_tv)
    TextView balancePayVerfiycodeTv;
    @Bind(R.id.balance_pay_password_view)
    PasswordView balancePayPasswordView;
    @Bind(R.id.balance_pay_forget_password_tv)
    TextView balancePayForgetPasswordTv;
    @Bind(R.id.balance_pay_use_password_rl)
    RelativeLayout balancePayUsePasswordRl;
    @Bind(R.id.activity_modify_pwd_verify_et)
    ClearEditText activityModifyPwdVerifyEt;
    @Bind(R.id.balance_pay_verfiycode_tip_tv)
    TextView balancePayVerfiycodeTipTv;
    @Bind(R.id.balance_pay_verfiycode_ll)
    LinearLayout balancePayVerfiycodeLl;
    @Bind(R.id.balance_pay_verfiycode_rl)
    RelativeLayout balancePayVerfiycodeRl;
    @Bind(R.id.btn_pay)
    Button btnPay;

    private View customView;

    public BalancePayDialog(Activity context, int screenWidth) {
        super(context);
        setCancelable(true);

        customView = LayoutInflater.from(getContext()).inflate(
                R.layout.dialog_balance_pay, null);
        setContentView(customView);
        // Binding has to follow setContentView and come before any use of the fields, including
        // setPayButtonListener.
        ButterKnife.bind(this, customView);

        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = screenWidth;
        // The height keeps a 370:322 width-to-height ratio, using integer division. For example, a
        // width of 740 gives a height of 644.
        attributes.height = 322 * screenWidth / 370;
        getWindow().setAttributes(attributes);
    }

    public BalancePayDialog(Activity context) {
        // The default width is 570 px, which gives 322 × 570 / 370 = 183540 / 370, truncated to
        // 496 px.
        this(context, 570);
    }

    public View getCustomView() {
        return customView;
    }

    public void setPayButtonListener(View.OnClickListener listener) {
        btnPay.setOnClickListener(listener);
    }

    @Override
    @OnClick({R.id.close_iv, R.id.balance_payment_tv, R.id.balance_pay_use_password_tv, R.id.activity_modify_pwd_verify_et, R.id.balance_pay_verfiycode_tv})
    public void onClick(View v) {
        // Of the ids listed in @OnClick, only three have a case here. Taps on the other two do
        // nothing in this method.
        switch (v.getId()) {
            case R.id.close_iv:
                dismiss();
                break;
            // The two panels exclude each other: showing one always hides the other.
            case R.id.balance_pay_use_password_tv: {
                balancePayVerfiycodeRl.setVisibility(View.GONE);
                balancePayUsePasswordRl.setVisibility(View.VISIBLE);
            }
            break;
            case R.id.balance_pay_verfiycode_tv: {
                balancePayVerfiycodeRl.setVisibility(View.VISIBLE);
                balancePayUsePasswordRl.setVisibility(View.GONE);
            }
            break;
        }
    }
}
