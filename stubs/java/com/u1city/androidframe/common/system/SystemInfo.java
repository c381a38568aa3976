package com.u1city.androidframe.common.system;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

/**
 * Stand-in for the maker's device and app information utility, read from the Context, its
 * PackageManager and {@link Build}.
 */
public class SystemInfo {

    /**
     * The client description sent with each request: OS version, SDK level, device model, app
     * package and version, and device id, as "key=value" pairs joined by ';'.
     */
    public String getInfo(Context context) {
        return "os=Android " + Build.VERSION.RELEASE
                + ";sdk=" + Build.VERSION.SDK_INT
                + ";model=" + Build.MANUFACTURER + " " + Build.MODEL
                + ";app=" + context.getPackageName()
                + ";version=" + getAppVersion(context)
                + ";deviceId=" + getDeviceId(context);
    }

    public String getClientInfo(Context context) {
        return getInfo(context);
    }

    public String read(Context context) {
        return getInfo(context);
    }

    /** The app's version name from its package info, or "" when it has none. */
    public String getAppVersion(Context context) {
        try {
            String name = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public String getVersion(Context context) {
        return getAppVersion(context);
    }

    /** The device's ANDROID_ID, or "" when the system has none. */
    public String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
