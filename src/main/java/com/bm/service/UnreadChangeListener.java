/*
 * Listener that, on each unread-count change reported by the IM conversation service, calls
 * refreshUnreadCount on the captured OpenImManager with the captured conversation service, holding
 * both references for its whole life.
 */
package com.bm.service;

import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.IYWConversationUnreadChangeListener;

final class UnreadChangeListener implements IYWConversationUnreadChangeListener {
    private final OpenImManager owner;

    private final IYWConversationService service;

    private UnreadChangeListener(OpenImManager owner, IYWConversationService service) {
        this.owner = owner;
        this.service = service;
    }

    public static IYWConversationUnreadChangeListener create(OpenImManager owner, IYWConversationService service) {
        return new UnreadChangeListener(owner, service);
    }

    @Override
    public void onUnreadChange() {
        owner.refreshUnreadCount(service);
    }
}
