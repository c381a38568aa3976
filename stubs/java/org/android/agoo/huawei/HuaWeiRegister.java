/*
 * Stand-in for the Huawei vendor push registrar: plain stand-in, no vendor push on this device.
 */
package org.android.agoo.huawei;

import android.content.Context;
import android.util.Log;

public class HuaWeiRegister {

    public static void register(Context context) {
        Log.d("HuaWeiRegister", "vendor push not available");
    }
}
