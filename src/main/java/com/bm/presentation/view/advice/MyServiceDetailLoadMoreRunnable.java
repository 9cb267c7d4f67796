/*
 * Supplies notification settings for incoming IM messages by overriding IMNotification callbacks.
 * The quiet, vibration and sound answers come from three static flags, and tapping a notification
 * yields an intent for a chat with the message's author. Because the flags are static, each setter
 * changes the answer for every instance at once. The defaults are not quiet, with vibration and
 * sound on.
 */
package com.bm.presentation.view.advice;

import android.content.Intent;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMNotification;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;

/**
 * IM自定义消息通知
 */
public class MyServiceDetailLoadMoreRunnable extends IMNotification {

    // 是否使用静默模式
    private static boolean quiet = false;
    // 是否震动
    private static boolean vibrator = true;
    // 是否响声
    private static boolean sound = true;

    /**
     * Passes the pointcut straight to IMNotification; the class adds no per-instance state.
     */
    public MyServiceDetailLoadMoreRunnable(Pointcut pointcut) {
        super(pointcut);
    }

    public static void setQuiet(boolean _quiet) {
        quiet = _quiet;
    }

    public static void setVibrator(boolean _vibrator) {
        vibrator = _vibrator;
    }

    public static void setSound(boolean _sound) {
        sound = _sound;
    }

    /**
     * Ignores the conversation and message, so every message gets the same answer; the vibration
     * and sound callbacks below work the same way.
     */
    @Override
    public boolean needQuiet(YWConversation conversation, YWMessage message) {
        return quiet;
    }

    @Override
    public boolean needVibrator(YWConversation conversation, YWMessage message) {
        return vibrator;
    }

    @Override
    public boolean needSound(YWConversation conversation, YWMessage message) {
        return sound;
    }

    /**
     * 自定义的通知内容，这里返回null。
     *
     * @param conversation 会话对象
     * @param message      消息对象
     * @param unreadCount  未读消息数
     * @return 自定义的通知内容
     */
    @Override
    public String getNotificationTips(YWConversation conversation,
                                      YWMessage message, int unreadCount) {
        return null;
    }

    /**
     * 点击通知后，打开与消息发送者的聊天页面。
     *
     * @param conversation 会话
     * @param message      消息
     * @param unreadCount  未读
     * @return Intent
     */
    @Override
    public Intent getCustomNotificationIntent(YWConversation conversation,
                                              YWMessage message, int unreadCount) {
        // The chat intent is built from the author's user id and app key taken from the message.
        Intent intent = ((YWIMKit) YWAPI.getIMKitInstance())
                .getChattingActivityIntent(message.getAuthorUserId(),
                        message.getAuthorAppkey());
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // NEW_TASK lets the intent start an activity from outside an activity context, as a
        // notification does; SINGLE_TOP reuses the chat screen if it is already on top instead of
        // stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

}
