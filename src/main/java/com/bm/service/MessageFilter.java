/*
 * Shared stateless message interceptor that delegates every conversation and message pair to
 * OpenImManager.passMessage and returns whatever message that call produces; getInstance always
 * yields the same eagerly created object.
 */
package com.bm.service;

import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.bm.net.im.message.MessageInterceptor;

final class MessageFilter implements MessageInterceptor {
    private static final MessageFilter instance = new MessageFilter();

    private MessageFilter() {
    }

    public static MessageInterceptor getInstance() {
        return instance;
    }

    @Override
    public YWMessage intercept(YWConversation conversation, YWMessage message) {
        return OpenImManager.passMessage(conversation, message);
    }
}
