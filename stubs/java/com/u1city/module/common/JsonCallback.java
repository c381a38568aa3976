/*
 * Stand-in for the maker's JsonCallback: the raw-reply HTTP callback under another name.
 */
package com.u1city.module.common;

import android.content.Context;

import com.u1city.module.callback.HttpCallback;

/**
 * An HttpCallback: gets the reply body as a JSONObject, or the network error.
 */
public abstract class JsonCallback extends HttpCallback {

    public JsonCallback(Context context) {
        super(context);
    }
}
