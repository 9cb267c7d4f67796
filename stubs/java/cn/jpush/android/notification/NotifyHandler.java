// Stand-in for the JPush SDK's notify handler (not served): posts the prepared notification on the main thread once its download is done.
package cn.jpush.android.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class NotifyHandler extends Handler {
    private final Notification notification;
    private final NotificationManager manager;

    NotifyHandler(Looper looper, Notification notification, NotificationManager manager) {
        super(looper);
        this.notification = notification;
        this.manager = manager;
    }

    /** msg.what is the notification id. */
    @Override
    public void handleMessage(Message msg) {
        manager.notify(msg.what, notification);
    }
}
