/*
 * A centered confirmation dialog that tells the user sign-in reminders are on. It cannot be
 * cancelled with the back key and closes only when its confirm area is tapped.
 */
package app.zalletix.view.integral;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import app.zalletix.R;

import com.u1city.androidframe.common.display.DensityUtils;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.widget.BaseDialog;

/**
 * 签到提醒提示弹出框
 */
public class SignInPushTipDialog extends BaseDialog {

    private View customView;
    public SignInPushTipDialog(BaseActivity mActivity) {
        super(mActivity);
        setCancelable(false);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        customView = inflater.inflate(R.layout.dialog_signinpushtip,null);

        setContentView(customView);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Width is the screen width minus 110dp; for example, 1080 - 330 = 750px at density 3.
        params.width = DensityUtils.getScreenWidth(mActivity) - DensityUtils.dipToPx(mActivity, 110.0F);
        getWindow().setAttributes(params);

        // The dialog is its own click listener, and onClick dismisses it for this view.
        customView.findViewById(R.id.llytSureTip).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.llytSureTip :
                dismiss();
                break;
        }
    }
}
