/*
 * Asks the server for version information, using the release or the test endpoint depending on the
 * UPDATE_RELEASE string resource. It sends the app version read from the device along with the
 * business id and store id held in AppState, and hands the response to the caller's callback.
 */
package app.zalletix.model.modelWork;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.core.App;
import app.zalletix.core.AppState;

import com.u1city.androidframe.common.system.DeviceInfo;
import com.u1city.module.http.ResponseCallback;
import com.u1city.module.base.BaseActivity;

/**
 * 升级版本检测
 */
public class UpdateChecker {

    public void checkUpdate(BaseActivity activity, ResponseCallback responseCallback) {
        String androidVersion = new DeviceInfo().getVersion(activity);
        String businessId = AppState.getBusinessId();
        String moreStoreId = AppState.getMoreStoreId();

        // Only the exact string "true" selects the release endpoint; "TRUE" or any other value
        // selects the test endpoint, which is sent no channel id.
        if("true".equals(App.getContext().getString(R.string.UPDATE_RELEASE))){
            EasySupportApi.getInstance().getCustomerVersionInfo(businessId, androidVersion,moreStoreId, activity.getString(R.string.easy_channel_id), responseCallback);
        }else {
            EasySupportApi.getInstance().getCustomerVersionInfoTest(businessId, androidVersion,moreStoreId, responseCallback);
        }

    }
}
