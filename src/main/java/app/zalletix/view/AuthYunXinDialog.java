/*
 * Shows a centered verification-code dialog that back presses and outside touches cannot dismiss.
 * Tapping the send text requests a code through EasySupportApi. On success a CountTimer runs on
 * that text and calls back here to recolor it and, at the end, re-enable it. The close and confirm
 * buttons only forward to the AuthYunXinInterface listener. That listener must be set with
 * setOnUpdateListener before either button is tapped, and it decides whether the dialog is
 * dismissed.
 */
package app.zalletix.view;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.core.AppState;

import com.u1city.androidframe.common.FastClickAvoider;
import com.u1city.androidframe.customView.ClearEditText;
import com.u1city.androidframe.customView.CountTimer;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;
import com.u1city.module.widget.BaseDialog;

public class AuthYunXinDialog extends BaseDialog implements CountTimer.OnBacllkCountTimer{

    private Activity activity;
    private TextView sendcode;
    private ClearEditText code;
    private FastClickAvoider fastClickAvoider = new FastClickAvoider();
    /**
     * True from a send tap until the request reports success or error, so further taps are ignored
     * while one request is in flight.
     */
    private boolean isWaitVerifyCodeReturn = false;
    /**
     * 手机号
     */
    private String phone = "";
    private AuthYunXinInterface mAuthYunXinInterface;
    public AuthYunXinDialog(Activity activity) {
        super(activity, R.layout.dialog_authyunxin_post, R.style.BottomDialogStyle);
        this.activity = activity;

        WindowManager.LayoutParams params = this.getWindow().getAttributes(); //获取对话框当前的参值
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;  //宽度为屏幕全宽
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;     //高度自适应内容
        // Zero decor padding lets the MATCH_PARENT width reach both screen edges.
        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);

        this.getWindow().setAttributes(params);
        // With outside touches and back both ignored, only the listener can close the dialog,
        // after close or confirm is tapped.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        init();
    }

    @Override
    public void init() {
        super.init();

        code=(ClearEditText)findViewById(R.id.et_authyunxin_code);
        sendcode=(TextView)findViewById(R.id.tv_authyunxin_verification);
        sendcode.setEnabled(true);
        sendcode.setOnClickListener(this);
        Button closer=(Button)findViewById(R.id.authyunxin_closer);
        Button sure=(Button)findViewById(R.id.authyunxin_sure);
        closer.setOnClickListener(this);
        sure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_authyunxin_verification:
                // Both the debouncer and the in-flight flag must allow the tap; the flag is set
                // before the request, so a second tap during the call is dropped.
                if (!fastClickAvoider.isFastClick() && !isWaitVerifyCodeReturn) {
                    isWaitVerifyCodeReturn = true;
                    getVerificationCode();
                }
                break;
            case R.id.authyunxin_closer:
                // Close sends an empty string and does not dismiss here; the listener owns that.
                mAuthYunXinInterface.setAuthYunXinMsgClose("");
                break;
            case R.id.authyunxin_sure:
                setRequestYunXin();
                break;
        }
    }

    private void setRequestYunXin(){
        // The raw entered text goes to the listener untrimmed and unchecked, and the dialog stays
        // open.
        mAuthYunXinInterface.setAuthYunXinMsgSure(code.getText().toString());
    }

    public void getVerificationCode() {
        String businessId = AppState.getBusinessId();
        String storeId = AppState.getMoreStoreId();
        // Business and store ids are read from AppState at each request, so they reflect any
        // change made since the dialog was built.
        EasySupportApi.getInstance().getVerifyCode("", phone, 2, businessId, storeId, new ResponseCallback(activity, true) {

            @Override
            public void onSuccess(JsonResponse analysis) throws Exception {
                isWaitVerifyCodeReturn = false;
                // Each success builds a fresh CountTimer on the send text, with this dialog
                // receiving its start and end callbacks.
                CountTimer countTimer = new CountTimer(sendcode);
                countTimer.setChangeTextColor(true);
                countTimer.setOnCountTimerListener(AuthYunXinDialog.this);
                countTimer.start();
            }

            @Override
            public void onError(int statusCode) {
                // Only the flag is cleared, so no countdown runs and the user may request again at
                // once, subject to the debouncer.
                isWaitVerifyCodeReturn = false;
            }
        });
    }
    @Override
    public void startTimerTvColor() {
        sendcode.setTextColor(getResources().getColor(R.color.order_bg_color));
    }

    @Override
    public void endTimerTvColor() {
        // Re-enabling the send text when the countdown ends is what allows the next code request.
        sendcode.setEnabled(true);
        sendcode.setTextColor(getResources().getColor(R.color.order_bg_color));
    }

    public Resources getResources() {
        // Resets the context's shared Resources to a default Configuration on every call. Font
        // scale and other settings then return to defaults for everything using that Resources
        // object, not only the colors read here.
        Resources res = getContext().getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config,res.getDisplayMetrics() );
           return res;
    }

    public void setOnUpdateListener(AuthYunXinInterface mAuthYunXinInterface) {
        this.mAuthYunXinInterface=mAuthYunXinInterface;
    }
}
