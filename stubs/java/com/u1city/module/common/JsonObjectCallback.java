/*
 * Stand-in for the maker's JsonObjectCallback: the raw-reply HTTP callback under another name.
 */
package com.u1city.module.common;

import android.content.Context;

import com.u1city.module.callback.HttpCallback;

/**
 * An HttpCallback: gets the reply body as a JSONObject, or the network error.
 */
public abstract class JsonObjectCallback extends HttpCallback {

    public JsonObjectCallback(Context context) {
        super(context);
    }
}
