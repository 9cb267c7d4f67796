// Stand-in for the JPush SDK's download callback (not served): a finished download lets the handler show the notification.
package cn.jpush.android.notification;

import cn.jpush.android.data.PushEntity;

public final class DownloadCallback {
    private final NotifyHandler handler;
    private final int notificationId;
    private final PushEntity message;

    DownloadCallback(NotifyHandler handler, int notificationId, PushEntity message) {
        this.handler = handler;
        this.notificationId = notificationId;
        this.message = message;
    }

    /** file is the saved download, or null when it failed; the notification shows either way. */
    public void onDownloaded(String file) {
        if (file != null) {
            message.filePath = file;
        }
        handler.sendEmptyMessage(notificationId);
    }
}
