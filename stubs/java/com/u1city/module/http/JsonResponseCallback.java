/*
 * Stand-in for the maker's JSON response callback: the response callback under another name.
 */
package com.u1city.module.http;

import android.content.Context;

/**
 * A ResponseCallback.
 */
public abstract class JsonResponseCallback extends ResponseCallback {

    public JsonResponseCallback(Context context) {
        super(context);
    }
}
