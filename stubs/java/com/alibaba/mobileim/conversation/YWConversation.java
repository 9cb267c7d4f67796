// Stand-in for the Alibaba IM SDK (not served): written from this app's calls.
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.contact.IYWContact;

import java.util.ArrayList;
import java.util.List;

/**
 * One-to-one conversation of an account (the owner) with a contact.
 */
public class YWConversation {
    private final String ownerUserId;
    private final String ownerAppKey;
    private final YWP2PConversationBody body;
    private final List<YWMessage> messages = new ArrayList<>();
    private int unreadCount;

    YWConversation(String ownerUserId, String ownerAppKey, IYWContact contact) {
        this.ownerUserId = ownerUserId;
        this.ownerAppKey = ownerAppKey;
        this.body = new YWP2PConversationBody(contact);
    }

    /**
     * Always P2P in this stub; the real kit also reports tribe (group) conversations.
     */
    public YWConversationType getConversationType() {
        return YWConversationType.P2P;
    }

    public YWConversationBody getConversationBody() {
        return body;
    }

    public IYWMessageSender getMessageSender() {
        // Ignores the timeout, unlike the real kit; the message goes straight to YWMessageStore.
        return (message, timeout, callback) -> YWMessageStore.send(this, message, callback);
    }

    public synchronized List<YWMessage> getMessageList() {
        return new ArrayList<>(messages);
    }

    /** The latest message, or null. */
    public synchronized YWMessage getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized int getUnreadCount() {
        return unreadCount;
    }

    String getOwnerUserId() {
        return ownerUserId;
    }

    String getOwnerAppKey() {
        return ownerAppKey;
    }

    IYWContact getContact() {
        return body.getContact();
    }

    synchronized void addMessage(YWMessage message, boolean unread) {
        messages.add(message);
        if (unread) {
            unreadCount++;
        }
    }

    /** True when there was something unread. */
    synchronized boolean markRead() {
        boolean hadUnread = unreadCount > 0;
        unreadCount = 0;
        return hadUnread;
    }
}
