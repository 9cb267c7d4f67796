/*
 * Rx no-argument action that, each time it is invoked, calls the static
 * OpenImManager.scheduleUnreadRefresh with the conversation service captured at creation.
 */
package com.bm.service;

import com.alibaba.mobileim.conversation.IYWConversationService;

import rx.functions.Action0;

final class ConversationRefresher implements Action0 {
    private final IYWConversationService service;

    private ConversationRefresher(IYWConversationService service) {
        this.service = service;
    }

    public static Action0 create(IYWConversationService service) {
        return new ConversationRefresher(service);
    }

    @Override
    public void call() {
        OpenImManager.scheduleUnreadRefresh(service);
    }
}
