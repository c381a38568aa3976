/*
 * Stand-in for the shop login kit: plain stand-in. Init reports success; there is never a shop
 * login here, so logout reports failure.
 */
package com.taobao.tae.sdk;

import android.app.Activity;
import android.content.Context;

import com.taobao.tae.sdk.callback.InitResultCallback;
import com.taobao.tae.sdk.callback.LogoutCallback;

public class TaeSDK {

    private static int sEnvIndex;

    public static void setEnvIndex(int envIndex) {
        sEnvIndex = envIndex;
    }

    public static void asyncInit(Context context, InitResultCallback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public static void logout(Activity activity, LogoutCallback callback) {
        if (callback != null) {
            callback.onFailure(-1, "not logged in");
        }
    }
}
