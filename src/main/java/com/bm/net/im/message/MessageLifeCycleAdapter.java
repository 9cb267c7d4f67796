/*
 * Bridges the IM kit's before-send hook to a MessageInterceptor.
 */
package com.bm.net.im.message;

import com.alibaba.mobileim.conversation.IYWMessageLifeCycleListener;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;

/**
 * Lets a MessageInterceptor see, and replace, each message before it is sent.
 */
public class MessageLifeCycleAdapter implements IYWMessageLifeCycleListener {
    private final MessageInterceptor interceptor;

    public MessageLifeCycleAdapter(MessageInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    @Override
    public YWMessage onBeforeSend(YWConversation conversation, YWMessage message) {
        // Whatever the interceptor returns, null included, is what this hook returns; the
        // interceptor must not be null, since it is called without a check.
        return interceptor.intercept(conversation, message);
    }
}
