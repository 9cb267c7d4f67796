// Stand-in for the Alibaba IM SDK (not served): written from this app's calls.
package com.alibaba.wxlib.track;

import android.app.Application;

/**
 * Usage tracking of the IM kit: not rebuilt; enabling it records nothing.
 */
public final class Tracker {
    private Tracker() {
    }

    public static void enable(Application application) {
    }
}
