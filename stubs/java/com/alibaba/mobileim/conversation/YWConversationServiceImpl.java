// Stand-in for the Alibaba IM SDK (not served): written from this app's calls.
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.YWAppContact;
import com.alibaba.mobileim.kit.ChattingNotifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class YWConversationServiceImpl implements IYWConversationService {
    private final YWIMKit imKit;
    private final List<IYWPushListener> pushListeners = new CopyOnWriteArrayList<>();
    private final List<IYWConversationUnreadChangeListener> unreadListeners = new CopyOnWriteArrayList<>();
    private IYWMessageLifeCycleListener lifeCycleListener;

    public YWConversationServiceImpl(YWIMKit imKit) {
        this.imKit = imKit;
    }

    private String userId() {
        return imKit.getIMCore().getLoginUserId();
    }

    private String appKey() {
        return imKit.getIMCore().getLoginAppKey();
    }

    @Override
    public void setMessageLifeCycleListener(IYWMessageLifeCycleListener listener) {
        lifeCycleListener = listener;
    }

    @Override
    public void addPushListener(IYWPushListener listener) {
        pushListeners.add(listener);
    }

    @Override
    public void addTotalUnreadChangeListener(IYWConversationUnreadChangeListener listener) {
        unreadListeners.add(listener);
    }

    @Override
    public void removeTotalUnreadChangeListener(IYWConversationUnreadChangeListener listener) {
        unreadListeners.remove(listener);
    }

    @Override
    public int getAllUnreadCount() {
        int count = 0;
        for (YWConversation conversation : getConversationList()) {
            count += conversation.getUnreadCount();
        }
        return count;
    }

    @Override
    public List<YWConversation> getConversationList() {
        List<YWConversation> list = new ArrayList<>();
        if (userId() != null) {
            for (YWConversation conversation : YWMessageStore.getConversations(userId(), appKey())) {
                if (conversation.getLatestMessage() != null) {
                    list.add(conversation);
                }
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(b.getLatestMessage().getTime(), a.getLatestMessage().getTime()));
        return list;
    }

    @Override
    public YWConversation getConversationByUserId(String userId, String appKey) {
        return userId() == null ? null
                : YWMessageStore.getConversation(userId(), appKey(), new YWAppContact(userId, appKey), false);
    }

    /** With nobody logged in the conversation is not kept and sending from it fails. */
    @Override
    public IYWConversationCreater getConversationCreater() {
        return contact -> userId() == null ? new YWConversation(null, null, contact)
                : YWMessageStore.getConversation(userId(), appKey(), contact, true);
    }

    @Override
    public void deleteConversation(YWConversation conversation) {
        if (conversation != null && userId() != null
                && YWMessageStore.removeConversation(userId(), appKey(), conversation)) {
            fireUnreadChange();
        }
    }

    @Override
    public void deleteAllConversation() {
        if (userId() != null) {
            YWMessageStore.removeConversations(userId(), appKey());
            fireUnreadChange();
        }
    }

    @Override
    public void markReaded(YWConversation conversation) {
        if (conversation.markRead()) {
            fireUnreadChange();
        }
    }

    YWMessage beforeSend(YWConversation conversation, YWMessage message) {
        return lifeCycleListener == null ? message : lifeCycleListener.onBeforeSend(conversation, message);
    }

    /** received is null for a command, which shows in no conversation. */
    void onMessageArrived(IYWContact from, YWConversation received, YWMessage message) {
        for (IYWPushListener listener : pushListeners) {
            listener.onPushMessage(from, message);
        }
        if (received != null) {
            fireUnreadChange();
            ChattingNotifier.notifyMessage(imKit, received, message);
        }
    }

    /** Hands the commands that came while the account was away to the push listeners. */
    public void onLogin() {
        for (YWMessage command : YWMessageStore.takePendingCommands(userId(), appKey())) {
            IYWContact from = new YWAppContact(command.getAuthorUserId(), command.getAuthorAppkey());
            for (IYWPushListener listener : pushListeners) {
                listener.onPushMessage(from, command);
            }
        }
        fireUnreadChange();
    }

    public void onLogout() {
        fireUnreadChange();
    }

    private void fireUnreadChange() {
        for (IYWConversationUnreadChangeListener listener : unreadListeners) {
            listener.onUnreadChange();
        }
    }
}
