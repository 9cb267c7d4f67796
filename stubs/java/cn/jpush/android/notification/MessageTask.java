// Stand-in for the JPush SDK's message worker (not served): processes a message off the push service thread.
package cn.jpush.android.notification;

import android.content.Context;

import cn.jpush.android.data.PushEntity;

final class MessageTask implements Runnable {
    private final Context context;
    private final PushEntity message;

    MessageTask(Context context, PushEntity message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        NotificationUtil.processMessage(context, message);
    }
}
