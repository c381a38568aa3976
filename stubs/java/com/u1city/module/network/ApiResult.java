/*
 * Stand-in for the maker's API result: the server's reply under another name.
 */
package com.u1city.module.network;

import com.u1city.module.http.JsonResponse;

import org.json.JSONObject;

/**
 * A JsonResponse, as handed to this package's ResponseCallback.
 */
public class ApiResult extends JsonResponse {

    public ApiResult(JSONObject body) {
        super(body);
    }
}
