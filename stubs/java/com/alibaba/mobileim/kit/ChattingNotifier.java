// Stand-in for the Alibaba IM SDK (not served): written from this app's calls.
package com.alibaba.mobileim.kit;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.alibaba.mobileim.YWChannel;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.aop.AdviceBinder;
import com.alibaba.mobileim.aop.PointCutEnum;
import com.alibaba.mobileim.aop.custom.IMNotification;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;

/**
 * Notification of an incoming message, shaped by the app's notification advice
 * (NOTIFICATION_POINTCUT).
 */
public final class ChattingNotifier {
    private static final int NOTIFICATION_ID = 0x1f1;

    private ChattingNotifier() {
    }

    public static void notifyMessage(YWIMKit imKit, YWConversation conversation, YWMessage message) {
        Application application = YWChannel.getApplication();
        if (application == null || !imKit.isEnableNotification()) {
            return;
        }
        IMNotification advice = AdviceBinder.getAdvice(PointCutEnum.NOTIFICATION_POINTCUT, IMNotification.class);
        if (advice != null && advice.needQuiet(conversation, message)) {
            return;
        }
        int unreadCount = conversation.getUnreadCount();
        String sender = ChattingFragment.showName(message.getAuthorUserId(), message.getAuthorAppkey());
        String tips = advice == null ? null : advice.getNotificationTips(conversation, message, unreadCount);
        if (tips == null) {
            tips = sender + ": " + message.getMessageBody().getSummary();
        }
        Intent intent = advice == null ? null : advice.getCustomNotificationIntent(conversation, message, unreadCount);
        if (intent == null) {
            intent = imKit.getChattingActivityIntent(message.getAuthorUserId(), message.getAuthorAppkey());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        int defaults = Notification.DEFAULT_LIGHTS;
        if (advice == null || advice.needSound(conversation, message)) {
            defaults |= Notification.DEFAULT_SOUND;
        }
        if (advice == null || advice.needVibrator(conversation, message)) {
            defaults |= Notification.DEFAULT_VIBRATE;
        }
        String title = imKit.getAppName() == null ? sender : imKit.getAppName();
        NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        Notification notification = new NotificationCompat.Builder(application)
                .setSmallIcon(imKit.getResId() != 0 ? imKit.getResId() : android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(tips)
                .setTicker(tips)
                .setNumber(unreadCount)
                .setDefaults(defaults)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(application, 0, intent, flags))
                .build();
        manager.notify(NOTIFICATION_ID, notification);
    }
}
