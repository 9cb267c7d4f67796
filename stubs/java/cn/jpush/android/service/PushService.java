// Stand-in for the JPush push service (not rebuilt: no push server): a message given to deliverMessage is broadcast to PushReceiver while push is started and on.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.jpush.android.PushConfig;
import cn.jpush.android.api.JPushInterface;

public class PushService extends Service {
    public static final String ACTION_MESSAGE = "cn.jpush.android.intent.MESSAGE";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_MESSAGE = "message";
    /** Server time (seconds) and the device time (seconds) it was read at; no push server, so 0. */
    public static long serverTime;
    public static long localTime;
    /** Id of the thread the push service works on; none runs here. */
    public static long serviceThreadId = -1;

    /**
     * A pushed message arrives (the push server's part, e.g. a test's call). Returns whether it
     * was delivered: not before JPushInterface.init, nor while push is stopped.
     */
    public static boolean deliverMessage(Context context, String title, String message) {
        if (!PushConfig.sdkEnabled || JPushInterface.isPushStopped(context)) {
            return false;
        }
        Intent intent = new Intent(ACTION_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
        return true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
