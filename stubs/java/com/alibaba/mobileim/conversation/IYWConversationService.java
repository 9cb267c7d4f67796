// Stand-in for the Alibaba IM SDK (not served): written from this app's calls.
package com.alibaba.mobileim.conversation;

import java.util.List;

/**
 * Conversations of the kit's logged-in account; with nobody logged in there are none.
 */
public interface IYWConversationService {
    void setMessageLifeCycleListener(IYWMessageLifeCycleListener listener);

    void addPushListener(IYWPushListener listener);

    void addTotalUnreadChangeListener(IYWConversationUnreadChangeListener listener);

    void removeTotalUnreadChangeListener(IYWConversationUnreadChangeListener listener);

    int getAllUnreadCount();

    /** Conversations that have messages, latest first. */
    List<YWConversation> getConversationList();

    YWConversation getConversationByUserId(String userId, String appKey);

    IYWConversationCreater getConversationCreater();

    void deleteConversation(YWConversation conversation);

    void deleteAllConversation();

    /** Clears the conversation's unread count. */
    void markReaded(YWConversation conversation);
}
