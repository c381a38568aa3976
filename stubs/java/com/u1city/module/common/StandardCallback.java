/*
 * Stand-in for the maker's standard callback: a response callback that hands the reply on as a
 * ResponseResult.
 */
package com.u1city.module.common;

import android.support.v4.app.Fragment;

import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;

/**
 * A ResponseCallback whose success goes to onResult(ResponseResult) and whose failure goes, after
 * the usual toast and onError, to onFailure(ResponseResult).
 */
public abstract class StandardCallback extends ResponseCallback {

    public StandardCallback(Fragment fragment) {
        super(fragment);
    }

    @Override
    public void onSuccess(JsonResponse response) throws Exception {
        onResult(new ResponseResult(response.getJsonObject()));
    }

    @Override
    public void onFailure(JsonResponse response) {
        super.onFailure(response);
        onFailure(new ResponseResult(response.getJsonObject()));
    }

    public void onResult(ResponseResult result) throws Exception {
    }

    public void onFailure(ResponseResult result) {
    }
}
