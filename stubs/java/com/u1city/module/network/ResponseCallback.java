/*
 * Stand-in for the maker's network response callback: a response callback that hands a
 * successful reply on as an ApiResult.
 */
package com.u1city.module.network;

import android.content.Context;

import com.u1city.module.http.JsonResponse;

/**
 * A com.u1city.module.http.ResponseCallback whose success goes to onResult(ApiResult).
 */
public abstract class ResponseCallback extends com.u1city.module.http.ResponseCallback {

    public ResponseCallback(Context context) {
        super(context);
    }

    @Override
    public void onSuccess(JsonResponse response) throws Exception {
        onResult(new ApiResult(response.getJsonObject()));
    }

    public void onResult(ApiResult result) throws Exception {
    }
}
