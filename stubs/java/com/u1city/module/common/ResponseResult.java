/*
 * Stand-in for the maker's response result: the server's reply under another name.
 */
package com.u1city.module.common;

import com.u1city.module.http.JsonResponse;

import org.json.JSONObject;

/**
 * A JsonResponse, as handed to StandardCallback.
 */
public class ResponseResult extends JsonResponse {

    public ResponseResult(JSONObject body) {
        super(body);
    }
}
