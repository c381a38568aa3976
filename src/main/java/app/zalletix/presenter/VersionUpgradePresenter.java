/*
 * Asks the server through UpdateChecker whether a newer version exists and reports the answer to a
 * listener. onUpgrade is called when the reply carries a download address and onNormal otherwise,
 * with its flag true only for a network error. The address is kept in the presenter, and upgrade
 * later opens it with a view intent, so upgrade depends on an earlier successful check.
 */
package app.zalletix.presenter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.zalletix.model.modelWork.UpdateChecker;

import com.android.volley.VolleyError;
import com.u1city.businessframe.framework.model.javabean.UpdataInfoModel;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;

/**
 * 版本升级：检查新版本，有则交给监听者，升级时打开下载地址
 */
public class VersionUpgradePresenter {

    public interface VersionUpdateListener {
        void onUpgrade(UpdataInfoModel updateInfo);

        void onNormal(boolean isNetError);
    }

    private BaseActivity activity;
    private VersionUpdateListener listener;
    private String downloadUrl;

    public VersionUpgradePresenter(BaseActivity activity, VersionUpdateListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * A reply with a version record offers the upgrade; a reply without one means the installed
     * version is the latest; a network error is reported as such.
     */
    public void checkVersion(boolean showLoading) {
        new UpdateChecker().checkUpdate(activity, new ResponseCallback(activity, false, showLoading) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                // An empty or missing address is the sign that no upgrade is offered; the
                // assignment also overwrites any address from an earlier check.
                downloadUrl = response.getField("downloadUrl");
                if (TextUtils.isEmpty(downloadUrl)) {
                    listener.onNormal(false);
                    return;
                }
                listener.onUpgrade(new UpdataInfoModel());
            }

            @Override
            public void onFailure(JsonResponse response) {
                listener.onNormal(false);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onNormal(true);
            }
        });
    }

    /**
     * Opens the address stored by the last checkVersion, not anything from the argument, so it
     * must follow an onUpgrade callback.
     */
    public void upgrade(UpdataInfoModel updateInfo) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
    }
}
