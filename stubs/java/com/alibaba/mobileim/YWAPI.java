// Stand-in for the Alibaba IM SDK (not served): written from this app's calls.
package com.alibaba.mobileim;

import android.app.Application;

/**
 * Entry point: remembers the app key and hands out the one IM kit of this process.
 */
public final class YWAPI {
    private static String appKey;
    private static YWIMKit imKit;

    private YWAPI() {
    }

    public static void init(Application application, String key) {
        YWChannel.setApplication(application);
        appKey = key;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static synchronized YWIMKit getIMKitInstance() {
        if (imKit == null) {
            imKit = new YWIMKit();
        }
        return imKit;
    }
}
