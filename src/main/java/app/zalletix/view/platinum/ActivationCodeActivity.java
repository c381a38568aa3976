/*
 * Screen where a customer enters a card number and an activation code to activate a membership
 * card. onCreate reads bjType and vipTypeId from the intent before the layouts are set. Pressing
 * activate checks that both fields are non-empty, then sends them with the current customer id
 * through the support API. On a success response it shows a toast, opens the success page and
 * closes itself. Back just closes the screen with its animation.
 */
package app.zalletix.view.platinum;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.center.IntentNavigator;
import app.zalletix.core.App;
import app.zalletix.core.AppState;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;
import com.u1city.module.base.BaseActivity;
import com.u1city.androidframe.common.toast.ToastUtils;

public class ActivationCodeActivity extends BaseActivity {
    @Bind(R.id.edit_card_no)
    EditText  editCardNo;
    @Bind(R.id.edit_activation_no)EditText  editActivationNo;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    private int bjType;
    private int vipTypeId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the screen with App here; onDestroy removes it again, so the two calls stay
        // paired.
        App.insertActivity(this);
        // Defaults to 0 when the launching intent has no bjType extra; the value is passed
        // unchanged to the success page.
        bjType = getIntent().getIntExtra("bjType", 0);
        vipTypeId = getIntent().getIntExtra("vipTypeId", 0);
        onCreate(savedInstanceState, R.layout.activity_activation_code, R.layout.title_default);
    }

    @Override
    public void initView() {
        // Binding has to come before the setText below, because tvTitle stays null until the
        // binder has run.
        ButterKnife.bind(this);
        super.initView();
        tvTitle.setText("激活白金会员");
    }

    @Override
    public void initData() {
        super.initData();
        // This screen makes no request when it opens, so the loading indicator is stopped at once.
        stopLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding sets the three view fields to null, so nothing may touch them after this
        // point.
        ButterKnife.unbind(this);
        App.clearActivity(this);
    }

    @OnClick({R.id.ibt_back, R.id.bt_activation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_activation:
                String cardno=editCardNo.getText().toString();
                String activations=editActivationNo.getText().toString();
                // The card number is checked first, so when both fields are empty only the
                // card-number toast appears and no request is sent.
                if (StringUtils.isEmpty(cardno)){
                    ToastUtils.show(ActivationCodeActivity.this,"卡号不能为空");
                }else if (StringUtils.isEmpty(activations)){
                    ToastUtils.show(ActivationCodeActivity.this,"激活码不能为空");
                }else {
                    commit(cardno, activations);
                }
                break;
            case R.id.ibt_back:
                finishAnimation();
                break;
            default:
                break;
        }
    }

    private void commit(String cardno, String activations) {
       // Sends the customer id, card number and code in that order; the reply comes back in the
       // callback below, which refers back to this activity.
       EasySupportApi.getInstance().vipCardActivate(AppState.getCurrentCustomerId(), cardno, activations, new ResponseCallback(this, true) {
           @Override
           public void onSuccess(JsonResponse response) throws Exception {
               // On a success flag this opens the success page with 2 and bjType, then closes
               // this screen. Otherwise it shows the server's message and stays so the user can
               // retry.
               if (response.isSuccess()){
                   ToastUtils.show(ActivationCodeActivity.this,"激活成功");
                   IntentNavigator.openPlatinumSuccess(ActivationCodeActivity.this,2,bjType);
                   ActivationCodeActivity.this.finishAnimation();
               }else {
                   ToastUtils.show(ActivationCodeActivity.this,response.getMessage());
               }
           }

           // Does nothing, so after a transport failure the fields stay filled and the screen
           // stays open for another try.
           @Override
           public void onFailure(int code) {

           }
       });
    }

}
