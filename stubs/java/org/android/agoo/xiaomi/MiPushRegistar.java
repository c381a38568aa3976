/*
 * Stand-in for the Xiaomi vendor push registrar: plain stand-in, no vendor push on this device.
 */
package org.android.agoo.xiaomi;

import android.content.Context;
import android.util.Log;

public class MiPushRegistar {

    public static void register(Context context, String appId, String appKey) {
        Log.d("MiPushRegistar", "vendor push not available");
    }
}
