// Stand-in for the Alibaba IM SDK (not served): written from this app's calls.
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.IWxCallback;
import com.alibaba.mobileim.channel.util.YWLog;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.YWAppContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The in-process message store that stands for the IM server: one per process, accounts keyed by
 * user id alone. A message sent by one account lands in the other's conversation with the
 * sender and raises its unread count; the receiver's kit is told if that account is logged in.
 */
public final class YWMessageStore {
    public static final int ERROR_NOT_LOGGED_IN = 2;
    private static final String TAG = "YWMessageStore";

    /** Account -> (contact account -> conversation). */
    private static final Map<String, Map<String, YWConversation>> conversations = new HashMap<>();
    /** Commands for accounts not logged in, handed to their push listeners at login. */
    private static final Map<String, List<YWMessage>> pendingCommands = new HashMap<>();
    /** Account -> kit it is logged in on. */
    private static final Map<String, YWIMKit> sessions = new HashMap<>();

    private YWMessageStore() {
    }

    /** The app's placeholder app keys all name its one IM, so whichever a call names, the user id is the account. */
    private static String accountKey(String userId, String appKey) {
        return userId;
    }

    /** Records the kit as the account's session; returns the kit that had it before, or null. */
    public static synchronized YWIMKit openSession(YWIMKit kit, String userId, String appKey) {
        return sessions.put(accountKey(userId, appKey), kit);
    }

    public static synchronized void closeSession(YWIMKit kit, String userId, String appKey) {
        String key = accountKey(userId, appKey);
        if (sessions.get(key) == kit) {
            sessions.remove(key);
        }
    }

    public static synchronized boolean isOnline(String userId, String appKey) {
        return sessions.containsKey(accountKey(userId, appKey));
    }

    static synchronized YWConversation getConversation(String ownerUserId, String ownerAppKey,
                                                       IYWContact contact, boolean create) {
        String ownerKey = accountKey(ownerUserId, ownerAppKey);
        Map<String, YWConversation> own = conversations.get(ownerKey);
        if (own == null) {
            if (!create) {
                return null;
            }
            own = new LinkedHashMap<>();
            conversations.put(ownerKey, own);
        }
        String contactKey = accountKey(contact.getUserId(), contact.getAppKey());
        YWConversation conversation = own.get(contactKey);
        if (conversation == null && create) {
            conversation = new YWConversation(ownerUserId, ownerAppKey, contact);
            own.put(contactKey, conversation);
        }
        return conversation;
    }

    static synchronized List<YWConversation> getConversations(String ownerUserId, String ownerAppKey) {
        Map<String, YWConversation> own = conversations.get(accountKey(ownerUserId, ownerAppKey));
        return own == null ? new ArrayList<YWConversation>() : new ArrayList<>(own.values());
    }

    static synchronized boolean removeConversation(String ownerUserId, String ownerAppKey,
                                                   YWConversation conversation) {
        Map<String, YWConversation> own = conversations.get(accountKey(ownerUserId, ownerAppKey));
        return own != null && own.values().remove(conversation);
    }

    static synchronized void removeConversations(String ownerUserId, String ownerAppKey) {
        conversations.remove(accountKey(ownerUserId, ownerAppKey));
    }

    static synchronized List<YWMessage> takePendingCommands(String userId, String appKey) {
        List<YWMessage> commands = pendingCommands.remove(accountKey(userId, appKey));
        return commands == null ? Collections.<YWMessage>emptyList() : commands;
    }

    /**
     * Sends from the conversation's owner to its contact. The owner must be logged in.
     */
    static void send(YWConversation conversation, YWMessage message, IWxCallback callback) {
        String fromUserId = conversation.getOwnerUserId();
        String fromAppKey = conversation.getOwnerAppKey();
        YWIMKit senderKit;
        synchronized (YWMessageStore.class) {
            senderKit = fromUserId == null ? null : sessions.get(accountKey(fromUserId, fromAppKey));
        }
        if (senderKit == null) {
            if (callback != null) {
                callback.onError(ERROR_NOT_LOGGED_IN, "not logged in");
            }
            return;
        }
        YWConversationServiceImpl senderService = (YWConversationServiceImpl) senderKit.getConversationService();
        YWMessage sent = senderService.beforeSend(conversation, message);
        sent.setAuthor(fromUserId, fromAppKey, System.currentTimeMillis());
        IYWContact to = conversation.getContact();
        IYWContact from = new YWAppContact(fromUserId, fromAppKey);
        YWIMKit receiverKit;
        YWConversation received = null;
        synchronized (YWMessageStore.class) {
            String toKey = accountKey(to.getUserId(), to.getAppKey());
            receiverKit = sessions.get(toKey);
            if (!sent.isTransparent()) {
                conversation.addMessage(sent, false);
                received = getConversation(to.getUserId(), to.getAppKey(), from, true);
                received.addMessage(sent, true);
            } else if (receiverKit == null) {
                List<YWMessage> commands = pendingCommands.get(toKey);
                if (commands == null) {
                    commands = new ArrayList<>();
                    pendingCommands.put(toKey, commands);
                }
                commands.add(sent);
            }
        }
        YWLog.d(TAG, fromUserId + " -> " + to.getUserId() + ": " + sent.getMessageBody().getSummary());
        if (receiverKit != null) {
            ((YWConversationServiceImpl) receiverKit.getConversationService()).onMessageArrived(from, received, sent);
        }
        // The callback runs on the caller's thread before sendMessage returns, after the
        // receiver's push and unread listeners have already run. The SDK instead calls back later,
        // once its server has taken the message.
        if (callback != null) {
            callback.onSuccess(sent);
        }
    }
}
