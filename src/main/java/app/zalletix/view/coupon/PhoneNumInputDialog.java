/*
 * Provides a centred dialog where the user enters an 11-character mobile number, to transfer the
 * coupon whose id is given at construction. Confirm checks the number, then calls
 * submitTransferCoupon. On success it closes, posts a RetryEvent on the EventBus, and tells the
 * host VoucherDetailNewActivity. Closing in any way clears the input, so the dialog can be shown
 * again empty.
 */
package app.zalletix.view.coupon;

import android.app.Activity;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.event.RetryEvent;

import com.u1city.module.widget.BaseDialog;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.common.text.ValidateUtils;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;

import org.greenrobot.eventbus.EventBus;

public class PhoneNumInputDialog extends BaseDialog {

    private Activity mContext;
    private ImageButton close;
    private EditText mInputEt;
    private TextView mCancelTv;
    private TextView mConfirmTv;
    private String mCouponId;
    public PhoneNumInputDialog(Activity context,String couponId) {
        super(context, R.layout.dialog_phone_input, R.style.TotalBuildDialog);
        mContext=context;
        mCouponId=couponId;

        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        // The dialog is 80% of the screen width, for example 864px on a screen 1080px wide.
        attributes.width =(int)(dm.widthPixels* 0.8);

        this.setCanceledOnTouchOutside(false);
        this.getWindow().setGravity(Gravity.CENTER);
        this.getWindow().setAttributes(attributes);


        init();
    }

    @Override
    public void initView() {
        super.initView();
        close = (ImageButton) findViewById(R.id.close);
        close.setOnClickListener(this);

        mInputEt= (EditText) findViewById(R.id.mInputEt);
        // Limits input to 11 characters, the length the mobile check expects.
        mInputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        mConfirmTv= (TextView) findViewById(R.id.mComfirmTv);
        mConfirmTv.setOnClickListener(this);
        mCancelTv= (TextView) findViewById(R.id.mCancelTv);
        mCancelTv.setOnClickListener(this);
    }
    @Override
    public void initData() {
    }
    @Override
    public void dismiss() {
        // The null check covers a dismiss that happens before initView has found the field.
        // Clearing here means a reopened dialog never shows an earlier number.
        if(mInputEt!=null){
            mInputEt.setText("");
        }
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.close:
                dismiss();
                break;
            case R.id.mComfirmTv:
                String phone=mInputEt.getText().toString().trim();
                // Empty input only shows a toast. An invalid number also clears the field, and
                // only a number that passes ValidateUtils.isMobile is sent.
                if(StringUtils.isEmpty(phone)){
                    ToastUtils.show(mContext,"请输入手机号码");
                    return;
                }else if(!ValidateUtils.isMobile(phone)){
                    ToastUtils.show(mContext,"请输入正确的手机号码");
                    mInputEt.setText("");
                }else{
                    EasySupportApi.getInstance().submitTransferCoupon(mCouponId, phone, new ResponseCallback(context,true,true) {
                        @Override
                        public void onResult(JsonResponse response) throws Exception {
                            // Success closes the dialog, notifies RetryEvent subscribers and calls
                            // the host activity. The cast requires the dialog to be opened from a
                            // VoucherDetailNewActivity.
                            PhoneNumInputDialog.this.dismiss();
                            EventBus.getDefault().post(new RetryEvent());
                            ((VoucherDetailNewActivity)context).sendCouponSuccess();
                        }

                        @Override
                        public void onError(int errorCode) {
                            // On failure the dialog stays open with an empty field so the user can
                            // try again.
                            mInputEt.setText("");
                        }
                    });
                }

                break;
            case R.id.mCancelTv:
                dismiss();
                break;
            default:
                break;
        }
    }
}
