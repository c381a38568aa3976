/*
 * Stand-in for the maker's base response: the server's reply under another name.
 */
package com.remote;

import com.u1city.module.http.JsonResponse;

import org.json.JSONObject;

/**
 * A JsonResponse, as handed to this package's StandardCallback.
 */
public class BaseResponse extends JsonResponse {

    public BaseResponse(JSONObject body) {
        super(body);
    }
}
