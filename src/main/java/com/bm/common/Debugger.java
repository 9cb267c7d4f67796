/*
 * Every print, printLevel, log and debug overload funnels into print(tag, message, level), whose
 * @AspectInject marker lets aspect pointcuts select it; log(message, tag) and debug use level 3.
 * enabled starts from BuildInfo.DEBUG and is volatile, so a change made through setEnabled is seen
 * by every thread.
 */
package com.bm.common;

import android.util.Log;

import com.bm.common.io.IoUtils;
import com.bm.presentation.aspect.DebuggerAspect;
import com.bm.util.DateUtils;
import com.example.beautifulmumu.BuildInfo;

import java.io.File;
import java.util.Date;

/**
 * 调试日志器：print/printLevel/log/debug 只在开启时输出，级别 1 到 6 进 logcat，其余进标准输出；
 * write 不论开关，按天追加到 AppConstants.LOG_DIR 下的日志文件。
 */
public class Debugger {

    private static final String TAG = "Debugger";

    private static volatile boolean enabled = BuildInfo.DEBUG;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        Debugger.enabled = enabled;
    }

    public static void print(String message) {
        print(TAG, message, 0);
    }

    @AspectInject
    public static void print(String tag, String message, int level) {
        if (!enabled) {
            return;
        }
        // DebuggerAspect maps levels 1 to 6 to Android priorities. Zero, negative levels and
        // levels above 6 go to standard output, so print(message), which uses level 0, always
        // prints there.
        if (level > 0 && level <= 6) {
            // String.valueOf turns a null message into the text "null" before it reaches
            // Log.println.
            Log.println(DebuggerAspect.getInstance().toAndroidPriority(level), tag, String.valueOf(message));
        } else {
            System.out.println(message);
        }
    }

    public static void printLevel(String tag, String message, int level) {
        print(tag, message, level);
    }

    public static void log(String tag, String message, int level) {
        print(tag, message, level);
    }

    public static void log(String message, String tag) {
        print(tag, message, 3);
    }

    public static void debug(String tag, String message) {
        print(tag, message, 3);
    }

    @AspectInject
    public static void write(String log) {
        if (log == null) {
            return;
        }
        Date now = new Date();
        // One file per day, named by DateUtils.formatDate, so every write on the same day lands in
        // the same file; each entry starts with formatDateTime and a colon.
        File logFile = new File(AppConstants.LOG_DIR + "/" + DateUtils.formatDate(now) + ".log");
        IoUtils.writeText(logFile, DateUtils.formatDateTime(now) + ":" + log, true);
    }
}
