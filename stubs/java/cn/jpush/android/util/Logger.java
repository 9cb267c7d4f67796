// Stand-in for the JPush SDK's internal logger (not served): the SDK's no-argument calls carry no text; tagged calls go to android.util.Log.
package cn.jpush.android.util;

import android.util.Log;

public final class Logger {
    private static final String TAG = "JPush";

    private Logger() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void infoTagged(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void traceTagged(String tag, String message) {
        Log.v(tag, String.valueOf(message));
    }

    public static void trace() {
        Log.v(TAG, "trace");
    }

    public static void debug() {
        Log.d(TAG, "debug");
    }

    public static void logDebug() {
        Log.d(TAG, "debug");
    }

    public static void info() {
        Log.i(TAG, "info");
    }

    public static void notice() {
        Log.i(TAG, "notice");
    }

    public static void warn() {
        Log.w(TAG, "warn");
    }

    public static void logWarning() {
        Log.w(TAG, "warning");
    }

    public static void logInvalid() {
        Log.w(TAG, "invalid call");
    }

    public static void error() {
        Log.e(TAG, "error");
    }

    public static void logError() {
        Log.e(TAG, "error");
    }

    public static void severe() {
        Log.e(TAG, "severe");
    }
}
