/*
 * Stand-in for the maker's HTTP callback: a request callback that gets the raw JSON reply.
 */
package com.u1city.module.callback;

import android.content.Context;

import com.android.volley.VolleyError;
import com.u1city.module.common.ApiCallback;
import com.u1city.module.common.BaseResponseCallback;
import com.u1city.module.http.BaseCallback;

import org.json.JSONObject;

/**
 * Hands the reply body to onSuccess and a network error to onError. Callers override one method
 * of each pair under the name they use; the others pass the call on along the chain
 * onSuccess, onResult, onJsonResponse, handleResponse and onError, onFailure, onRequestError,
 * handleError.
 */
public abstract class HttpCallback implements RequestCallback, ApiCallback, BaseResponseCallback,
        BaseCallback, ObjectCallback {

    private final Context owner;

    public HttpCallback(Context context) {
        this.owner = context;
    }

    @Override
    public void onRequestStart() {
    }

    @Override
    public Object getRequestTag() {
        return owner;
    }

    @Override
    public void deliverResponse(JSONObject reply) {
        onSuccess(reply);
    }

    @Override
    public void deliverError(VolleyError error) {
        onError(error);
    }

    public void onSuccess(JSONObject reply) {
        onResult(reply);
    }

    public void onResult(JSONObject reply) {
        onJsonResponse(reply);
    }

    public void onJsonResponse(JSONObject reply) {
        handleResponse(reply);
    }

    public void handleResponse(JSONObject reply) {
    }

    public void onError(VolleyError error) {
        onFailure(error);
    }

    public void onFailure(VolleyError error) {
        onRequestError(error);
    }

    public void onRequestError(VolleyError error) {
        handleError(error);
    }

    public void handleError(VolleyError error) {
    }
}
