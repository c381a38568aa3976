/*
 * Sends the customer's follow or unfollow of a store as one EasySupport request. A
 * StandardCallback turns each outcome into one call on the caller's SubmitCallback: a good reply
 * calls onSuccess, and a failed reply or a Volley network error calls onFail.
 */
package app.zalletix.store;

import android.content.Context;

import app.zalletix.api.EasySupportApi;

import com.android.volley.VolleyError;
import com.base.mvp.BaseCallBack;
import com.remote.BaseResponse;
import com.remote.RequestParams;
import com.remote.StandardCallback;

/**
 * Follows or unfollows a store for the customer.
 */
public class StoreAttentionPresenter {

    /**
     * Handed to StandardCallback on each request.
     */
    private Context context;

    public StoreAttentionPresenter(Context context) {
        this.context = context;
    }

    /**
     * Posts the params to EasySupport.SubmitStoreAttentionStatus; a failed reply or a network
     * error reaches onFail.
     */
    public void setIsAttentionStoreAction(RequestParams params, final BaseCallBack.SubmitCallback callBack) {
        // Each of the three outcomes calls exactly one SubmitCallback method, so the caller always
        // hears back once for each reply or error.
        StandardCallback callBackModel = new StandardCallback(context) {
            @Override
            public void onResult(BaseResponse model) {
                callBack.onSuccess();
            }

            @Override
            public void onFailure(BaseResponse model) {
                callBack.onFail();
            }

            @Override
            public void onError(VolleyError error) {
                callBack.onFail();
            }
        };
        // The params are sent as the map returned by getParams, under the method name
        // "EasySupport.SubmitStoreAttentionStatus".
        EasySupportApi.getInstance().postRequest("EasySupport.SubmitStoreAttentionStatus", params.getParams(), callBackModel);
    }
}
