/*
 * Stand-in for the shop login kit's logout callback.
 */
package com.taobao.tae.sdk.callback;

public interface LogoutCallback {

    void onSuccess();

    void onFailure(int code, String message);
}
