// Stand-in for the Alibaba IM SDK (not served): written from this app's calls.
package com.alibaba.tcms.utils;

/**
 * Log level of the push channel. This stand-in has no push channel of its own (messages pass
 * through an in-process store), so the level is not used.
 */
public final class PushLog {
    private PushLog() {
    }

    public static void initLogLevel(int level) {
    }
}
