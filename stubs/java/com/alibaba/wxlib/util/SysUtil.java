/*
 * Stand-in for the IM kit's process utility: remembers the application and tells the app's main
 * process from the IM service process by the current process name.
 */
package com.alibaba.wxlib.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import java.util.List;

public class SysUtil {

    private static final String TCMS_PROCESS_SUFFIX = ":TCMSSevice";

    private static Application sApplication;
    private static int sShareChannelDomain;

    public static void setApplication(Application application) {
        sApplication = application;
    }

    /** The application given to setApplication, or null before that. */
    public static Application getApplication() {
        return sApplication;
    }

    public static void setShareChannelDomain(int domain) {
        sShareChannelDomain = domain;
    }

    public static boolean isTCMSServiceProcess(Context context) {
        String name = currentProcessName(context);
        return name != null && name.endsWith(TCMS_PROCESS_SUFFIX);
    }

    /** True in the process named after the package; true as well when the name can't be read. */
    public static boolean isMainProcess() {
        if (sApplication == null) {
            return true;
        }
        String name = currentProcessName(sApplication);
        return name == null || name.equals(sApplication.getPackageName());
    }

    private static String currentProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return null;
        }
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }
}
