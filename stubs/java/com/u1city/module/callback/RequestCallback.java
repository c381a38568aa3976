/*
 * Stand-in for the maker's request callback contract: what ApiClient takes for every request.
 */
package com.u1city.module.callback;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * A callback that ApiClient can drive: it is told when its request starts, then gets either the
 * reply body or the network error. Every callback type of the app implements it.
 */
public interface RequestCallback {

    /** Called before the request is sent. */
    void onRequestStart();

    default void onStart() {
        onRequestStart();
    }

    default void prepare() {
        onRequestStart();
    }

    /** Gets the reply body of a request that came back. */
    void deliverResponse(JSONObject reply);

    /** Gets the error of a request that failed on the network or with an HTTP error status. */
    void deliverError(VolleyError error);

    /** The object whose requests these are; requests are tagged with it (see ApiClient.send). */
    Object getRequestTag();
}
