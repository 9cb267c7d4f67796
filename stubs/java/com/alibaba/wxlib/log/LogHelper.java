// Stand-in for the Alibaba IM SDK (not served): written from this app's calls.
package com.alibaba.wxlib.log;

public final class LogHelper {
    private LogHelper() {
    }

    public static void setDebugMode(boolean debug) {
    }
}
