// Stand-in for the Alibaba IM SDK (not served): written from this app's calls.
package com.alibaba.mobileim;

import android.app.Application;

public final class YWChannel {
    private static Application application;

    private YWChannel() {
    }

    static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
