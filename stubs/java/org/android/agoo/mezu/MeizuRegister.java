/*
 * Stand-in for the Meizu vendor push registrar: plain stand-in, no vendor push on this device.
 */
package org.android.agoo.mezu;

import android.content.Context;
import android.util.Log;

public class MeizuRegister {

    public static void register(Context context, String appId, String appKey) {
        Log.d("MeizuRegister", "vendor push not available");
    }
}
