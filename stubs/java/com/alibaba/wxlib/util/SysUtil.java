// Stand-in for the Alibaba IM SDK (not served): written from this app's calls.
package com.alibaba.wxlib.util;

import android.app.Application;
import android.content.Context;
import android.os.Build;

public final class SysUtil {
    /** Name suffix of the push (TCMS) service process. */
    private static final String TCMS_PROCESS_SUFFIX = ":TcmsService";
    private static Application application;

    private SysUtil() {
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static boolean isTCMSServiceProcess(Context context) {
        String processName = Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : null;
        return processName != null && processName.equals(context.getPackageName() + TCMS_PROCESS_SUFFIX);
    }
}
