/*
 * Shows a confirm/cancel prompt saying the app version is too low, and runs a version check
 * through VersionUpgradePresenter when the user confirms. The presenter reports back through the
 * listener methods. onUpgrade passes the update info back to the presenter to run the upgrade.
 * onNormal either reports a network failure and keeps the dialog open for another try, or reports
 * that the app is current and closes the dialog.
 */
package app.zalletix.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.presenter.VersionUpgradePresenter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.u1city.businessframe.framework.model.javabean.UpdataInfoModel;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.widget.BaseDialog;

public class CommonUpdateDialog extends BaseDialog implements VersionUpgradePresenter.VersionUpdateListener{
    private Activity activity;

    private VersionUpgradePresenter versionUpgradePresenter;

    @Bind(R.id.content_tv)
    TextView contentTv;

    public CommonUpdateDialog(Activity activity) {
        super(activity, R.layout.dialog_confirm_and_cancel, R.style.dialog_common);
        this.activity = activity;
        // This call wires contentTv and the click handler for cancel_tv and confirm_tv, so any
        // code that touches contentTv has to run after it.
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void initView() {
        super.initView();
        contentTv.setText("应用版本过低，请升级后查看~");
    }

    @Override
    public void initData() {
        super.initData();
        // The cast requires the Activity given to the constructor to be a BaseActivity; otherwise
        // it throws ClassCastException here.
        versionUpgradePresenter = new VersionUpgradePresenter((BaseActivity) activity,this);
    }

    @Override
    @OnClick({R.id.cancel_tv,R.id.confirm_tv})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.cancel_tv:
                //取消
                dismiss();
                break;
            case R.id.confirm_tv:
                //确认更新
                versionUpgradePresenter.checkVersion(false);
                break;

        }
    }

    @Override
    public void onUpgrade(UpdataInfoModel updateInfo) {
        // The dialog is not dismissed here, so it stays on screen while the presenter performs the
        // upgrade.
        versionUpgradePresenter.upgrade(updateInfo);
    }

    @Override
    public void onNormal(boolean isNetError) {
        if (isNetError){
            com.u1city.androidframe.common.toast.ToastUtils.show(activity,"获取版本信息失败，请重新操作");
        }else {
            com.u1city.androidframe.common.toast.ToastUtils.show(activity, "当前安装版本已是最新版本");
            //已是最新版本，关闭弹窗
            dismiss();
        }

    }
}
