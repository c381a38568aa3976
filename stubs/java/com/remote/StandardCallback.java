/*
 * Stand-in for the maker's standard callback of its remote data layer: a response callback that
 * hands the reply on as a BaseResponse and a network error as the VolleyError.
 */
package com.remote;

import android.content.Context;

import com.android.volley.VolleyError;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;

/**
 * A ResponseCallback whose success goes to onResult(BaseResponse), whose failure goes, after the
 * usual handling, to onFailure(BaseResponse), and whose network error goes to onError(VolleyError).
 */
public abstract class StandardCallback extends ResponseCallback {

    public StandardCallback(Context context) {
        super(context);
    }

    /** Sets whether failures show toasts and whether a progress dialog shows while loading. */
    public StandardCallback setFlags(boolean showToast, boolean showLoading) {
        setShowToast(showToast);
        setShowLoading(showLoading);
        return this;
    }

    @Override
    public void onSuccess(JsonResponse response) throws Exception {
        onResult(new BaseResponse(response.getJsonObject()));
    }

    @Override
    public void onFailure(JsonResponse response) {
        super.onFailure(response);
        onFailure(new BaseResponse(response.getJsonObject()));
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        onError(error);
    }

    public void onResult(BaseResponse response) throws Exception {
    }

    public void onFailure(BaseResponse response) {
    }
}
