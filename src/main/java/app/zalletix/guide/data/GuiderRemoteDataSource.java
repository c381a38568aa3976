/*
 * Fetches guider data by posting the caller's parameters to two EasySupport remote methods and
 * turning each response into a callback. Each call builds an anonymous StandardCallback whose
 * onResult parses the result. For guider info it builds a GuideModel from JSON; for auto-reply it
 * reads the isAutoReplyDuration flag and the autoReplyMessage text. The callback is invoked only
 * when the result is non-empty and parses; on failure, error, an empty result or a JSON exception
 * nothing is delivered.
 */
package app.zalletix.guide.data;

import android.content.Context;

import app.zalletix.api.EasySupportApi;
import app.zalletix.guide.model.GuideModel;

import com.android.volley.VolleyError;
import com.base.mvp.BaseCallBack;
import com.remote.BaseResponse;
import com.u1city.androidframe.framework.model.analysis.JsonAnalysis;
import com.remote.StandardCallback;
import com.u1city.androidframe.common.text.StringUtils;

import java.util.Map;

import org.json.JSONException;

public class GuiderRemoteDataSource implements GuiderDataSourse {

    /**
     * This field is static, so all instances share one context, and each constructor call replaces
     * it for every instance.
     */
    private static Context appContext;

    public GuiderRemoteDataSource(Context appContext) {
        GuiderRemoteDataSource.appContext = appContext;
    }

    @Override
    public void getGuiderInfoByGuiderId(Map<String, String> params, final BaseCallBack.LoadCallback<GuideModel> callBack) {
        StandardCallback callBackModel = new StandardCallback(appContext) {
            @Override
            public void onResult(BaseResponse model) {
                if (!StringUtils.isEmpty(model.getResult())) {
                    GuideModel temp = (GuideModel) new JsonAnalysis<>().fromJson(model.getResult(), GuideModel.class);
                    callBack.onLoadedSuccess(temp);
                }
            }

            @Override
            public void onFailure(BaseResponse model) {

            }

            @Override
            public void onError(VolleyError error) {

            }
        }.setFlags(true, true);
        // The first argument names the remote method, and params is sent as the caller built it.
        EasySupportApi.getInstance().postRequest("EasySupport.GetGuiderInfo", params, callBackModel);
    }

    @Override
    public void getGuiderAutoReplyMessage(Map<String, String> params, final BaseCallBack.LoadObjectCallback callBack) {
        StandardCallback callBackModel = new StandardCallback(appContext) {
            @Override
            public void onResult(BaseResponse model) {
                if (!StringUtils.isEmpty(model.getResult())) {
                    try {
                        // Both values are read from the response model itself, not from the result
                        // string checked above. If either key is missing, the JSONException is
                        // printed and the callback is not called.
                        int data = model.getInt("isAutoReplyDuration");
                        String message = model.getString("autoReplyMessage");
                        callBack.onLoadedSuccess(data, message);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(BaseResponse model) {

            }

            @Override
            public void onError(VolleyError error) {

            }
        }.setFlags(true, true);
        EasySupportApi.getInstance().postRequest("EasySupport.GetGuiderAutoReplyMessage", params, callBackModel);
    }
}
