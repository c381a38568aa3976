/*
 * Decides at launch between going straight on and signing in. A customer restored by
 * AppState.loadCustomer sends it to the main screen before any layout is set. Otherwise it shows
 * the sign-in layout, where one button asks for a verify code and the other logs in with the
 * mobile and the code. A successful login response is handed to TBaoAuthUtil.authenticateCustomer,
 * and only that call's success callback opens the main screen.
 */
package app.zalletix.view.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.core.AppState;
import app.zalletix.core.TBaoAuthUtil;

import com.u1city.module.base.BaseActivity;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;

/**
 * The launcher activity named in the manifest, and the page where one signs in again: with a
 * customer kept on the device it goes on to the main screen; with none it shows the sign-in by
 * mobile and verify code.
 */
public class WelcomeActivity extends BaseActivity implements View.OnClickListener {
    private EditText editMobile;
    private EditText editCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The return keeps the sign-in layout from being set, so no sign-in views exist on this
        // path.
        if (AppState.loadCustomer(this)) {
            TBaoAuthUtil.goToMain(this);
            return;
        }
        onCreate(savedInstanceState, R.layout.activity_welcome, 0);
    }

    @Override
    public void initView() {
        super.initView();
        editMobile = (EditText) findViewById(R.id.edit_login_mobile);
        editCode = (EditText) findViewById(R.id.edit_login_code);
        findViewById(R.id.btn_get_verify_code).setOnClickListener(this);
        findViewById(R.id.btn_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both fields are read on every tap, trimmed, and sent as they are; neither is checked for
        // being empty here.
        final String mobile = editMobile.getText().toString().trim();
        final String code = editCode.getText().toString().trim();
        if (view.getId() == R.id.btn_get_verify_code) {
            // The callback overrides nothing, so this page does nothing of its own with the
            // response.
            EasySupportApi.getInstance().getVerifyCode(null, mobile, 0, AppState.getBusinessId(),
                    AppState.getMoreStoreId(), new ResponseCallback(this) {
                    });
            return;
        }
        // Any tap other than the verify-code button logs in; the login button is the only other
        // view wired to this listener.
        EasySupportApi.getInstance().login("", mobile, 0, code, AppState.getBusinessId(),
                AppState.getMoreStoreId(), new ResponseCallback(this) {
                    @Override
                    public void onSuccess(JsonResponse response) {
                        TBaoAuthUtil.authenticateCustomer(WelcomeActivity.this, new TBaoAuthUtil.TAuthCallBack() {
                            @Override
                            public void onSucess(int type) {
                                TBaoAuthUtil.goToMain(WelcomeActivity.this);
                            }

                            @Override
                            public void onFailure() {
                            }
                        }, "mobile", response.getJson(), mobile, code, false, null, null);
                    }
                });
    }
}
