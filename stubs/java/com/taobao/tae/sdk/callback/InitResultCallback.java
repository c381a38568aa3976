/*
 * Stand-in for the shop login kit's init callback.
 */
package com.taobao.tae.sdk.callback;

public interface InitResultCallback {

    void onSuccess();

    void onFailure(int code, String message);
}
