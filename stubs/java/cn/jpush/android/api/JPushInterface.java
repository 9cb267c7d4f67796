// Stand-in for the JPush SDK (not served): push on/off kept on the device; messages arrive through PushService.deliverMessage.
package cn.jpush.android.api;

import android.content.Context;

import cn.jpush.android.PushConfig;
import cn.jpush.android.util.PreferenceStore;

public class JPushInterface {
    private static final String STOPPED = "push_stopped";

    /** Logs nothing either way. */
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        PushConfig.appContext = context.getApplicationContext();
        PushConfig.sdkEnabled = true;
    }

    public static void stopPush(Context context) {
        // Only records the stopped flag in preferences in this stub, whereas the JPush SDK's
        // stopPush stops its push service.
        PreferenceStore.prefs(context).edit().putBoolean(STOPPED, true).apply();
    }

    public static void resumePush(Context context) {
        PreferenceStore.prefs(context).edit().putBoolean(STOPPED, false).apply();
    }

    public static boolean isPushStopped(Context context) {
        return PreferenceStore.prefs(context).getBoolean(STOPPED, false);
    }
}
