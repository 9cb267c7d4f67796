// Stand-in for the Alibaba IM SDK (not served): written from this app's calls.
package com.alibaba.wxlib.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import java.util.List;

public final class SysUtil {
    /** Name suffix of the push (TCMS) service process. */
    private static final String TCMS_PROCESS_SUFFIX = ":TcmsService";

    private SysUtil() {
    }

    public static void setApplication(Application app) {
    }

    public static boolean isTCMSServiceProcess(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == Process.myPid()) {
                    return (context.getPackageName() + TCMS_PROCESS_SUFFIX).equals(process.processName);
                }
            }
        }
        return false;
    }
}
