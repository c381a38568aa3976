/*
 * Share listener that asks the server to award points once a share succeeds. onSuccess sends the
 * current customer id, a platform number, itemId and shareType, and toasts the server's message.
 * setShareType and setItemId must be called before the share finishes, or 0 and null are sent.
 */
package app.zalletix.sdk.umeng.share;

import android.content.Context;

import app.zalletix.api.EasySupportApi;
import app.zalletix.center.ShareHelper;
import app.zalletix.core.AppState;

import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;

import moncity.umengcenter.share.Platform;
import moncity.umengcenter.share.ShareListener;

/**
 * 分享送积分：分享成功后告诉服务器分享了什么，由服务器送积分
 */
public class ShareIntegralParams implements ShareListener {

    private Context context;
    private int shareType;
    private String itemId;

    public ShareIntegralParams(Context context) {
        this.context = context;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    @Override
    public void onSuccess(Platform platform) {
        // The customer id is sent as a string.
        EasySupportApi.getInstance().submitSendPointByShare(String.valueOf(AppState.getCurrentCustomerId()), getPlatformId(platform), itemId, shareType, new ResponseCallback(context) {
            @Override
            public void onSuccess(JsonResponse response) {
                ToastUtils.showToast(context, response.getMessage());
            }

            @Override
            public void onError(int type) {
            }
        });
    }

    @Override
    public void onFailure(Platform platform, String message) {
    }

    /**
     * 平台编号：在分享平台中的位置，从 1 开始
     */
    private int getPlatformId(Platform platform) {
        // The platform number is the 1-based position of the first platform with the same name.
        // For example, a match at index 2 gives 3, and a name that matches none gives 0.
        Platform[] platforms = ShareHelper.getPlatforms(null);
        for (int i = 0; i < platforms.length; i++) {
            if (platforms[i].getName().equals(platform.getName())) {
                return i + 1;
            }
        }
        return 0;
    }
}
