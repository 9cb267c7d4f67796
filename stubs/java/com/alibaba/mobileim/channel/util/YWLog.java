// Stand-in for the Alibaba IM SDK (not served): written from this app's calls.
package com.alibaba.mobileim.channel.util;

import android.util.Log;

/**
 * Log of the IM kit; messages at or above the set level (android.util.Log levels) are written.
 */
public final class YWLog {
    private static int logLevel = Log.INFO;

    private YWLog() {
    }

    public static void initLogLevel(int level) {
        logLevel = level;
    }

    public static void d(String tag, String message) {
        if (logLevel <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }
}
